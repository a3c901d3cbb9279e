// Stand-in for RollViewPager's ColorPointHintView (com.jude.rollviewpager), written for this app.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

/** A row of small round dots, one per page; the current page's dot is in focusColor, the others in normalColor. */
public class ColorPointHintView extends LinearLayout implements HintView {
    private static final int DOT_DP = 8;
    private static final int GAP_DP = 4;

    private final int focusColor;
    private final int normalColor;

    /** Creates the hint with the current-page and other-page dot colours. */
    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
        int gap = dp(GAP_DP);
        setPadding(gap, gap, gap, gap);
    }

    /** Replaces the dots with length new ones, placed by gravity. */
    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        setGravity(gravity);
        int size = dp(DOT_DP);
        int gap = dp(GAP_DP);
        for (int index = 0; index < length; index++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(gap, 0, gap, 0);
            dot.setLayoutParams(params);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(normalColor);
            dot.setBackground(circle);
            addView(dot);
        }
        setCurrent(0);
    }

    /** Colours dot current with focusColor and every other dot with normalColor. */
    @Override
    public void setCurrent(int current) {
        for (int index = 0; index < getChildCount(); index++) {
            GradientDrawable circle = (GradientDrawable) getChildAt(index).getBackground();
            circle.setColor(index == current ? focusColor : normalColor);
        }
    }

    /** Converts dp to pixels. */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

package com.telletra.oilv1.ui.view.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * 由适配器提供条目的轮播控件，每 3 秒切换一个条目
 */
public class XMarqueeView extends ViewFlipper {

    // creates the view from code
    public XMarqueeView(Context context) {
        super(context);
    }

    // creates the view from a layout
    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // replaces the children with one created and bound view per adapter item, flipping when more than one
    public void setAdapter(XMarqueeViewAdapter adapter) {
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(view, i);
            addView(view);
        }
        setFlipInterval(3000);
        if (count > 1) {
            startFlipping();
        }
    }
}

package com.telletra.oilv1.ui.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telletra.oilv1.R;

import java.util.List;

/**
 * 公告轮播：一次显示一行，每 3 秒切换到下一行
 */
public class MarqueeView extends ViewFlipper {

    // listener told which line was clicked
    private OnItemClickListener onItemClickListener;

    // creates the view from code
    public MarqueeView(Context context) {
        super(context);
    }

    // creates the view from a layout
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // replaces the shown lines with lines, one single-line TextView each, flipping when more than one
    public void startWithList(List<String> lines) {
        stopFlipping();
        removeAllViews();
        if (lines == null) {
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(lines.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setFlipInterval(3000);
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    // sets the listener told about clicks on the shown line
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 行点击回调
     */
    public interface OnItemClickListener {

        // called with the index and the view of the clicked line
        void onItemClick(int position, TextView textView);
    }
}

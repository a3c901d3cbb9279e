package com.telletra.oilv1.ui.view.marqueeview;

import android.view.View;

/**
 * XMarqueeView 的条目适配器
 */
public abstract class XMarqueeViewAdapter {

    // number of items to show
    public abstract int getItemCount();

    // creates the view of one item
    public abstract View onCreateView(XMarqueeView parent);

    // fills view with the item at position
    public abstract void onBindView(View view, int position);
}

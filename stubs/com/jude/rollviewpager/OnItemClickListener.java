// Stand-in for RollViewPager's OnItemClickListener (com.jude.rollviewpager), written for this app.
package com.jude.rollviewpager;

/** Told when the user taps a page of a RollPagerView. */
public interface OnItemClickListener {
    /** Called with the index of the page that was showing when it was tapped. */
    void onItemClick(int position);
}

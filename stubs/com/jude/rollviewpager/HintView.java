// Stand-in for RollViewPager's HintView (com.jude.rollviewpager), written for this app.
package com.jude.rollviewpager;

/** The page indicator a RollPagerView shows; implementations are Views. */
public interface HintView {
    /** Rebuilds the indicator for length pages, laid out with the given Gravity. */
    void initView(int length, int gravity);

    /** Marks page current as the one showing. */
    void setCurrent(int current);
}

// Stand-in for RollViewPager's StaticPagerAdapter (com.jude.rollviewpager), written for this app.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** A PagerAdapter whose pages are plain views made by getView; every notifyDataSetChanged rebuilds all pages. */
public abstract class StaticPagerAdapter extends PagerAdapter {

    /** Makes the view for page position (the container is the ViewPager; do not add the view to it). */
    public abstract View getView(ViewGroup container, int position);

    /** Number of pages. */
    @Override
    public abstract int getCount();

    /** Adds getView's view for this page to the container and returns it as the page key. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    /** Removes the page's view from the container. */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** A page's key is its view. */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Always POSITION_NONE, so notifyDataSetChanged recreates every page. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

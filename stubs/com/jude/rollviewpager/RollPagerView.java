// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager), written for this app: an
// auto-advancing ViewPager with a page hint along the bottom and a tap listener.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.lang.reflect.Field;

/**
 * Holds a ViewPager (match_parent) and a HintView along the bottom. While attached to a window
 * and with a play delay set, it moves to the next page (wrapping to 0) every delay ms when there
 * are at least two pages. A single tap reports the current page to the OnItemClickListener.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private HintView hintView;
    private PagerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private int playDelay;

    /** Keeps the hint's page count in step with the adapter. */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshHint();
        }
    };

    /** Advances one page (if there are at least two) and schedules the next advance. */
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            PagerAdapter current = viewPager.getAdapter();
            if (current != null && current.getCount() >= 2) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % current.getCount(), true);
            }
            startPlay();
        }
    };

    /** Creates the view in code. */
    public RollPagerView(Context context) {
        this(context, null);
    }

    /** Creates the view from XML; starts with a white-dot hint. */
    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                PagerAdapter current = viewPager.getAdapter();
                if (itemClickListener != null && current != null && current.getCount() > 0) {
                    itemClickListener.onItemClick(viewPager.getCurrentItem());
                    return true;
                }
                return false;
            }
        });
        setHintView(new ColorPointHintView(context, Color.WHITE, 0x88FFFFFF));
    }

    /** Sets the auto-advance period in ms (0 or less stops auto-advance). */
    public void setPlayDelay(int ms) {
        playDelay = ms;
        startPlay();
    }

    /** Sets how long, in ms, each page slide takes (replaces the ViewPager's Scroller). */
    public void setAnimationDurtion(int ms) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedDurationScroller(getContext(), ms));
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // The ViewPager keeps its own Scroller and default durations.
        }
    }

    /** Replaces the hint with the given one (a View implementing HintView; null removes it). */
    public void setHintView(HintView hint) {
        if (hintView instanceof View) {
            removeView((View) hintView);
        }
        hintView = hint;
        if (hint instanceof View) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hint, params);
        }
        refreshHint();
    }

    /** Sets the pages; the hint follows the adapter's notifyDataSetChanged. */
    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        viewPager.setAdapter(newAdapter);
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(dataObserver);
        }
        refreshHint();
        startPlay();
    }

    /** Sets the listener told of single taps. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Returns the inner ViewPager. */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Feeds every touch to the tap detector and pauses auto-advance while a finger is down. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        return handled || itemClickListener != null;
    }

    /** Starts auto-advance when attached. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    /** Stops auto-advance when detached. */
    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    /** (Re)schedules the next advance if attached and a delay is set. */
    private void startPlay() {
        handler.removeCallbacks(advance);
        if (playDelay > 0 && isAttachedToWindow()) {
            handler.postDelayed(advance, playDelay);
        }
    }

    /** Cancels the pending advance. */
    private void stopPlay() {
        handler.removeCallbacks(advance);
    }

    /** Rebuilds the hint for the adapter's page count and marks the current page. */
    private void refreshHint() {
        if (hintView == null) {
            return;
        }
        int count = adapter == null ? 0 : adapter.getCount();
        hintView.initView(count, Gravity.CENTER);
        if (count > 0) {
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    /** A Scroller whose scrolls always take the same time. */
    private static class FixedDurationScroller extends Scroller {
        private final int duration;

        /** Creates the scroller with the fixed duration in ms. */
        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        /** Starts a scroll that takes the fixed duration. */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        /** Starts a scroll that takes the fixed duration. */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}

// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), written for this app: a vertical
// LinearLayout holding a header (BezierCircleHeader) and a content view, with pull-down-to-refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.g.d_2;

/**
 * Pulling down by at least 80dp while the content cannot scroll up, then releasing, starts a
 * refresh: the state becomes Refreshing and the d_2 listener is called; with no listener, the refresh
 * ends by itself after AUTO_FINISH_MS. The header is shown only while pulling or refreshing.
 */
public class SmartRefreshLayout extends LinearLayout implements i {
    private static final int REFRESH_THRESHOLD_DP = 80;
    private static final long AUTO_FINISH_MS = 3000;

    private final int touchSlop;
    private final float thresholdPx;
    private RefreshState state = RefreshState.None;
    private d_2 refreshListener;
    private boolean refreshEnabled = true;
    private boolean noMoreData;
    private int[] primaryColors;
    private View header;
    private View content;
    private float downY;
    private boolean dragging;
    /** Ends a refresh that no listener handles. */
    private final Runnable autoFinish = this::g;

    /** Creates the layout in code. */
    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /** Creates the layout from XML. */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        thresholdPx = REFRESH_THRESHOLD_DP * getResources().getDisplayMetrics().density;
    }

    /** Remembers the first BezierCircleHeader child as the header and the first other child as the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (header == null && child instanceof BezierCircleHeader) {
            header = child;
            header.setVisibility(GONE);
            applyColors();
        } else if (content == null) {
            content = child;
        }
    }

    /** Forgets a removed header or content child. */
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == header) header = null;
        if (child == content) content = null;
    }

    /** Returns the current refresh state. */
    public RefreshState getState() {
        return state;
    }

    /** Ends a refresh: the state goes back to None and the header is hidden. */
    public SmartRefreshLayout g() {
        removeCallbacks(autoFinish);
        dragging = false;
        setState(RefreshState.None);
        return this;
    }

    /** Ends a load-more (there is no load-more UI in this stand-in, so nothing else changes). */
    public SmartRefreshLayout h() {
        return this;
    }

    /** Ends a load-more and records that there is no more data (see isNoMoreData()). */
    public SmartRefreshLayout i() {
        noMoreData = true;
        return this;
    }

    /** Whether i() has been called (no more data to load). */
    public boolean isNoMoreData() {
        return noMoreData;
    }

    /** Sets the primary colours: colors[0] is the header background, colors[1] the header's accent. */
    public SmartRefreshLayout a(int... colors) {
        primaryColors = colors;
        applyColors();
        return this;
    }

    /** Sets the listener called when a refresh starts. */
    public SmartRefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** Enables or disables pull-to-refresh (disabling cancels a pull in progress). */
    public SmartRefreshLayout r(boolean enabled) {
        refreshEnabled = enabled;
        if (!enabled && state == RefreshState.PullDownToRefresh) {
            g();
        }
        return this;
    }

    /** Ends the refresh, same as g(). */
    @Override
    public i u(boolean success) {
        return g();
    }

    /** Takes over the gesture once the finger has moved down past the touch slop while the content is at its top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!refreshEnabled || state == RefreshState.Refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && dy > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                    updatePull(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    /** Follows the pull (state PullDownToRefresh) and, on release past the threshold, starts the refresh. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!refreshEnabled || state == RefreshState.Refreshing) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dy > touchSlop && !contentCanScrollUp()) {
                    dragging = true;
                }
                if (dragging) {
                    updatePull(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && dy >= thresholdPx) {
                    dragging = false;
                    startRefresh();
                } else {
                    g();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                g();
                return true;
        }
        return true;
    }

    /** Whether the content view can still scroll towards its top. */
    private boolean contentCanScrollUp() {
        return content != null && content.canScrollVertically(-1);
    }

    /** Shows the pull: PullDownToRefresh while the finger is below its start point, None otherwise. */
    private void updatePull(float dy) {
        setState(dy > 0 ? RefreshState.PullDownToRefresh : RefreshState.None);
    }

    /** Enters Refreshing and tells the listener, or with none schedules the refresh's end. */
    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.a_(this);
        } else {
            postDelayed(autoFinish, AUTO_FINISH_MS);
        }
    }

    /** Sets the state and shows the header unless the state is None. */
    private void setState(RefreshState newState) {
        state = newState;
        if (header != null) {
            int visibility = newState == RefreshState.None ? GONE : VISIBLE;
            if (header.getVisibility() != visibility) {
                header.setVisibility(visibility);
            }
        }
    }

    /** Applies the primary colours to the header, if both are known. */
    private void applyColors() {
        if (header == null || primaryColors == null) {
            return;
        }
        if (primaryColors.length > 0) {
            header.setBackgroundColor(primaryColors[0]);
        }
        if (primaryColors.length > 1 && header instanceof BezierCircleHeader) {
            ((BezierCircleHeader) header).setAccentColor(primaryColors[1]);
        }
    }
}

// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh), written for this app.
package com.scwang.smartrefresh.layout.constant;

/** States of the stand-in SmartRefreshLayout. */
public enum RefreshState {
    /** Idle: not pulled, not refreshing. */
    None,
    /** The user is pulling the content down. */
    PullDownToRefresh,
    /** A refresh has started and not yet been finished. */
    Refreshing
}

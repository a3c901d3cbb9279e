// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh), written for this app.
package com.scwang.smartrefresh.layout.a;

/** The refresh layout as refresh listeners see it. */
public interface i {
    /** Ends the current refresh (success is only informational); returns this layout. */
    i u(boolean success);
}

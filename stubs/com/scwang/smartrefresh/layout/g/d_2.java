// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh), written for this app.
package com.scwang.smartrefresh.layout.g;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;

/** Listener told when a pull-to-refresh starts. */
public interface d_2 {
    /** Called when a refresh starts; the layout is the one that started it. */
    void a_(@NonNull i layout);
}

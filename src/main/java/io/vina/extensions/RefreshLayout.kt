/*
 * Lets a plain lambda act as a SwipeRefreshLayout's pull-to-refresh listener.
 */
package io.vina.extensions

import android.support.v4.widget.SwipeRefreshLayout

inline fun SwipeRefreshLayout.onRefresh(noinline l: () -> Unit) {
    this.setOnRefreshListener(l)
}

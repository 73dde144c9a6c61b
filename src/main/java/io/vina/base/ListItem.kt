/*
 * Plain, non-sticky list entry made of a layout id and its binding callback.
 */
package io.vina.base

import android.view.View

class ListItem(layout: Int, show: (View) -> Unit): AbsListItem(layout, show)

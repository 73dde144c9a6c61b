/*
 * List item marked as a StickyHeader so the sticky layout manager can pin it.
 */
package io.vina.base

import android.view.View

import com.brandongogetap.stickyheaders.exposed.StickyHeader

class StickyListItem(layout: Int, show: (View) -> Unit): AbsListItem(layout, show), StickyHeader

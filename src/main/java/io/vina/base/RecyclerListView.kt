/*
 * Sets up a vertical list whose adapter is also given to a StickyLayoutManager, so the manager can
 * read which items are sticky headers.
 */
package io.vina.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

import com.brandongogetap.stickyheaders.StickyLayoutManager

open class RecyclerListView(context: Context, attrs: AttributeSet)
    : RecyclerView(context, attrs) {

    init {
        val adapter = RecyclerAdapter(context)
        val layoutManager = StickyLayoutManager(context, adapter)

        this.adapter = adapter
        this.layoutManager = layoutManager
    }

    /**
     * Swaps the whole list; this assumes the adapter set in init was not replaced.
     */
    fun show(items: List<AbsListItem>) {
        (adapter as RecyclerAdapter).show(items)
    }
}

/*
 * Sets up a RecyclerView that lays its items out in a single horizontal row and feeds them through
 * its own RecyclerAdapter.
 */
package io.vina.base

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

open class HorizontalRecyclerListView(context: Context, attrs: AttributeSet)
    : RecyclerView(context, attrs) {

    init {
        val adapter = RecyclerAdapter(context)
        val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        this.adapter = adapter
        this.layoutManager = layoutManager
    }

    /**
     * Replaces the whole list; the cast holds only while the adapter set in init is still in
     * place.
     */
    fun show(items: List<AbsListItem>) {
        (adapter as RecyclerAdapter).show(items)
    }
}

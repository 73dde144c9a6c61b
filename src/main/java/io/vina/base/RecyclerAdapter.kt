/*
 * Backs a RecyclerView with a list of items and uses each item's layout id as its view type. That
 * lets onCreateViewHolder inflate the view type directly, and items sharing a layout share one
 * holder pool. Binding passes the holder's view to the item's callback. The same list is handed to
 * the sticky-header layout manager through getAdapterData.
 */
package io.vina.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

class RecyclerAdapter(context: Context)
    : RecyclerView.Adapter<ViewHolder>(), StickyHeaderHandler {

    private val items = arrayListOf<AbsListItem>()
    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].show(holder.itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(viewType, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].layout
    }

    /**
     * Clears and refills the list, then redraws everything; with no diffing, each call rebinds
     * every visible row.
     */
    fun show(items: List<AbsListItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so what show puts in is what the layout manager reads.
     */
    override fun getAdapterData(): java.util.ArrayList<AbsListItem> {
        return items
    }
}

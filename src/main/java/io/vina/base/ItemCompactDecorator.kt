package io.vina.base

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import io.vina.extensions.dp

/**
 * The default is negative, so neighbouring items overlap by 24dp instead of being pushed apart.
 */
class ItemCompactDecorator(private val space: Int = (-24).dp): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State?) {
        // Every item except the last one gets the spacing on its right side
        if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
            outRect.right = space
        }
    }
}

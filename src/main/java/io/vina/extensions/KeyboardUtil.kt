package io.vina.extensions

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps [contentView] above the soft keyboard: while the keyboard covers the bottom of the
 * activity's window, the view's bottom padding grows by the covered height, and goes back to its
 * own padding when the keyboard closes. The layout listener is removed once the view leaves its
 * window. Without an activity nothing is watched.
 */
class KeyboardUtil(activity: Activity?, private val contentView: View) {

    private val decorView: View? = activity?.window?.decorView

    private val basePaddingBottom = contentView.paddingBottom

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        decorView?.let { decor ->
            val visible = Rect()
            decor.getWindowVisibleDisplayFrame(visible)
            val covered = (decor.context.resources.displayMetrics.heightPixels - visible.bottom).coerceAtLeast(0)
            val bottom = basePaddingBottom + covered
            if (contentView.paddingBottom != bottom) {
                contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, bottom)
            }
        }
    }

    init {
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
                contentView.removeOnAttachStateChangeListener(this)
            }
        })
    }
}

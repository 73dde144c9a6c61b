package io.vina.shared

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Pass View.INVISIBLE as notVisibleValue to keep the hidden view's layout space.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun View.visible(visible: Boolean, notVisibleValue: Int = View.GONE) {
    visibility = if (visible) View.VISIBLE else notVisibleValue
}

/**
 * Sets text and toggles view visibility depending on text value:
 * null/empty string will set [View] [View.GONE] and non-empty will set [View.VISIBLE].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun TextView.textOrGone(text: CharSequence?) {
    visible(!TextUtils.isEmpty(text))
    setText(text)
}

fun ViewGroup.setSelected(selected: Boolean, deep: Boolean = false) {
    for(i in 0 until childCount) {
        val child = getChildAt(i)
        // In deep mode nested groups are recursed into, not selected themselves; only non-group
        // views get setSelected.
        if(deep) {
            if(child is ViewGroup) {
                child.setSelected(selected, true)
            } else {
                child.setSelected(selected)
            }
        } else {
            child.setSelected(selected)
        }
    }    
}

/*
 * Wraps the subtitle layout in a one-element list of list items.
 */
package io.vina.screen.myvinas.vt

import android.widget.TextView

import io.vina.R
import io.vina.base.ListItem
import io.vina.base.showAs

import kotlin.collections.listOf

fun myVinasSubtitleViewType(subtitle: String): List<ListItem> = listOf(R.layout.item_my_vinas_subtitle.showAs {
    // If the root view is not a TextView, the subtitle is not shown.
    if (this is TextView)
        this.text = subtitle
})

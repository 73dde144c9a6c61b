/*
 * Builds a one-element list holding a sticky list item whose header text view shows the given
 * title.
 */
package io.vina.screen.myvinas.vt

import io.vina.R
import io.vina.base.StickyListItem
import io.vina.base.showAsSticky

import kotlinx.android.synthetic.main.item_my_vinas_matches_title.view.*

import kotlin.collections.listOf

fun myVinasMatchesTitleViewType(title: String): List<StickyListItem> = listOf(R.layout.item_my_vinas_matches_title.showAsSticky {
    this.my_vinas_empty_header.text = title
})

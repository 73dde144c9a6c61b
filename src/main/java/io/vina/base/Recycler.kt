package io.vina.base

import android.view.View

/**
 * The Int receiver is the item's layout resource id; showStatic binds nothing.
 */
fun Int.showAs(show: (v: View) -> Unit) = ListItem(this, show)

fun Int.showStatic() = ListItem(this, { })

fun Int.showAsSticky(show: (v: View) -> Unit) = StickyListItem(this, show)

/*
 * Builds list items from a layout id; the lambda gets the inflated view both as this and as its
 * argument.
 */
package io.vina.base

import android.view.View

infix fun Int.showAs(show: View.(v: View) -> Unit) = ListItem(this) { it.show(it) }

fun Int.showStatic() = ListItem(this, { })

fun Int.showAsSticky(show: View.(v: View) -> Unit) = StickyListItem(this) { it.show(it) }

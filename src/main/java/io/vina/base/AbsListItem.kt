/*
 * Pairs a layout resource id with a callback that fills the inflated view.
 */
package io.vina.base

import android.view.View

abstract class AbsListItem(val layout: Int, val show: (View) -> Unit)

/*
 * Opens the sheet of a BottomSheetDialogFragment fully, optionally after giving its dialog new
 * content.
 */
package io.vina.extensions

import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.view.View

import io.vina.R

fun BottomSheetDialogFragment.expandSheet() {
    (dialog.findViewById<View>(R.id.design_bottom_sheet).let { BottomSheetBehavior.from(it) }).state =
            BottomSheetBehavior.STATE_EXPANDED
}

fun BottomSheetDialogFragment.setExpandedContent(view: View) {
    dialog.setContentView(view)
    // Runs after setContentView so that the sheet holding the new view is the one found and
    // expanded.
    expandSheet()
}

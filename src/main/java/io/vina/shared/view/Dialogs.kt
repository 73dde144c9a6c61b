/*
 * Builds a cancelable alert dialog that shows its message in a centered, padded TextView. It has a
 * Cancel button and a configurable positive button that runs a callback.
 */
package io.vina.shared.view

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.widget.TextView
import io.vina.R
import io.vina.extensions.dp

fun Context.centeredDialog(title: String, message: String, ok: () -> Unit,
                           positiveButtonTitle: Int = android.R.string.yes): AlertDialog {
  val view = TextView(this)
  view.text = message
  view.gravity = Gravity.CENTER_HORIZONTAL
  view.setPadding(24.dp, 20.dp, 24.dp, 24.dp)
  view.setTextColor(ContextCompat.getColor(this, R.color.black))

  val alertDialog = AlertDialog.Builder(this)
      .setTitle(title)
      .setView(view)
      .setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
      .setPositiveButton(positiveButtonTitle) { dialogInterface, _ ->
        dialogInterface.dismiss()
        // Dismisses first, then runs ok; Cancel and the back press close the dialog without
        // calling it.
        ok.invoke()
      }
      .setCancelable(true)
      .create()
  // The dialog is returned unshown, so the caller must call show().
  return alertDialog
}

package io.vina.screen.stack.menu

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView

import io.vina.R

/**
 * Builds, without showing, an alert dialog with one text input; OK passes the text as typed,
 * possibly empty, to ok and closes, while Cancel just closes.
 */
fun reportDialog(context: Context, ok: (String) -> Unit) : AlertDialog {
    val dialog = AlertDialog.Builder(context)
    val view = LayoutInflater.from(context).inflate(R.layout.view_report_dialog, null, false)
    dialog.setTitle(R.string.dialog_report_title)
    dialog.setView(view)
    dialog.setPositiveButton(android.R.string.ok, { di, _ ->
        val input = view.findViewById(R.id.input) as AutoCompleteTextView
        ok(input.text.toString())
        di.dismiss()
    })
    dialog.setNegativeButton(android.R.string.cancel, { di, _ ->
        di.dismiss()
    })
    return dialog.create()
}

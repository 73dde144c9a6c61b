/*
 * Opens the system chooser to share plain text with a subject, using English titles by default
 * unless the caller overrides them.
 */
@file:JvmName("ShareUtilsKt")

package io.vina.shared

import android.content.Context
import android.content.Intent

fun Context.showSharePicker(shareText: String, pickerTitle: String = "Share URL", subject: String = "Sharing URL") {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, shareText)
    startActivity(Intent.createChooser(intent, pickerTitle))
}

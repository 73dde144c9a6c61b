/*
 * Loads an image Uri as a Bitmap through MediaStore, and encodes a Bitmap as JPEG bytes.
 */
package io.vina.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import java.io.ByteArrayOutputStream
import java.io.IOException

@Throws(IOException::class) fun getBitmap(context: Context, uri: Uri): Bitmap? = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)

fun getBitmapData(bmp: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    // Quality 70 on JPEG's 0–100 scale; JPEG keeps no alpha.
    bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream)
    return stream.toByteArray()
}

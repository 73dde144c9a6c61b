/*
 * Holds a request code, a result code and an optional Intent, returned together as one value.
 */
package io.vina.model

import android.content.Intent

data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)

/*
 * Google client logger that writes to logcat under the GoogleClient tag; logging stays off while
 * DEBUG is false.
 */
package io.vina.shared

import android.util.Log

import io.vina.googleclient.GoogleClient

class GoogleClientLogger : GoogleClient.Logger {

    companion object {
        private const val DEBUG = false
    }

    override fun log(message: String?) {
        Log.d("GoogleClient", message)
    }

    override fun isLogEnabled() = DEBUG
}

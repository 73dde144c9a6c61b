/*
 * Builds a plain-text ACTION_SEND intent for sharing the app, with the message and marketplace
 * link as text and an image URI as the stream extra.
 */
package io.vina.shared.provider

import android.content.Intent
import android.content.Intent.ACTION_SEND
import android.content.Intent.EXTRA_STREAM
import android.content.Intent.EXTRA_TEXT
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class IntentProvider @Inject constructor() {
    
    fun appShareIntent(bitmapUri: Uri, message: String, marketplaceLink: String): Intent {
        val appUri = Uri.parse(marketplaceLink)
        
        // FLAG_ACTIVITY_NEW_TASK allows the intent to be started from a context that is not an
        // activity.
        return Intent(ACTION_SEND, appUri)
            .putExtra(EXTRA_TEXT, message + "  " + marketplaceLink)
            .putExtra(EXTRA_STREAM, bitmapUri)
            .addFlags(FLAG_ACTIVITY_NEW_TASK)
            .setType("text/plain")
    }
}

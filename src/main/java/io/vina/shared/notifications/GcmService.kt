/*
 * Hands each incoming message to the Layer service first; messages it does not claim are
 * rebroadcast locally, with the sender and a Bundle copy of the message's key/value data.
 */
package io.vina.shared.notifications

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calroto.sdk.services.LayerFcmService
import io.vina.extensions.sendLocalBroadcast
import timber.log.Timber

/**
 * Receives FCM messages not handled by Layer and rebroadcasts them locally
 */
class GcmService : FirebaseMessagingService() {

    override fun onMessageReceived(msg: RemoteMessage?) {
        // A message the Layer service handles returns here, so it is never rebroadcast.
        if (LayerFcmService.handleMessageReceived(msg, this)) return

        // A null message sends no broadcast.
        msg?.let {
            val intent = Intent(pushReceivedAction)
                    .putExtra(pushSender, msg.from)

            val data = Bundle()
            Timber.d("Key pairs - ${msg.data.entries.joinToString { it.key + ":" + it.value }}\n")

            // Each data entry is stored as a string extra under its own key.
            msg.data.forEach { data.putString(it.key,it.value) }

            intent.putExtra(pushData, data)
            sendLocalBroadcast(intent)
        }
    }
}

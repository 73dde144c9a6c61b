package io.vina.shared.notifications

import android.content.Intent
import com.google.firebase.iid.FirebaseInstanceIdService
import com.calroto.sdk.services.LayerFcmInstanceIdService
import io.vina.extensions.sendLocalBroadcast

/**
 * Listens for changes in the FCM Token ID for this device/app installation
 */
class InstanceIDService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        // Layer is updated before local listeners hear of the new token.
        LayerFcmInstanceIdService.handleTokenRefresh(this)
        // The broadcast carries no extras.
        sendLocalBroadcast(Intent(instanceIdRefreshedAction))
    }
}

package io.vina.extensions

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.support.v4.content.LocalBroadcastManager
import io.reactivex.Observable

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Sends the intent to receivers registered in this process only.
 */
fun Context.sendLocalBroadcast(intent: Intent) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}

/**
 * Emits every in-process broadcast that matches the filter. The receiver is registered on
 * subscribe and unregistered when the subscription is disposed.
 */
fun Context.localBroadcasts(filter: IntentFilter): Observable<Intent> = Observable.create { emitter ->
    val manager = LocalBroadcastManager.getInstance(this)
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            emitter.onNext(intent)
        }
    }
    manager.registerReceiver(receiver, filter)
    emitter.setCancellable { manager.unregisterReceiver(receiver) }
}

/**
 * Opens this app's page in the system settings, where the user can grant permissions again.
 */
fun Context.openApplicationSystemSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

package io.vina.shared.notifications

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import com.google.android.gms.common.ConnectionResult.SUCCESS
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Observable
import io.vina.extensions.localBroadcasts
import io.vina.extensions.safeLog
import io.vina.model.Maybe
import io.vina.model.empty
import io.vina.model.just
import io.vina.shared.notifications.PlayServices.Available
import io.vina.shared.notifications.PlayServices.FatalError
import io.vina.shared.notifications.PlayServices.ResolvableError

/**
 * Result of a Play Services check: available, resolvable error, or fatal error.
 */
sealed class PlayServices {

    class ResolvableError(val errorCode: Int) : PlayServices()

    class FatalError(val errorCode: Int) : PlayServices()

    object Available : PlayServices()
}

internal const val instanceIdRefreshedAction = "instanceid.refreshed"
internal const val pushData = "data"
internal const val pushReceivedAction = "push.received"
internal const val pushSender = "sender"

fun PlayServices.ResolvableError.showErrorDialog(activity: Activity) {
    val api = GoogleApiAvailability.getInstance()
    // 9000 is the request code passed to the error dialog
    val dialog = api.getErrorDialog(activity, errorCode, 9000)
    dialog.show()
}

fun playServices(context: Context): PlayServices {
    val api = GoogleApiAvailability.getInstance()
    val status = api.isGooglePlayServicesAvailable(context)
    
    // Non-success codes split into user-resolvable ones, which can show a dialog, and fatal ones.
    return when (status) {
        SUCCESS -> Available
        else -> if (api.isUserResolvableError(status)) ResolvableError(status) else FatalError(status)
    }
}

fun playServicesAvailable(context: Context): Available? {
    return playServices(context) as? Available
}

//region Push Messages

fun pushMessages(context: Context, senderId: String): Observable<PushMessage> {
    // Broadcasts from other senders are dropped by the sender filter.
    return context.localBroadcasts(IntentFilter(pushReceivedAction))
        .map { PushMessage(it.getStringExtra(pushSender), it.getBundleExtra(pushData)) }
        .filter { it.sender == senderId }
}

//endregion

//region GCM Token lookup

fun gcmToken(context: Context, senderId: String): Observable<String> {
    // Emits the current token first, then re-reads it on each refresh broadcast. Tokens that come
    // back null or fail are skipped.
    return Observable.fromCallable { currentToken(senderId) }
        .concatWith(refreshedToken(context, senderId))
        .doOnError { safeLog(it) }
        .foldInnerMaybe()
}

/**
 * Any exception from getToken is treated like a missing token, so callers see no emission instead
 * of an error.
 */
private fun currentToken(senderId: String): Maybe<String> {
    return try {
        FirebaseInstanceId.getInstance().getToken(senderId, "FCM")
            ?.let(::just) ?: empty()
    } catch (e: Exception) {
        empty()
    }
}

private fun refreshedToken(context: Context, senderId: String): Observable<Maybe<String>> {
    return context.localBroadcasts(IntentFilter(instanceIdRefreshedAction))
        .map { currentToken(senderId) }
}

/**
 * Empty values become never(), so they emit nothing. Once an empty value arrives, the result can
 * also never complete.
 */
private fun <T> Observable<Maybe<T>>.foldInnerMaybe(): Observable<T> {
    return this.flatMap {
        when (it) {
            is Maybe.Empty -> Observable.never()
            is Maybe.Just -> Observable.just(it.data)
        }
    }
}

//endregion

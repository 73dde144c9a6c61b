package io.vina.shared.notifications

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.annotation.RequiresApi
import android.support.v4.app.NotificationCompat
import android.support.v4.app.TaskStackBuilder

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.push.PNPushAddChannelResult
import com.pubnub.api.models.consumer.push.PNPushRemoveChannelResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.vina.R
import io.vina.activity.MainActivity
import io.vina.app.VinaApp
import io.vina.app.gson
import io.vina.extensions.notificationManager
import io.vina.extensions.safeLog
import io.vina.model.User
import io.vina.screen.account.edit.AccountEditActivity
import io.vina.screen.account.notifications.refreshNotificationsFeedEvent
import io.vina.screen.home.HomeView
import io.vina.screen.plans.plansRefreshedEvent
import io.vina.screen.plans.resolvePlansPage
import io.vina.screen.plans.resolvePlansPageType
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.plans.rspv.RsvpActivity
import io.vina.screen.profile.ProfileActivity

import timber.log.Timber

const val vinaGcmId = "YOUR_GCM_SENDER_ID"

const val unreadCountKey = "are_new_messages"

const val unreadNotificationsKey = "are_new_notifications"

const val notificationChannelId = "vina_notifications"

/**
 * Handles every push message. The feed refresh fires first, so hidden messages refresh it too. One
 * catch covers display, badge and onreceive handling, so an early failure skips the later steps.
 */
fun observePushMessages(context: VinaApp): Disposable {
    val notifications = pushMessages(context, vinaGcmId)
    return notifications.subscribe(
            {
                Timber.d("Notification keys - %s", it.data.keySet().joinToString())
                try {
                    refreshNotificationsFeedEvent.onNext(Unit)
                    // A Mixpanel payload is shown whatever "hidden" says. A payload with both
                    // mp_message and hidden=false posts two notifications.
                    if (it.data.containsKey("mp_message")) {
                        val body = it.data.getString("mp_message")
                        val title = it.data.getString("mp_title")
                        val bundle = Bundle().apply {
                            putString("title", title)
                            putString("body", body)
                        }
                        displayNotification(context, bundle)
                    }
                    // An absent key defaults to "true", so a message is shown only when "hidden"
                    // is present and not "true" (case-insensitive). For example, "yes" or "0" both
                    // count as shown.
                    val hidden = it.data.getString("hidden", "true").toBoolean()
                    if (!hidden) {
                        displayNotification(context, it.data)
                        if (it.data.containsKey("badge")) {
                            // A non-numeric badge throws here and lands in the catch, which skips
                            // the onreceive handling below. A badge of 0 or less stores nothing.
                            val badgeCount = it.data.getString("badge").toInt()
                            if (badgeCount > 0) {
                                storeUnreadCount(context)
                            }
                        } else {
                            storeUnreadNotification(context)
                        }
                    }
                    if (it.data.containsKey("onreceive")) {
                        performOnReceive(context, it.data)
                    }
                } catch (exception: Exception) {
                    // Only key names are logged, never payload values.
                    val text = "Failed to display notification with keys: "
                    val expectedKeys = it.data.keySet().joinToString()
                    val fallback = RuntimeException(text + expectedKeys)
                    safeLog(fallback)
                }
            },
            { safeLog(it) })
}

fun observeGcmTokens(context: Context): Observable<String> {
    // The token is fetched on the io scheduler and delivered on the main thread.
    return gcmToken(context, vinaGcmId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun subscribePubNub(deviceId: String, user: User, pubnub: PubNub) {
    Timber.d("pubnub subsribing to %s", "push_notifications-android-" + user.pubNubUserName)
    Timber.d("pubnub subsribing with deviceId: %s", deviceId)
    // The remove and add requests run asynchronously with no ordering between them. Only failures
    // of the add request are reported through safeLog.
    pubnub.removePushNotificationsFromChannels()
            .deviceId(deviceId)
            .channels(listOf("inbound_${user.layerUsername}", "push_notifications-android-${user.pubNubUserName}"))
            .pushType(PNPushType.GCM)
            .async(object : PNCallback<PNPushRemoveChannelResult>() {
                override fun onResponse(result: PNPushRemoveChannelResult?, status: PNStatus?) {
                    Timber.d("pubnub unsubed with status %s", status)
                }
            })
    pubnub.addPushNotificationsOnChannels()
            .deviceId(deviceId)
            .channels(listOf("push_notifications-${user.pubNubUserName}"))
            .pushType(PNPushType.GCM)
            .async(object : PNCallback<PNPushAddChannelResult>() {
                override fun onResponse(result: PNPushAddChannelResult?, status: PNStatus?) {
                    if (status != null && status.isError) {
                        val fallback = RuntimeException("Pubnub subscribe failed with $status")
                        safeLog(fallback)
                    }
                    Timber.d("pubnub subed with status %s", status)
                }
            })
}

fun subscribeMixpanel(deviceId: String, user: User, mixpanel: MixpanelAPI) {
    Timber.d("Mixpanel identify called with username: %s", user.layerUsername)
    // Identify runs first so the push registration id is recorded on this user's people profile.
    // Flush sends it without waiting for the next batch.
    mixpanel.identify(user.layerUsername)
    mixpanel.people.identify(user.layerUsername)
    mixpanel.people.setPushRegistrationId(deviceId)
    mixpanel.flush()
}

// Refreshes every plans page listed in the comma-separated context of an inserted plan
private fun performOnReceive(context: Context, data: Bundle) {
    try {
        val notificationData = gson.fromJson<NotificationData>(data.getString("onreceive"), NotificationData::class.java)
        when (notificationData.resource_type) {
            "plan" -> {
                when (notificationData.command) {
                    "insert" -> {
                        // A null context ends the whole function. For example, "a, b" becomes
                        // ["a", "b"], and an empty string yields a single empty entry.
                        val param = notificationData.context?.split(",")?.map { it.trim() } ?: return
                        for (p in param) {
                            plansRefreshedEvent.onNext(resolvePlansPageType(p))
                        }
                    }
                }
            }
        }
    } catch (exception: Exception) {
        safeLog(exception)
    }
}

private fun displayNotification(context: Context, data: Bundle) {
    try {
        // On API 26+ a notification posted to a channel that does not exist is not shown.
        // Re-creating an existing channel keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationsChannel(context)
        }

        // A missing title or body falls back to the app name or a fixed text.
        val content = object {
            val title: String? = data.getString("title") ?: context.getString(R.string.app_name)
            val body: String? = data.getString("body") ?: "New notification for you from VINA!"
        }

        val bigTextStyle = NotificationCompat.BigTextStyle().apply<NotificationCompat.BigTextStyle> {
            setBigContentTitle(content.title)
            bigText(content.body)
        }
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val notificationManager = context.notificationManager
        // A random id keeps each notification from replacing the previous one. Collisions are
        // possible but rare.
        val notificationId = java.util.Random().nextInt()
        val notification = NotificationCompat.Builder(context, notificationChannelId)
                .setContentTitle(content.title)
                .setContentText(content.body)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(largeIcon)
                .setStyle(bigTextStyle)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setLights(0xffff99cc.toInt(), 500, 500)
                .setVibrate(LongArray(2) { 500 })
                .setContentIntent(resolvePendingIntent(context, data))
                .setAutoCancel(true)
                .build()

        notificationManager.notify(notificationId, notification)
    } catch (exception: Exception) {
        safeLog(exception)
    }
}

@RequiresApi(Build.VERSION_CODES.O)
private fun createNotificationsChannel(context: Context) {
    val notificationManager = context.notificationManager
    val vinaNotificationChannel = NotificationChannel(notificationChannelId, "Vina Notifications", NotificationManager.IMPORTANCE_DEFAULT).apply {
        description = "All your HEY VINA! related notifications"
        setShowBadge(true)
        enableLights(true)
        vibrationPattern = LongArray(2) { 500 }
        lightColor = 0xffff99cc.toInt()
    }
    notificationManager.createNotificationChannel(vinaNotificationChannel)
}

private fun resolvePendingIntent(context: Context, data: Bundle): PendingIntent {
    return try {
        if (!data.containsKey("onclick")) {
            pendingWithBackStack<MainActivity>(context) { }
        } else {
            val notificationData = gson.fromJson<NotificationData>(data.getString("onclick"), NotificationData::class.java)
            when (notificationData.resource_type) {
                "plan" -> {
                    when (notificationData.command) {
                        "insert" -> {
                            pendingWithBackStack<MainActivity>(context) {
                                // The config lambda runs while the intent is built, so this
                                // refresh fires when the notification is displayed, not when it is
                                // tapped.
                                plansRefreshedEvent.onNext(resolvePlansPageType(checkNotNull(notificationData.context)))
                                it.putExtra("home-view-extra-key", HomeView.Plans().toString())
                            }
                        }
                        else -> {
                            // checkNotNull throws on a missing context, and the outer catch then
                            // falls back to MainActivity.
                            pendingWithBackStack<RsvpActivity>(context) {
                                it.putExtra("rsvp-id", notificationData.id)
                                it.putExtra("rsvp-plan-category", resolvePlansPage(checkNotNull(notificationData.context)))
                                it.putExtra("rsvp-is-from-notification", true)
                                it.putExtra("home-view-extra-key", HomeView.planTab(checkNotNull(notificationData.context)).toString())
                            }
                        }
                    }
                }
                "user" -> {
                    when (notificationData.command) {
                        "create_plan" -> {
                            pendingWithBackStack<NewPlanActivity>(context) { it.putExtra("home-view-extra-key", HomeView.Plans().toString()) }
                        }
                        "view_profile" -> {
                            pendingWithBackStack<ProfileActivity>(context) { it.putExtra("profile-activity-id", notificationData.id) }
                        }
                        "view_inbox" -> {
                            pendingWithBackStack<MainActivity>(context) { it.putExtra("home-view-extra-key", HomeView.Chat.toString()) }
                        }
                        "edit_profile" -> {
                            pendingWithBackStack<AccountEditActivity>(context) { it.putExtra("home-view-extra-key", HomeView.Profile.toString()) }
                        }
                        else -> pendingWithBackStack<MainActivity>(context) { }
                    }
                }
                else -> pendingWithBackStack<MainActivity>(context) { }
            }
        }
    } catch (exception: Exception) {
        // Any parse or lookup failure still yields a tap target.
        pendingWithBackStack<MainActivity>(context) { }
    }
}

/**
 * The back stack comes from the parent activities declared for A, so Back leads up through them
 * instead of exiting.
 */
private inline fun <reified A : Activity> pendingWithBackStack(context: Context, config: (Intent) -> Unit): PendingIntent {
    val intent = Intent(context, A::class.java)
    config(intent)
    return TaskStackBuilder.create(context)
            .addParentStack(A::class.java)
            .addNextIntent(intent)
            .getPendingIntent(java.util.Random().nextInt(), PendingIntent.FLAG_UPDATE_CURRENT)
}

private fun storeUnreadCount(context: Context) {
    // The flag is persisted so it survives restarts, and it is pushed to the live stream for
    // current observers. The cast requires the application to be a VinaApp.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(unreadCountKey, true).apply()
    (context.applicationContext as VinaApp).areUnreadMessages.onNext(true)
}

private fun storeUnreadNotification(context: VinaApp) {
    // The flag is saved before fetching, so a failed fetch still leaves it set.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(unreadNotificationsKey, true).apply()
    context.notificationsRepository.fetchNew()
}

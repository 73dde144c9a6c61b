/*
 * Application subclass that, at process start, sets up crash reporting, time zone data, logging,
 * analytics, deep linking and fonts, then builds the dependency graph and injects its own fields.
 * It then wires global event streams. Each user sent on registerPushesEvent is paired with every
 * push token to subscribe PubNub and Mixpanel. Feed-refresh events fetch new notifications, and
 * test-notification events are tracked. The injected fields are lateinit, so these subscriptions
 * must run after graph.inject(this).
 */
package io.vina.app

import android.preference.PreferenceManager
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication

import com.appsflyer.AppsFlyerLib
import com.crashlytics.android.Crashlytics
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.pubnub.api.PubNub

import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.cache.notifications.CacheNotificationRepository
import io.vina.dagger.DaggerAppComponent
import io.vina.extensions.safeLog
import io.vina.model.User
import io.vina.screen.account.notifications.refreshNotificationsFeedEvent
import io.vina.screen.chat.testNotificationEvent
import io.vina.screen.chat.domain.LayerManager
import io.vina.screen.plans.domain.PlansNotifications
import io.vina.shared.notifications.observeGcmTokens
import io.vina.shared.notifications.observePushMessages
import io.vina.shared.notifications.subscribeMixpanel
import io.vina.shared.notifications.subscribePubNub

import javax.inject.Inject

import net.danlew.android.joda.JodaTimeAndroid

import ru.noties.debug.AndroidLogDebugOutput
import ru.noties.debug.Debug

import timber.log.Timber

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

/**
 * One Gson instance shared at top level across the app.
 */
val gson = Gson()

/**
 * A PublishSubject does not replay, so a user emitted before onCreate subscribes is lost.
 */
val registerPushesEvent = PublishSubject.create<User>()

@Suppress("MemberVisibilityCanPrivate")
open class VinaApp : MultiDexApplication() {

    @Inject
    lateinit var pubnub: PubNub
    @Inject
    lateinit var mixpanel: MixpanelAPI
    @Inject
    lateinit var notificationsRepository: CacheNotificationRepository
    @Inject
    lateinit var layerManager: LayerManager
    @Inject
    lateinit var plansNotifications: PlansNotifications

    lateinit var graph: AppGraph

    // Reads the stored "are_new_messages" flag once, on first access, with false when it is
    // absent. New subscribers then get the latest value pushed into the subject.
    val areUnreadMessages: BehaviorSubject<Boolean> by lazy {
        BehaviorSubject.createDefault(PreferenceManager
                .getDefaultSharedPreferences(this).getBoolean("are_new_messages", false))
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)

        Fabric.with(this, Crashlytics())

        JodaTimeAndroid.init(this)

        Timber.plant(Timber.DebugTree())

        Debug.init(AndroidLogDebugOutput(false))

        AppEventsLogger.activateApp(this)

        Branch.getAutoInstance(this)

        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build())

        // The graph must exist before inject fills the lateinit fields used below. Subclasses can
        // override createAppGraph to supply a different graph.
        graph = createAppGraph()
        graph.inject(this)

        // Pair every push token with the user that asked for registration
        registerPushesEvent
                .flatMap { user -> observeGcmTokens(this).map { it to user } }
                .subscribe({
                    (token, user) ->
                    subscribePubNub(token, user, pubnub)
                    subscribeMixpanel(token, user, mixpanel)
                }, { it.safeLog() })
        observePushMessages(this)

        refreshNotificationsFeedEvent.subscribe({
            notificationsRepository.fetchNew()
        }, { it.safeLog() })

        testNotificationEvent.subscribe({
            mixpanel.track("Notification Received Android")
            mixpanel.flush()
        })

        // Tracked on every process start, not only the first install.
        mixpanel.track("Launched app")
    }

    open fun createAppGraph(): AppGraph {
        return DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
                as AppGraph
    }

    fun setupAppsflyer(userId: String?) {
        // Init passes null for the conversion listener. The customer id may also be null when no
        // user is known.
        AppsFlyerLib.getInstance().init(resources.getString(R.string.appsflyer_dev_key), null)
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
        AppsFlyerLib.getInstance().startTracking(this)
    }

}

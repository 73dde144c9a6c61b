/*
 * Keeps the local plans repository in step with server pushes over PubNub. Subscribing registers
 * one shared callback on three channels named after the current user. The callback reads a plan id
 * from each message and, depending on the channel, refreshes an existing plan or fetches a new one
 * into the Discover or My page. Activity lifecycle callbacks, registered at construction, drop the
 * subscription when the app's activities go away.
 */
package io.vina.screen.plans.domain

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import io.vina.activity.MainActivity
import io.vina.app.gson
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.repository.PlansRepository
import io.vina.service.user.UserProvider
import javax.inject.Inject
import studio.welvador.lib.dagger.ApplicationScope

@ApplicationScope
class PlansNotifications @Inject constructor(
    private val pubnub: PubNub,
    private val userProvider: UserProvider,
    private val repository: PlansRepository,
    private val app : Application
) {
    /**
     * Keeps the addListener/subscribe and removeListener/unsubscribe calls paired. It flips before
     * the PubNub calls, and both methods also need a current user with a PubNub name.
     */
    private var isSubscribed = false

    private val channelUpdate = "plans-update"
    private val channelCreate = "plans-create"
    private val channelInvite = "plan_invitations-create"

    private val channelNames = listOf(
            channelCreate,
            channelUpdate,
            channelInvite
    )

    /**
     * Read fresh on every use, so channel names follow whichever user is current at call time.
     * Unsubscribing must therefore happen while the same user is current, or it names different
     * channels.
     */
    private val currentPubNubUserName
        get() = userProvider.currentUser?.pubNubUserName

    fun subscribeToChannels() {
        if (!isSubscribed && currentPubNubUserName != null) {
            isSubscribed = true
            pubnub.addListener(pubnubCallback)
            pubnub.subscribe()
                    .channels(getChannelNames())
                    .execute()
        }
    }

    fun unsubscribePlanChannels() {
        if (isSubscribed && currentPubNubUserName != null) {
            isSubscribed = false
            pubnub.removeListener(pubnubCallback)
            pubnub.unsubscribe()
                    .channels(getChannelNames())
                    .execute()
        }
    }

    /**
     * For user abc this gives plans-create-abc, plans-update-abc and plan_invitations-create-abc.
     */
    fun getChannelNames(): List<String> = channelNames.map { "$it-$currentPubNubUserName" }

    private val pubnubCallback = object : SubscribeCallback() {
        override fun message(pubnub: PubNub?, message: PNMessageResult?) {
            val channel = message?.channel
            val messageData = message?.message
            if (channel != null && messageData != null) {
                // The payload arrives as an escaped, quoted JSON string
                val payload = gson.fromJson(messageData.toString().replace("\\", "").removePrefix("\"").removeSuffix("\""), PlanPubPayload::class.java)
                // Matching is by substring, so the user suffix is ignored. Updates reload the plan
                // with its comments, creations go to Discover, and invitations go to My.
                if (channel.contains(channelUpdate)) repository.updatePlanWithComments(payload.id)
                if (channel.contains(channelCreate)) repository.insertFetchedPlan(payload.id, PlansPage.DISCOVER)
                if (channel.contains(channelInvite)) repository.insertFetchedPlan(payload.id, PlansPage.MY)
            }
        }

        // Connection status and presence events are ignored.
        override fun status(pubnub: PubNub?, status: PNStatus?) {
        }

        override fun presence(pubnub: PubNub?, presence: PNPresenceEventResult?) {
        }
    }

    init {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var count = 0
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                count++
            }

            override fun onActivityDestroyed(activity: Activity?) {
                count--
                if (activity is MainActivity) {
                    // Once dropped here, updates resume only when subscribeToChannels is called
                    // again.
                    unsubscribePlanChannels()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
                // count tracks activities created but not yet destroyed app-wide. When the only
                // live one saves its state, the subscription is dropped.
                if (count == 1) unsubscribePlanChannels()
            }

            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivityStarted(activity: Activity?) {
            }

            override fun onActivityStopped(activity: Activity?) {
            }

        })
    }

}

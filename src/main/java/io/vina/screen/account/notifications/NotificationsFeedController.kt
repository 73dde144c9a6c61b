package io.vina.screen.account.notifications

import android.os.Bundle
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.base.VinaVMController
import io.vina.extensions.emptyEvent

/**
 * Emitting asks for the newest notifications from the server (a push arrived, for example).
 */
val refreshNotificationsFeedEvent = emptyEvent()

/**
 * The notifications feed that slides down over the account screen. It has no component of its
 * own: the activity component injects it.
 */
class NotificationsFeedController(args: Bundle? = null)
    : VinaVMController<ActivityComponent, ActivityComponent, NotificationFeedViewModel>(args) {

    override val layoutId = R.layout.screen_notifications_feed

    override fun createControllerComponent(activityComponent: ActivityComponent): ActivityComponent = activityComponent

    override fun onInject(component: ActivityComponent) = component.inject(this)
}

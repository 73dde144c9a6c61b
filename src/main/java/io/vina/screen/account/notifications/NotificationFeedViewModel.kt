/*
 * Binds the notifications feed to the notification repository. Each bind calls fetchNew, then
 * subscribes to get(), and every emitted list sets both the empty label and the list, so the two
 * never disagree. Each notification becomes a list item with its text, relative time, round image
 * and unread state. A tap builds an intent from the notification's resource type and id.
 */
package io.vina.screen.account.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.vina.R
import io.vina.base.ListItem
import io.vina.base.RecyclerListView
import io.vina.base.showAs
import io.vina.cache.notifications.CacheNotification
import io.vina.cache.notifications.CacheNotificationRepository
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.safeLog
import io.vina.extensions.showIf
import io.vina.screen.chat.message.MessageActivity
import io.vina.screen.plans.resolvePlansPage
import io.vina.screen.plans.rspv.RsvpActivity
import io.vina.screen.profile.ProfileActivity
import studio.welvador.lib.extensions.CircleTransform
import studio.welvador.lib.viewmodel.ViewModel
import javax.inject.Inject

/**
 * Shows the cached notifications, newest first, and fetches new ones each time the feed is
 * shown. Tapping a notification opens what it is about.
 */
class NotificationFeedViewModel @Inject constructor(
        private val repository: CacheNotificationRepository,
        private val picasso: Picasso
) : ViewModel() {

    override fun onBindView(view: View) {
        super.onBindView(view)
        // The fetch result is not read here; the feed shows only what get() emits.
        repository.fetchNew()

        // Bound to the view's lifecycle, so the subscription ends with the view; an error goes to
        // safeLog and ends the stream without crashing.
        repository.get()
                .bindToLifecycle(view)
                .subscribe({ notifications ->
                    view.findViewById<TextView>(R.id.notifications_feed_empty).showIf(notifications.isEmpty())
                    // Sorted again on every emission, and sortedByDescending is stable, so equal
                    // timestamps keep their order: timestamps 300, 100, 200 show as 300, 200, 100.
                    view.findViewById<RecyclerListView>(R.id.notifications_feed_list)
                            .show(notifications.sortedByDescending { it.timestamp }.map(::notificationItem))
                }, ::safeLog)
    }

    private fun notificationItem(notification: CacheNotification): ListItem = R.layout.item_notification_feed.showAs {
        findViewById<TextView>(R.id.notification_feed_text).text = notification.text
        // The repository stores the timestamp in milliseconds.
        findViewById<RelativeTimeTextView>(R.id.notification_feed_time).setReferenceTime(notification.timestamp)
        // A recycled row may still have a load running for an earlier notification; cancelling
        // first keeps that late image from replacing this one.
        findViewById<ImageView>(R.id.notification_feed_image).let { image ->
            picasso.cancelRequest(image)
            // A blank string becomes null: Picasso throws on an empty path but treats null as no
            // image.
            picasso.load(notification.image.takeIf { it.isNotBlank() })
                    .errorAndPlaceholder()
                    .transform(CircleTransform())
                    .into(image)
        }
        // Set on every bind so a recycled row does not keep an earlier item's unread state.
        isSelected = notification.isUnread
        setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                open(v.context, notification)
            }
        })
    }

    /**
     * Plans open their details, users their profile and conversations the conversation; other
     * notifications open nothing.
     */
    private fun open(context: Context, notification: CacheNotification) {
        val id = notification.resourceId
        // The type string must match exactly, case included.
        val intent = when (notification.resourceType) {
            "plan" -> Intent(context, RsvpActivity::class.java).apply {
                putExtra("rsvp-id", id)
                putExtra("rsvp-plan-category", resolvePlansPage(notification.context))
            }
            "user" -> Intent(context, ProfileActivity::class.java).apply {
                putExtra("profile-activity-id", id)
            }
            "conversation" -> Intent(context, MessageActivity::class.java).apply {
                putExtra("message_activity_extra_uri", Uri.parse("layer:///conversations/$id"))
            }
            else -> null
        }
        intent?.let { context.startActivity(it) }
    }
}

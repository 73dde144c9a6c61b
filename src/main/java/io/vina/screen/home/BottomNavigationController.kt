package io.vina.screen.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.cache.notifications.CacheNotificationRepository
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.cache
import io.vina.extensions.errorAndPlaceholder
import io.vina.extensions.safeLog
import io.vina.extensions.showIf
import io.vina.service.user.UserProvider
import studio.welvador.lib.conductor.BaseController
import studio.welvador.lib.extensions.CircleTransform
import javax.inject.Inject

/**
 * The home tab to show. Anything can ask for a tab here, also from another activity: the latest
 * request is kept and replayed, so the home screen picks it up when it attaches again. The bottom
 * bar puts the user's own taps here too, so the kept value is always the tab on screen.
 */
val mainView: BehaviorSubject<HomeView> by lazy { cache<HomeView>() }

/**
 * The bottom bar of the home screen: one icon per [HomeView], the selected one in its "on"
 * drawable. The profile tab shows the user's photo and a badge with the unread notifications.
 */
class BottomNavigationController(args: Bundle? = null) : BaseController(args) {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var userProvider: UserProvider

    @Inject
    lateinit var notificationsRepository: CacheNotificationRepository

    private val tabs = listOf(HomeView.Card, HomeView.Chat, HomeView.Zine, HomeView.Plans(), HomeView.Profile)

    /**
     * The selected tab; it starts on the cards and replays the current tab to a late subscriber.
     */
    val selectedView: BehaviorSubject<HomeView> = BehaviorSubject.createDefault(HomeView.Card)

    /**
     * Selections made outside the bar; each one is shown and passed on through [selectedView].
     */
    val newViewSelected: PublishSubject<HomeView> = PublishSubject.create()

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
            inflater.inflate(R.layout.view_bottom_navigation, container, false)

    override fun onInject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        tabs.forEach { tab ->
            view.findViewById<View>(tab.id).setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    mainView.onNext(tab)
                }
            })
        }

        newViewSelected
                .bindToLifecycle(view)
                .subscribe({ select(view, it) }, ::safeLog)

        notificationsRepository.unreadCount()
                .bindToLifecycle(view)
                .subscribe({ count ->
                    view.findViewById<TextView>(R.id.new_notifications_indicator).apply {
                        text = "$count"
                        showIf(count > 0)
                    }
                }, ::safeLog)

        showIcons(view, selectedView.value ?: HomeView.Card)
    }

    private fun select(view: View, selected: HomeView) {
        showIcons(view, selected)
        // Re-selecting the tab on screen shows its first screen again (the invite flow's Done
        // goes back to the account so).
        selectedView.onNext(selected)
    }

    private fun showIcons(view: View, selected: HomeView) {
        tabs.forEach { tab ->
            val icon = view.findViewById<ImageView>(tab.id)
            val isSelected = tab.id == selected.id
            icon.isSelected = isSelected
            if (tab == HomeView.Profile) {
                // The profile tab has no drawables of its own: it shows the user's photo.
                picasso.load(userProvider.currentUser?.userPhotoUrl())
                        .errorAndPlaceholder()
                        .transform(CircleTransform())
                        .into(icon)
            } else {
                icon.setImageResource(if (isSelected) tab.onResId else tab.offResId)
            }
        }
    }
}

/*
 * Shows the signed-in user's account screen and keeps it up to date. On attach it builds a list
 * adapter that maps each AccountItem subclass to a view type, then rebuilds the items whenever
 * profileUpdate or accountUpdateEvent fires: the friends data is combined with the cached "MY"
 * plans, and the presenter turns the pair into rows. The same attach also wires a notifications
 * dropdown, an unread badge and a refresh of the stored profile counters. initUi fires
 * accountUpdateEvent only after the list subscription exists, which makes the first load happen.
 */
package io.vina.screen.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import com.bluelinelabs.conductor.RouterTransaction
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.api.Service
import io.vina.cache.notifications.CacheNotificationRepository
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.beGone
import io.vina.extensions.dropBreadcrumb
import io.vina.extensions.emptyEvent
import io.vina.extensions.safeLog
import io.vina.extensions.showIf
import io.vina.input.InputDialogFragment
import io.vina.input.InputHolder
import io.vina.model.Maybe
import io.vina.model.asMaybe
import io.vina.model.combineWith
import io.vina.permissions.PermissionRequest
import io.vina.screen.account.communities.AccountCommunitiesActivity
import io.vina.screen.account.notifications.NotificationsFeedController
import io.vina.screen.account.vt.AccountAdditionalInput
import io.vina.screen.account.vt.AccountAdditionalInputViewType
import io.vina.screen.account.vt.AccountButtonCommunities
import io.vina.screen.account.vt.AccountButtonPlans
import io.vina.screen.account.vt.AccountButtonQuizzes
import io.vina.screen.account.vt.AccountButtonVinas
import io.vina.screen.account.vt.AccountDivider
import io.vina.screen.account.vt.AccountDividerViewType
import io.vina.screen.account.vt.AccountHeaderItem
import io.vina.screen.account.vt.AccountHeaderViewType
import io.vina.screen.account.vt.AccountItem
import io.vina.screen.account.vt.AccountItemMyVinasRow
import io.vina.screen.account.vt.AccountItemQuizCounter
import io.vina.screen.account.vt.AccountItemQuizResult
import io.vina.screen.account.vt.AccountLoading
import io.vina.screen.account.vt.AccountLoadingViewType
import io.vina.screen.account.vt.AccountMyCommunitiesRow
import io.vina.screen.account.vt.AccountMyCommunitiesViewType
import io.vina.screen.account.vt.AccountMyVinasRowViewType
import io.vina.screen.account.vt.AccountPlanItem
import io.vina.screen.account.vt.AccountPlanItemViewType
import io.vina.screen.account.vt.AccountQuizCounterViewType
import io.vina.screen.account.vt.AccountQuizViewType
import io.vina.screen.account.vt.AccountSectionCommunitiesViewType
import io.vina.screen.account.vt.AccountSectionEmptyText
import io.vina.screen.account.vt.AccountSectionEmptyViewType
import io.vina.screen.account.vt.AccountSectionHeader
import io.vina.screen.account.vt.AccountSectionHeaderViewType
import io.vina.screen.account.vt.AccountSectionPlansButtonViewType
import io.vina.screen.account.vt.AccountSectionQuizzesViewType
import io.vina.screen.account.vt.AccountSectionVinasViewType
import io.vina.screen.account.vt.AccountShareRow
import io.vina.screen.account.vt.AccountShareRowViewType
import io.vina.screen.account.vt.AccountVinasMatchesHeys
import io.vina.screen.account.vt.AccountVinasMatchesHeysViewType
import io.vina.screen.invite.list.InviteListController
import io.vina.screen.invite.rights.InviteRightsController
import io.vina.screen.login.domain.FriendsRepository
import io.vina.screen.plans.PlansPage
import io.vina.screen.plans.domain.PlansDateFormatter
import io.vina.screen.plans.repository.PlansRepository
import io.vina.screen.plans.rspv.RsvpActivity
import io.vina.screen.profile.profileUpdate
import io.vina.screen.quizz.QuizzesActivity
import io.vina.screen.root.TaggedController
import io.vina.service.user.UserService
import io.vina.shared.ConductorPermissionDispatcher
import io.vina.shared.ViewTypesAdapterBuilder
import javax.inject.Inject
import ru.noties.vt.Holder
import ru.noties.vt.OnItemClickListener
import studio.welvador.lib.conductor.BaseController
import studio.welvador.lib.rx.RxSchedulers

/**
 * Conductor controller with no constructor arguments. Its views and subscriptions are rebuilt on
 * every attach, and bindToLifecycle ends each subscription.
 */
class AccountController : BaseController(null), TaggedController {

    /**
     * Returns the fixed TAG constant, so every instance reports the same tag.
     */
    override val tag: String
        = TAG

    companion object {
        const val TAG = "io.vina.screen.account.AccountController"
    }

    /**
     * Container for the dropdown that slides down from the top. Its child router hosts the feed
     * controller. It is null until onAttach runs.
     */
    private var notificationFeed: ViewGroup? = null

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var plansFormatter: PlansDateFormatter

    @Inject
    lateinit var plans: PlansRepository

    @Inject
    lateinit var friends: FriendsRepository

    /**
     * Builds the list items from friends and plans, and receives share requests and
     * additional-input results from the rows.
     */
    @Inject
    lateinit var presenter: AccountPresenter

    @Inject
    lateinit var notificationsRepository: CacheNotificationRepository

    @Inject
    lateinit var service: Service

    @Inject
    lateinit var schedulers: RxSchedulers

    @Inject
    lateinit var userProvider: UserService

    /**
     * Subscription to the activity's input results for the one dialog that is open. It is cleared
     * once a result with the matching identity arrives.
     */
    private var inputDisposable: Disposable? = null

    private var appBarTitle: TextView? = null

    private var appBarNotifications: View? = null

    /**
     * True while the dropdown is slid in. toggleNotificationsFeed and handleBack both read it.
     */
    private var isFeedVisible = false

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(R.layout.screen_account, container, false)

    /**
     * Injects the fields above from the account subcomponent. This must run before onAttach,
     * because the adapter setup there reads picasso and presenter.
     */
    override fun onInject(activityComponent: ActivityComponent) {
        activityComponent
            .newAccountSubcomponent()
            .inject(this)
    }

    /**
     * Runs on every attach, so the listeners, adapter and subscriptions below are created again
     * each time the view is attached.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        appBarTitle = view.findViewById(R.id.app_bar_title)
        notificationFeed = view.findViewById<FrameLayout>(R.id.settings_notifications_dropdown)
        appBarNotifications = view.findViewById(R.id.settings_app_bar_notifications)

        //hide the feed once the view is measured
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {

            // On the first pre-draw the feed's height is known, so it is moved up by that height
            // and sits just above its own top. For example, a height of 400 gives y = -400. If the
            // height is still 0, the feed is left where it is. The listener then removes itself,
            // so it runs only once, and returning true lets the frame draw.
            override fun onPreDraw(): Boolean {
                notificationFeed?.let {
                    if (it.height > 0) {
                        it.y = -it.height.toFloat()
                    }
                }
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }

        })

        val context: Context = view.context
        val recyclerView = view.findViewById<RecyclerView>(R.id.settings_recycler_view)
        // A vertical list. The fixed-size flag tells RecyclerView that item changes do not resize
        // the list itself.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Each register call binds an item class to its view type and an optional click listener,
        // where null means the row has no item click. Stable ids let the item animator match rows
        // across calls to setItems.
        val adapter = ViewTypesAdapterBuilder.create(AccountItem::class.java)
            .register(AccountLoading::class.java, AccountLoadingViewType(), null)
            .register(
                AccountHeaderItem::class.java,
                AccountHeaderViewType(this),
                null
            )
            .register(
                AccountVinasMatchesHeys::class.java,
                AccountVinasMatchesHeysViewType(),
                null
            )
            .register(AccountDivider::class.java, AccountDividerViewType(), null)
            .register(
                AccountAdditionalInput::class.java,
                AccountAdditionalInputViewType(),
                OnItemClickListener<AccountItem, Holder> { item, h ->
                    openAdditionalInput(item as AccountAdditionalInput)
                })
            .register(
                AccountShareRow::class.java,
                AccountShareRowViewType { shareType -> presenter.onShareRequested(shareType, this) },
                null
            )
            .register(AccountSectionHeader::class.java, AccountSectionHeaderViewType(), null)
            .register(
                AccountMyCommunitiesRow::class.java,
                AccountMyCommunitiesViewType(picasso),
                null
            )
            .register(AccountItemMyVinasRow::class.java, AccountMyVinasRowViewType(picasso), null)
            .register(AccountItemQuizResult::class.java, AccountQuizViewType(picasso), null)
            .register(AccountItemQuizCounter::class.java, AccountQuizCounterViewType(),
                OnItemClickListener<AccountItem, Holder> { item, holder ->
                    activity?.startActivity(Intent(activity, QuizzesActivity::class.java))
                })
            .register(AccountSectionEmptyText::class.java, AccountSectionEmptyViewType(), null)
            .register(AccountButtonVinas::class.java, AccountSectionVinasViewType(this), null)
            .register(AccountButtonQuizzes::class.java, AccountSectionQuizzesViewType(this), null)
            .register(
                AccountButtonCommunities::class.java,
                AccountSectionCommunitiesViewType(this),
                null
            )
            .register(AccountButtonPlans::class.java, AccountSectionPlansButtonViewType(this), null)
            .register(AccountPlanItem::class.java,
                AccountPlanItemViewType(this),
                OnItemClickListener<AccountItem, Holder> { item, h ->
                    activity?.let {
                        // Opens the RSVP screen for the clicked plan, passing its id and marking
                        // it as one of the user's own plans.
                        val startIntent =
                            Intent(it, RsvpActivity::class.java).apply {
                                putExtra("rsvp-id", (item as AccountPlanItem).plan.id())
                                putExtra("rsvp-plan-category", PlansPage.MY.name)
                            }
                        it.startActivity(startIntent)
                    }
                })
            .builder()
            .setHasStableIds(true)
            .build(context)

        recyclerView.adapter = adapter

        // Starts loading friends. The results arrive through friends.data in the pipeline below.
        friends.load()

        // For every trigger, each friends emission fetches the MY plans cache and combines the
        // two. The presenter is asked for items only when both are present (Maybe.Just); an Empty
        // result does nothing. The second flatMap then streams presenter.items into the adapter,
        // so the rows change whenever the presenter emits.
        Observable.merge(profileUpdate, accountUpdateEvent)
            .flatMap {
                friends.data.flatMap { f ->
                    plans.getCache(PlansPage.MY).fetch().map {
                        // combineWith pairs the friends value with the plans value wrapped as a
                        // Maybe. Judging by the destructuring below, the pair is friends first,
                        // then plans.
                        val combined = f.combineWith(it.asMaybe())
                        when (combined) {
                            is Maybe.Empty -> {
                            }
                            is Maybe.Just -> {
                                val (friends, plans) = combined.data
                                presenter.obtainItems(friends, plans)
                            }
                        }
                    }
                }
            }
            .flatMap { presenter.items }
            .dropBreadcrumb()
            .bindToLifecycle(this)
            .subscribe({ items ->
                adapter.setItems(items)
            }, {
                // Any error in the chain clears the list and ends the subscription. Nothing
                // refreshes again until the next attach.
                adapter.setItems(emptyList())
            })

        // Updates the badge from the unread count, capped for display: a count of 150 shows "99",
        // and a count of 0 hides the badge.
        notificationsRepository.unreadCount()
            .bindToLifecycle(this)
            .subscribe({ count ->
                view.findViewById<TextView>(R.id.new_notifications_indicator).text =
                    count.coerceAtMost(99).toString()
                view.findViewById<TextView>(R.id.new_notifications_indicator).showIf(count > 0)
                // Hides the separate indicator in the activity window while this screen shows its
                // own badge.
                activity?.window?.findViewById<View>(R.id.settings_new_notifications_indicator)?.beGone()
            },
                { it.safeLog() })
        // Runs only when a current user with an id exists. It fetches the profile and copies its
        // heys, matches and vinas counts, the plans flag and the PubNub user name into the stored
        // user. Errors are only logged.
        userProvider.currentUser?.id?.let {
            service.getProfile(it).compose(schedulers.fromIoToMainForSingle())
                .flatMapCompletable { profile ->
                    userProvider.updateCurrentUser { current ->
                        current.heysCount = profile.heysCount
                        current.matchesCount = profile.matchesCount
                        current.vinasCount = profile.vinasCount
                        current.plansEnabled = profile.plansEnabled
                        current.pubNubUserName = profile.pubNubUserName
                    }
                        .compose(schedulers.fromIoToMainForCompletable())
                }
                .dropBreadcrumb()
                .bindToLifecycle(view)
                .subscribe({}, { it.safeLog() })
        }

        // initUi must come after the list subscription above. accountUpdateEvent is a
        // PublishSubject, so an emission sent before anyone subscribes would be lost.
        initUi()

        // Clears the stored new-notifications flag each time the screen attaches.
        resetUnreadCount(view.context)
    }

    /**
     * While the dropdown is open, Back closes it instead of leaving the screen.
     */
    override fun handleBack(): Boolean {
        var handled = false
        if (isFeedVisible) {
            toggleNotificationsFeed()
            handled = true
        } else {
            handled = super.handleBack()
        }
        return handled
    }

    /**
     * Opening or closing the feed always hides the badge first.
     */
    fun toggleNotificationsFeed() {
        view?.findViewById<TextView>(R.id.new_notifications_indicator)?.beGone()
        if (isFeedVisible) {
            notificationFeed?.let {
                // Closing removes the child router, slides the feed up by its current height and
                // marks every notification as read. The next time the feed opens, getChildRouter
                // returns a router with no root, so a fresh feed controller is set.
                removeChildRouter(getChildRouter(it))
                val animationDistance = it.height.toFloat()
                it.animate()?.y(-animationDistance)?.start()
                isFeedVisible = false
                notificationsRepository.readAllNotifications()
            }
        } else {
            // Opening slides the feed to y = 0. The feed controller is set as root only when the
            // child router has none, so toggling while a root is already present does not stack a
            // second one.
            notificationFeed?.animate()?.y(0f)?.start()
            isFeedVisible = true
            notificationFeed?.let { feed ->
                with(getChildRouter(feed)) {
                    if (!hasRootController()) {
                        setRoot(RouterTransaction.with(NotificationsFeedController()))
                    }
                }
            }
        }
    }

    /**
     * The title uses the current user's first name only when a user exists. The `!!` assumes
     * onAttach has already found the title view. The debounced listener keeps rapid taps from
     * toggling the feed twice. The final onNext starts the first list load.
     */
    private fun initUi() {

        userProvider.currentUser?.let {
            appBarTitle!!.text = it.firstName
        }

        appBarNotifications?.setOnClickListener(object : DebouncingOnClickListener() {

            override fun doClick(v: View) {
                toggleNotificationsFeed()
            }

        })

        //now, let's check all current data
        accountUpdateEvent.onNext(Unit)
    }

    /**
     * Writes false to the "are_new_notifications" preference. apply() saves it asynchronously.
     */
    private fun resetUnreadCount(context: Context) =
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean("are_new_notifications", false)
            .apply()

    /**
     * Works only when the hosting activity implements InputHolder; otherwise a tap does nothing.
     * The dialog is keyed by the item's identity and prefilled with nameShort.
     */
    private fun openAdditionalInput(item: AccountAdditionalInput) {
        if (activity is InputHolder) {
            val initial = item.nameShort
            val dialog =
                InputDialogFragment.builder(item.identity )
                    .inputName(initial)
                    .inputConfigurator(AccountInputConfigurator())
                    .build()

            (activity as InputHolder).run {
                // The subscription is made before display(dialog), so the dialog's result cannot
                // be missed. Results with another identity are ignored, and the subscription stays
                // active for them.
                inputDisposable = observeInput()
                    .subscribe({ result ->
                        if (item.identity == result.identity) {
                            // A cancelled result is not sent to the presenter, but it still ends
                            // the subscription below.
                            if (!result.cancelled) {
                                // Hands the identity and the entered text to the presenter. The
                                // returned stream is bound to this controller, and errors are only
                                // logged.
                                presenter.onAdditionalInputObtained(
                                    result.identity,
                                    result.input
                                )
                                    .dropBreadcrumb()
                                    .bindToLifecycle(this@AccountController)
                                    .subscribe({
                                    }, {
                                        it.safeLog()
                                    })
                            }
                            // Disposes the subscription after the first matching result, so each
                            // dialog is handled once.
                            inputDisposable?.run {
                                dispose()
                                inputDisposable = null
                            }
                        }
                    }, { it.safeLog() })
                display(dialog)
            }
        }
    }

    /**
     * Starts the communities activity. It does nothing when the controller is not attached to an
     * activity.
     */
    fun openCommunitiesPicker() {
        activity?.run {
            val intent = Intent(this, AccountCommunitiesActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Checks the contacts permission first. The result is read straight after executeCheck: if the
     * permission is granted, the invite list is pushed; otherwise the screen that asks for
     * contacts access is pushed.
     */
    fun openInvitesScreen() {
        val dispatcher = ConductorPermissionDispatcher(this)
        val req = PermissionRequest.create(
            dispatcher,
            Manifest.permission.READ_CONTACTS
        )
        req.executeCheck()
        //push correct screen here
        if (req.hasPermission()) router.pushController(RouterTransaction.with(InviteListController()))
        else router.pushController(
            RouterTransaction.with(
                InviteRightsController()
            )
        )
    }

}

/**
 * A shared, app-wide trigger. Any code that calls onNext makes an attached AccountController
 * rebuild its list. Events are not replayed, so emissions sent while no screen is subscribed are
 * dropped.
 */
val accountUpdateEvent: PublishSubject<Unit> = emptyEvent()

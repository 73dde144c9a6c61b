/*
 * Hosts the home screen by wiring a bottom navigation child controller to a content area, so that
 * a selection from either the navigation or the mainView stream replaces the content root with the
 * matching HomeView controller. onAttach also identifies the current user to several SDKs,
 * registers for pushes when Play Services allows it, and shows or clears a tutorial card. It also
 * reconnects PubNub after timeouts or unexpected disconnects while the device is online. Deep
 * links are resolved in selectViewFromLink, which pushes HomeView values into mainView and starts
 * activities. onAttach reads the injected fields, so injection must already have happened.
 */
package io.vina.screen.home

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v7.widget.CardView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsee.Appsee
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.rxlifecycle2.ControllerEvent
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Observable
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.activity.MainActivity
import io.vina.app.registerPushesEvent
import io.vina.extensions.beGone
import io.vina.extensions.beVisible
import io.vina.extensions.dpf
import io.vina.extensions.dropBreadcrumb
import io.vina.extensions.root
import io.vina.extensions.safeLog
import io.vina.extensions.vinaApp
import io.vina.screen.account.edit.AccountEditActivity
import io.vina.screen.chat.domain.ObserveConnectivity
import io.vina.screen.chat.message.MessageActivity
import io.vina.screen.plans.domain.PlansNotifications
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.plans.resolvePlansPage
import io.vina.screen.plans.rspv.RsvpActivity
import io.vina.screen.profile.ProfileActivity
import io.vina.screen.quizz.QuizzesActivity
import io.vina.screen.root.TaggedController
import io.vina.screen.stack.stackTutorialEvent
import io.vina.screen.tutorial.TutorialController
import io.vina.service.user.UserService
import io.vina.shared.notifications.PlayServices
import io.vina.shared.notifications.playServices
import io.vina.shared.notifications.showErrorDialog
import org.json.JSONObject
import studio.welvador.lib.conductor.BaseController
import studio.welvador.lib.rx.pairWith
import timber.log.Timber
import javax.inject.Inject

class HomeController(args: Bundle? = null) : BaseController(args) {

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var app: Application

    @Inject
    lateinit var pubnub: PubNub

    @Inject
    lateinit var observeConnectivity: ObserveConnectivity

    @Inject
    lateinit var mixpanel: MixpanelAPI

    @Inject
    lateinit var plansNotifications: PlansNotifications

    /**
     * Assigned in onAttach from the inflated layout; each container hosts its own child router.
     */
    lateinit var navigation: ViewGroup

    lateinit var content: ViewGroup

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_home, container, false)
    }

    override fun onInject(activityComponent: ActivityComponent) {
        // Injection only happens under a MainActivity with a non-null component; otherwise the
        // lateinit fields stay unset.
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.component?.inject(this)
    }

    @SuppressLint("CheckResult")
    override fun onAttach(view: View) {
        super.onAttach(view)

        // Hosts other than MainActivity skip all setup, so the lateinit fields are never read
        // there.
        val mainActivity = activity as? MainActivity ?: return
        content = view.findViewById(R.id.content)
        navigation = view.findViewById(R.id.bottomNavigation)

        plansNotifications.subscribeToChannels()

        // The Appsee id is set before the null checks, so it may receive null; the checks below
        // then throw IllegalStateException rather than run the screen without a user or id.
        Appsee.setUserId(userService.currentUser?.appseeUserName)
        // Set Branch ID (vina id)
        val user = userService.currentUser ?: throw IllegalStateException(
                "Current user reference is null in HomeController")
        // vinaId is reused later for the Branch identity and for Appsflyer setup.
        val vinaId = user.id() ?: throw IllegalStateException(
                "Current user ID is null in HomeController ${user.layerUsername}")
        Branch.getInstance().setIdentity(vinaId)

        ViewCompat.setElevation(navigation, 8.dpf)

        // Links two ways: the navigation's selectedView drives selectedViewChanged and is bound to
        // the view, so it is disposed on detach; values on mainView are forwarded into
        // newViewSelected so that outside selections (deep links, args) update the navigation.
        // That second subscription is bound to the controller lifecycle instead.
        BottomNavigationController().also {
            getChildRouter(navigation).root(it)

            it.selectedView
                    .bindToLifecycle(view)
                    .dropBreadcrumb()
                    .subscribe(::selectedViewChanged, ::safeLog)

            // The explicit type selects the LifecycleProvider overload of bindToLifecycle rather
            // than the View one.
            val controllerLifecycle: LifecycleProvider<ControllerEvent> = this
            mainView.bindToLifecycle(controllerLifecycle)
                    .dropBreadcrumb()
                    .subscribe({ selected -> it.newViewSelected.onNext(selected) }, ::safeLog)
        }

        val playServices = playServices(mainActivity)

        // Only Available registers pushes for the current user, ResolvableError shows the
        // resolution dialog, and any other result does nothing.
        when (playServices) {
            is PlayServices.Available -> {
                userService.currentUser?.also {
                    registerPushesEvent.onNext(it)
                }
            }
            is PlayServices.ResolvableError -> {
                playServices.showErrorDialog(mainActivity)
            }
            else -> {}
        }

        vinaId.also {
            vinaApp.setupAppsflyer(it)
        }

        view.findViewById<CardView>(R.id.tutorial_card).also { card ->
            stackTutorialEvent
                    .bindToLifecycle(this)
                    .dropBreadcrumb()
                    .subscribe({
                        // True shows the card and pushes a TutorialController into a child router
                        // on it; false removes that router and hides the card.
                        if (it) {
                            card?.beVisible()
                            getChildRouter(card).pushController(RouterTransaction.with(TutorialController()))
                        } else {
                            getChildRouter(card).let(::removeChildRouter)
                            card?.beGone()
                        }
                    }, ::safeLog)
        }

        pubNubCallbackObservable(pubnub)
                .pairWith(observeConnectivity.observe())
                .bindToLifecycle(view)
                .subscribe({
                    // Each PubNub status arrives paired with the connectivity flag; a timeout or
                    // unexpected disconnect reconnects only when isOnline is true, and every other
                    // category is just logged.
                    val (pnStatus, isOnline) = it
                    val (pn, status) = pnStatus
                    when (status.category) {
                        PNStatusCategory.PNTimeoutCategory,
                        PNStatusCategory.PNUnexpectedDisconnectCategory -> if (isOnline) pn.reconnect()
                        else -> Timber.d("pubnub-category: ${status.category}")
                    }
                }, ::safeLog)

        // A missing key yields the "" default, which takeIf drops; a non-empty value is parsed by
        // HomeView.fromString and pushed into mainView, and the subscription above forwards it to
        // the navigation.
        args.getString("home-view-extra-key", "")
                .takeIf { it.isNotEmpty() }
                ?.let {
                    mainView.onNext(HomeView.fromString(it))
                }

        mainActivity.selectViewFromLink()
    }

    override fun onDestroy() {
        // mixpanel stays uninitialized if injection was skipped, so the check avoids an
        // UninitializedPropertyAccessException; flush sends queued events before the controller
        // goes away.
        if (::mixpanel.isInitialized) mixpanel.flush()
        super.onDestroy()
    }

    /**
     * Builds the controller for the chosen view and makes it the sole root of the content router,
     * tagged when it is a TaggedController and untagged otherwise. Choosing Zine also records a
     * "Viewed Blog" event.
     */
    private fun selectedViewChanged(view: HomeView) {
        Log.d("home-controller", "selectedViewChanged: $view")
        val homeContent = getChildRouter(content)
        if (view == HomeView.Zine) {
            mixpanel.track("Viewed Blog")
        }
        val controller = view.controller()
        try {
            RouterTransaction.with(controller)
                    .tag((controller as? TaggedController)?.tag)
                    .let(homeContent::setRoot)
        } catch (ignored: Exception) {

        }
    }


    /**
     * An extension on MainActivity, so the intents and startActivity use the activity as context.
     * The session is initialized with the launching intent's data, and the listener acts only when
     * referringParams is non-null.
     */
    private fun MainActivity.selectViewFromLink() {
        val branch = Branch.getInstance()

        // Branch init
        branch.initSession(object : Branch.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                Timber.d("Branch data: $referringParams")
                referringParams?.let { data ->
                    val objectId = data.optString("id", "")
                    val action = data.optString("action", "")
                    val page = data.optString("context", "")
                    val resourceType = data.optString("resource_type", "")

                    if (resourceType.isNotEmpty()) {
                        when (resourceType) {

                            "plan" -> {
                                // Example: resource_type "plan", action "" and context X select
                                // planTab(X), then open RsvpActivity with the id and
                                // resolvePlansPage(X). An action of "create_plan" opens
                                // NewPlanActivity instead, and any other action only switches the
                                // tab.
                                mainView.onNext(HomeView.planTab(page))

                                when (action) {
                                    "view_details", "view_comments", "" -> {
                                        Intent(this@selectViewFromLink, RsvpActivity::class.java).apply {
                                            putExtra("rsvp-id", objectId)
                                            putExtra("rsvp-plan-category", resolvePlansPage(page))
                                        }.let {
                                            startActivity(it)
                                        }
                                    }

                                    "create_plan" -> {
                                        startActivity(Intent(this@selectViewFromLink,
                                                NewPlanActivity::class.java))
                                    }
                                }
                            }

                            "conversation" -> {
                                mainView.onNext(HomeView.Chat)
                                if (objectId.isNotEmpty()) {
                                    Intent(this@selectViewFromLink, MessageActivity::class.java).also {
                                        it.putExtra("message_activity_extra_uri",
                                                Uri.parse("layer:///conversations/$objectId"))
                                        startActivity(it)
                                    }

                                }
                            }
                            "quiz" -> {
                                mainView.onNext(HomeView.Profile)
                                // QuizzesActivity opens even without an id; the id extra is added
                                // only when present.
                                Intent(this@selectViewFromLink, QuizzesActivity::class.java).apply {
                                    if (objectId.isNotEmpty()) {
                                        putExtra("quiz-id-key", objectId)
                                    }
                                }.also {
                                    startActivity(it)
                                }
                            }
                            "user" -> {
                                // Opens a profile only when an id is present, without changing the
                                // home tab.
                                if (objectId.isNotEmpty()) {
                                    Intent(this@selectViewFromLink,
                                            ProfileActivity::class.java).also {
                                        it.putExtra("profile-activity-id", objectId)
                                        startActivity(it)
                                    }
                                }
                            }
                        }
                    }

                    // Checked separately from resource_type, so one link can do both:
                    // resource_type "plan" with context "card_stack" first selects the plan tab
                    // and then the Card view.
                    if (page.isNotEmpty()) {
                        when (page) {
                            "profile_edit" -> {
                                startActivity(Intent(this@selectViewFromLink,
                                        AccountEditActivity::class.java))
                            }
                            "card_stack" -> {
                                mainView.onNext(HomeView.Card)
                            }
                        }
                    }
                }
            }
        }, intent.data, this)
    }

    /**
     * Wraps a SubscribeCallback in an Observable in which only status callbacks emit, as (client,
     * status) pairs; message and presence events are ignored. Each subscription adds its own
     * listener, and setCancellable removes it on dispose. Exceptions thrown while emitting are
     * caught and logged so they do not escape into PubNub's callback.
     */
    private fun pubNubCallbackObservable(pubnub: PubNub): Observable<Pair<PubNub, PNStatus>> {
        return Observable.create<Pair<PubNub, PNStatus>> { emitter ->

            val pubnubCallback: SubscribeCallback = object : SubscribeCallback() {

                override fun status(client: PubNub, status: PNStatus) {
                    try {
                        Timber.d("Pubnub status $status")
                        emitter.onNext(client to status)
                    } catch (e: Exception) {
                        e.safeLog()
                    }

                }

                override fun message(pubnub: PubNub?, message: PNMessageResult?) {

                }

                override fun presence(pubnub: PubNub?, presence: PNPresenceEventResult?) {

                }
            }

            pubnub.addListener(pubnubCallback)

            emitter.setCancellable {
                pubnub.removeListener(pubnubCallback)
            }
        }
    }
}

/*
 * Root screen that picks between login and the signed-in flow from the user's login state. On
 * attach it starts timing a session event and subscribes to login state on the main thread. For
 * each state that differs from the last one routed, it either sets up the logged-out screen or the
 * logged-in one in a child router on the container view. Logged out means dropping plan channels,
 * showing login and deleting the local session. Logged in means showing the next on-boarding
 * screen or home. Detaching records the timed event and flushes it.
 */
package io.vina.screen.root

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bluelinelabs.conductor.RouterTransaction
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.safeLog
import io.vina.screen.home.HomeController
import io.vina.screen.login.LoginController
import io.vina.screen.onboarding.OnBoardingNavigator
import io.vina.screen.plans.domain.PlansNotifications
import io.vina.service.user.UserLoginState
import io.vina.service.user.UserService
import io.vina.state.VinaLoginState
import javax.inject.Inject
import studio.welvador.lib.conductor.BaseController

class MainController(args: Bundle? = null) : BaseController(args), OnBoardingNavigator {

    @Inject internal lateinit var loginState: UserLoginState
    @Inject internal lateinit var userService: UserService
    @Inject internal lateinit var plansNotifications: PlansNotifications
    @Inject internal lateinit var mixpanel: MixpanelAPI
    @Inject internal lateinit var onBoardingTransactionProvider: OnBoardingTransactionProvider

    /**
     * Set in onAttach; childRouter() reads it, so routing must run after attach.
     */
    lateinit var root: ViewGroup

    /**
     * The login state last routed for. Each attach subscribes anew, so a state equal to it (the
     * activity stopped and started) keeps the navigation, as distinctUntilChanged does within one
     * subscription.
     */
    private var routedState: VinaLoginState? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
            inflater.inflate(R.layout.view_container, container, false)

    override fun onInject(activityComponent: ActivityComponent) =
            activityComponent.newMainSubcomponent().inject(this)

    override fun onAttach(view: View) {
        super.onAttach(view)

        root = view.findViewById(R.id.view_container) as FrameLayout
        // Mixpanel's timeEvent starts a timer that the track call in onDetach completes with the
        // session's duration.
        mixpanel.timeEvent("User Session")

        loginState.loginState
                .bindToLifecycle(view)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    if (state == routedState) return@subscribe
                    routedState = state
                    if (!state.isLoggedIn) {
                        onUserLoggedOut(view)
                    } else onUserLoggedIn()
                }, ::safeLog)

    }

    override fun onDetach(view: View) {
        mixpanel.track("User Session")
        mixpanel.flush()
        super.onDetach(view)
    }

    /**
     * The child router consumes back first; the base handling runs only when it declines.
     */
    override fun handleBack(): Boolean = childRouter().handleBack() || super.handleBack()

    private fun onUserLoggedOut(view: View) {
        Log.d("MAIN-CONTROLLER", "onUserLoggedOut()")
        plansNotifications.unsubscribePlanChannels()
        getChildRouter(view.findViewById(R.id.view_container) as FrameLayout)
                .setRoot(RouterTransaction.with(LoginController(args)))
        // Success is ignored and errors are logged. The call is bound to this controller's
        // lifecycle.
        userService.deleteLocalSession()
                .bindToLifecycle(this)
                .subscribe({}, ::safeLog)
    }

    private fun onUserLoggedIn() {
        Log.d("MAIN-CONTROLLER", "onUserLoggedIn()")
        childRouter()
                .setRoot(onBoardingTransactionProvider.next() ?: RouterTransaction.with(HomeController(args)))
    }

    /**
     * Each call reroots the child router at the next on-boarding screen, or at home once none
     * remain.
     */
    override fun nextOnBoardingScreen() {
        onUserLoggedIn()
    }

    private fun childRouter() = getChildRouter(root)

}

/*
 * Builds the login screen by inflating its layout, hosting an image pager in a child router and
 * routing user actions to the view model. Dependencies come from a login subcomponent built from
 * the activity component. On each attach it records a screen view and sets debounced listeners on
 * the login and no-Facebook buttons. While the view stays attached, it also retries login whenever
 * the shared reactivatedAccountEvent emits.
 */
package io.vina.screen.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import com.bluelinelabs.conductor.RouterTransaction
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.subjects.PublishSubject
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import io.vina.extensions.event
import io.vina.screen.login.dagger.LoginScreenComponent
import io.vina.screen.login.dagger.LoginScreenModule
import io.vina.screen.login.viewpager.LoginViewPagerController
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController

class LoginController(args: Bundle? = null)
    : InjectableRxViewModelController<LoginViewModel, LoginScreenComponent>(args) {

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.screen_login, container, false)

        loadPagerView(view)

        return view
    }

    override fun createComponent(activityComponent: ActivityComponent): LoginScreenComponent
            = activityComponent.newLoginSubcomponent(LoginScreenModule(this))

    override fun onInject(component: LoginScreenComponent) {
        component.injectLoginController(this)
    }

    private fun loadPagerView(view: View) {
        val container = view.findViewById(R.id.loginImagePagerContainer) as FrameLayout

        // Turning off popping of the last view keeps the pager root in place on back, so the
        // container is never left empty.
        getChildRouter(container) // Notice we're using the child router
                .setPopsLastView(false)
                .setRoot(RouterTransaction.with(LoginViewPagerController()))
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        viewModel.trackLoginView()

        // Retry the login once a deactivated account has been reactivated
        reactivatedAccountEvent
                .bindToLifecycle(view)
                .flatMapSingle { viewModel.retryLogin() }
                .subscribe(
                        { user -> viewModel.finishLogin(user) },
                        { e -> viewModel.handleLoginError(e, view.context) })


        (view.findViewById(R.id.loginButton) as ImageButton).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = viewModel.onLoginClick(view)
        })

        (view.findViewById(R.id.noFacebookButton) as Button).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) = viewModel.onNoFacebookClick(view)
        })
    }
}

/**
 * Being a PublishSubject, it does not replay, so emissions made while no login view is attached
 * are lost.
 */
val reactivatedAccountEvent: PublishSubject<Unit> = event()

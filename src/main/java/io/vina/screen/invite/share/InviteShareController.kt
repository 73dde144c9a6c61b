/*
 * Drives the invite-sharing screen, with navigation that depends on the onboarding flag. The
 * controller builds its Dagger subcomponent from the activity component, passing itself in through
 * InviteShareModule so the graph can supply this instance, and then injects itself. The share
 * actions themselves live in InviteShareViewModel. Outside onboarding, the screen shows a back
 * arrow, back presses go through the base handling, and finish switches home to the profile.
 * During onboarding, it adds no arrow, declines back handling, and finish replaces the whole stack
 * with a fresh home screen.
 */
package io.vina.screen.invite.share

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.extensions.DebouncingOnClickListener
import io.vina.screen.home.HomeController
import io.vina.screen.home.HomeView
import io.vina.screen.home.mainView
import io.vina.screen.invite.share.dagger.InviteShareComponent
import io.vina.screen.invite.share.dagger.InviteShareModule
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController

class InviteShareController(
        val onboarding: Boolean = false,
        args: Bundle? = null
) : InjectableRxViewModelController<InviteShareViewModel, InviteShareComponent>(args) {
    override fun onInject(component: InviteShareComponent) {
        component.injectInviteController(this)
    }

    override fun createComponent(activityComponent: ActivityComponent): InviteShareComponent {
        return activityComponent.newInviteShareComponent(InviteShareModule(this))
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_invite_share, container, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Only outside onboarding does this code give the toolbar a back arrow and a pop-on-tap
        // listener.
        if (!onboarding) {
            val toolbar: Toolbar = view.findViewById(R.id.toolbar)
            toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back_black_24dp)
            toolbar.setNavigationOnClickListener {
                router?.popCurrentController()
            }
        }
        val finishButton: Button = view.findViewById(R.id.finish)
        finishButton.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                if (!onboarding) {
                    mainView.onNext(HomeView.Profile)
                } else {
                    // setRoot discards the entire back stack, so after finishing onboarding the
                    // user cannot navigate back to this screen or the ones before it.
                    router.setRoot(RouterTransaction.with(HomeController()))
                }
            }

        })
    }

    override fun handleBack(): Boolean {
        if (!onboarding) {
            return super.handleBack()
        }
        // During onboarding this reports back as not handled here and skips super.handleBack()
        // entirely.
        return false
    }
}

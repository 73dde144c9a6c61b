/*
 * Shows the Facebook invite layout as a Conductor controller with a view model. createComponent
 * builds a dagger component from the activity's component and a module holding this controller,
 * and onInject uses that component to inject into it. Outside onboarding, the toolbar gets a back
 * arrow that pops the controller, and back presses take the default handling. During onboarding,
 * back presses are left to other handlers.
 */
package io.vina.screen.invite.facebook

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.screen.invite.facebook.dagger.InviteFacebookComponent
import io.vina.screen.invite.facebook.dagger.InviteFacebookModule

import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController

class InviteFacebookController(
        val onboarding: Boolean = false,
        args: Bundle? = null
): InjectableRxViewModelController<InviteFacebookViewModel, InviteFacebookComponent>(args) {

    /**
     * The component passed in is the one built by createComponent below.
     */
    override fun onInject(component: InviteFacebookComponent) {
        component.injectInviteController(this)
    }

    override fun createComponent(activityComponent: ActivityComponent): InviteFacebookComponent =
            activityComponent.newInviteFacebookComponent(
                    InviteFacebookModule(this)
            )


    override fun createView(inflater: LayoutInflater, container: ViewGroup): View =
            inflater.inflate(R.layout.screen_invite_fb, container, false)

    override fun onAttach(view: View) {
        super.onAttach(view)
        if (!onboarding) {
            view.findViewById<Toolbar>(R.id.toolbar)
                    .apply {
                        navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
                        setNavigationOnClickListener {
                            // router can be null while the controller isn't attached, and the safe
                            // call then skips the pop.
                            router?.popCurrentController()
                        }
                    }
        }
    }

    // During onboarding the back press is not handled here.
    override fun handleBack(): Boolean {
        if (!onboarding) {
            return super.handleBack()
        }
        // Returning false marks the press as not consumed, so it passes on to the next handler.
        return false
    }
}

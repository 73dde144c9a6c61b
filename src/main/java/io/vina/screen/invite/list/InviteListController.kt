/*
 * Runs the invite list screen. It builds its Dagger subcomponent from the activity component,
 * injects itself, inflates the layout, and changes back navigation based on the onboarding flag.
 * During onboarding the toolbar gets no arrow and back presses are reported as unhandled.
 * Otherwise the arrow pops this controller and back presses go to the superclass.
 */
package io.vina.screen.invite.list

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.screen.invite.list.dagger.InviteListComponent
import io.vina.screen.invite.list.dagger.InviteListModule
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController

class InviteListController(
        val onboarding: Boolean = false,
        args: Bundle? = null) : InjectableRxViewModelController<InviteListViewModel, InviteListComponent>(args) {

    override fun onInject(component: InviteListComponent) {
        component.injectInviteController(this)
    }

    override fun createComponent(activityComponent: ActivityComponent): InviteListComponent {
        // The module receives this controller so the graph can supply it.
        return activityComponent.newInviteListComponent(
                InviteListModule(this))
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_invite_list, container, false)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // Outside onboarding the screen gets a back arrow that pops it
        if (!onboarding) {
            view
                    .findViewById<Toolbar>(R.id.toolbar)
                    .apply {
                        navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
                        // The safe call skips the pop while no router is attached.
                        setNavigationOnClickListener { router?.popCurrentController() }
                    }
        }
    }

    override fun handleBack(): Boolean {
        // Returning false leaves the press unconsumed by this controller during onboarding.
        return if (onboarding) {
            false
        } else {
            super.handleBack()
        }
    }
}

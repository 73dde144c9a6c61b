/*
 * Shows the screen that asks for contact access and decides where to go once the system answers.
 * The onboarding flag set at construction changes navigation. Outside onboarding the toolbar gets
 * a back arrow and back presses go to the base class; during onboarding neither happens.
 * createComponent builds the Dagger subcomponent from a module wrapping this controller, and
 * onInject lets that component fill the controller's dependencies.
 */
package io.vina.screen.invite.rights

import android.Manifest
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.R
import io.vina.activity.ActivityComponent
import io.vina.permissions.PermissionRequest
import io.vina.screen.invite.list.InviteListController
import io.vina.screen.invite.rights.dagger.InviteRightsComponent
import io.vina.screen.invite.rights.dagger.InviteRightsModule
import io.vina.shared.ConductorPermissionDispatcher
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController
import timber.log.Timber

class InviteRightsController(val onboarding: Boolean = false, args: Bundle? = null)
    : InjectableRxViewModelController<InviteRightsViewModel, InviteRightsComponent>(args) {


    override fun onInject(component: InviteRightsComponent) {
        component.injectInviteController(this)
    }

    override fun createComponent(activityComponent: ActivityComponent) =
            activityComponent.newInviteSubcomponent(InviteRightsModule(this))

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.screen_invite_rights, container, false)
    }


    override fun onAttach(view: View) {
        super.onAttach(view)

        // Only outside onboarding does the toolbar get a back arrow, which pops this controller.
        if (!onboarding) {
            val toolBar = view.findViewById<Toolbar>(R.id.toolbar)
            toolBar.navigationIcon = ContextCompat.getDrawable(toolBar.context, R.drawable.ic_arrow_back_black_24dp)

            toolBar.setNavigationOnClickListener {
                router?.popCurrentController()
            }
        }
    }

    /**
     * Builds a new READ_CONTACTS request and feeds it the system result. On grant it pushes the
     * contact list with the same onboarding flag. MUST_REQUEST and RATIONALE both ask again, while
     * NEVER or any other state only logs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val permissionRequest = PermissionRequest.create(ConductorPermissionDispatcher(this),
                Manifest.permission.READ_CONTACTS).also {

            it.onRequestPermissionsResult(requestCode, permissions, grantResults)

            if (it.hasPermission()) {
                router.pushController(RouterTransaction.with(InviteListController(onboarding)))
            } else {
                when (it.state()) {
                    PermissionRequest.State.MUST_REQUEST -> {
                        it.executeRequest()
                    }

                    PermissionRequest.State.RATIONALE -> {
                        it.executeRequest()
                    }

                    PermissionRequest.State.NEVER -> {
                        Timber.i("PERMISSION DISABLED")
                    }

                    else -> {
                        Timber.i("PERMISSION DISABLED")
                    }
                }
            }
        }
    }

    /**
     * During onboarding the back press is reported as not handled, and the base class is never
     * consulted.
     */
    override fun handleBack(): Boolean {
        return if (onboarding) false else super.handleBack()
    }

}

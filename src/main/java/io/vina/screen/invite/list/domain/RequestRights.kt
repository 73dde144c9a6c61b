/*
 * Carries out the two choices of the contact rights screen through the injected
 * InviteRightsController: asking for READ_CONTACTS, or skipping straight to the share screen.
 */
package io.vina.screen.invite.list.domain

import android.Manifest
import com.bluelinelabs.conductor.RouterTransaction
import io.vina.permissions.PermissionRequest
import io.vina.screen.invite.rights.InviteRightsController
import io.vina.screen.invite.share.InviteShareController
import io.vina.shared.ConductorPermissionDispatcher
import studio.welvador.lib.dagger.ControllerScope
import javax.inject.Inject

@ControllerScope
class RequestRights @Inject constructor(private val controller: InviteRightsController) {


    fun requestContactRights() {
        PermissionRequest.create(ConductorPermissionDispatcher(controller), Manifest.permission.READ_CONTACTS)
                .executeRequest()
    }

    /**
     * Passes the controller's onboarding flag on to the share screen and bypasses the contact list
     * entirely.
     */
    fun skipContactRights() {
        controller.router.pushController(RouterTransaction.with(InviteShareController(controller.onboarding)))
    }
}

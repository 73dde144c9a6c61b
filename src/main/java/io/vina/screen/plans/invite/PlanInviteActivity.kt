/*
 * Hosts the plan-invite screen, building its Dagger component from the application graph and
 * starting a controller built from the launch extras.
 */
package io.vina.screen.plans.invite

import android.os.Bundle

import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.plans.invite.dagger.PlanInviteActivityComponent

class PlanInviteActivity : VinaActivity<PlanInviteActivityComponent>() {

    override fun createComponent(): PlanInviteActivityComponent {
        // Throws if the application is not VinaApp or its graph is null.
        return (application as? VinaApp)
                ?.graph
                ?.newPlanInviteActivityComponent()
                ?: throw IllegalStateException("Wrong application class in RsvpActivity")
    }

    override fun defaultController(extras: Bundle?): PlanInviteController {
        return PlanInviteController(extras)
    }
}

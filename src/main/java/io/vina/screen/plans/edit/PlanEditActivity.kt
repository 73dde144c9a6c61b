/*
 * Hosts plan editing. It builds its Dagger component from the application graph and starts with a
 * PlanEditController given the launch extras.
 */
package io.vina.screen.plans.edit

import android.os.Bundle
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.plans.edit.dagger.PlanEditActivityComponent

const val planEditPlanId = "plan-edit-plan-id"
const val planEditCategory = "plan-edit-category"

class PlanEditActivity : VinaActivity<PlanEditActivityComponent>() {

    override fun createComponent(): PlanEditActivityComponent {
        // Fails at creation with IllegalStateException whenever the application is not a VinaApp.
        val app = application as? VinaApp
                ?: throw IllegalStateException("Wrong application class in RsvpActivity")

        return app.graph.newPlanEditActivityComponent()
    }

    override fun defaultController(extras: Bundle?): PlanEditController {
        return PlanEditController(extras)
    }
}

/*
 * Hosts the new-plan flow. It builds its Dagger subcomponent from the app graph, using a module
 * bound to this activity. It then starts NewPlanActivityController with the launch extras as the
 * root controller.
 */
package io.vina.screen.plans.newplan

import android.os.Bundle
import io.vina.app.VinaApp
import io.vina.base.VinaActivity
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent
import io.vina.screen.plans.newplan.dagger.NewPlanActivityModule

class NewPlanActivity : VinaActivity<NewPlanActivityComponent>() {

    override fun createComponent(): NewPlanActivityComponent {
        // Any other application class fails here at once rather than giving a null graph.
        val app = application as? VinaApp
                ?: throw IllegalStateException("Wrong application class in MyVinasActivity")
        return app.graph.newNewPlanActivitySubcomponent(NewPlanActivityModule(this))
    }

    override fun defaultController(extras: Bundle?) = NewPlanActivityController(extras)
}

/*
 * Supplies the activity passed in at construction as an activity-scoped binding, plus its
 * Conductor router, which is read from the activity on each request.
 */
package io.vina.screen.plans.newplan.dagger

import com.bluelinelabs.conductor.Router
import dagger.Module
import dagger.Provides
import io.vina.screen.plans.newplan.NewPlanActivity
import studio.welvador.lib.dagger.ActivityScope

/**
 * Module with everything related to the Plan screen
 *
 */
@Module
class NewPlanActivityModule(val activity: NewPlanActivity){

    @Provides @ActivityScope
    fun provideMyVinasActivity(): NewPlanActivity {
        return activity
    }

    @Provides
    fun provideRouter(): Router = activity.router

}

/*
 * Declares the activity-scoped Dagger subcomponent for the new-plan screen, built from
 * NewPlanActivityModule. Its inject methods fill the fields of the activity and of the root, goal,
 * place and sent controllers. The date, people and summary screens get their own child
 * subcomponents from the factory methods, so those children can also use this graph's bindings.
 */
package io.vina.screen.plans.newplan.dagger

import dagger.Subcomponent
import io.vina.screen.plans.newplan.NewPlanActivity
import io.vina.screen.plans.newplan.NewPlanActivityController
import io.vina.screen.plans.newplan.datetime.NewPlanDateComponent
import io.vina.screen.plans.newplan.goal.NewPlanGoalController
import io.vina.screen.plans.newplan.people.NewPlanPeopleComponent
import io.vina.screen.plans.newplan.place.NewPlanPlaceController
import io.vina.screen.plans.newplan.sent.NewPlanSentController
import io.vina.screen.plans.newplan.summary.NewPlanSummaryComponent
import studio.welvador.lib.dagger.ActivityScope

/**
 * Plan screen Dagger component
 *
 */
@Subcomponent(modules = [NewPlanActivityModule::class])
@ActivityScope
interface NewPlanActivityComponent {
    // Injections
    fun inject(controller: NewPlanActivityController)
    fun inject(controller: NewPlanGoalController)
    fun inject(activity: NewPlanActivity)
    fun inject(controller: NewPlanPlaceController)
    fun inject(controller: NewPlanSentController)

    // Subcomponents
    fun newPlanDate(): NewPlanDateComponent
    fun newPeople(): NewPlanPeopleComponent
    fun newSummary(): NewPlanSummaryComponent
}

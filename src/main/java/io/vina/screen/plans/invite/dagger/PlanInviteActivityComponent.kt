/*
 * Dagger subcomponent in activity scope whose one inject method fills PlanInviteController's
 * injected fields.
 */
package io.vina.screen.plans.invite.dagger

import dagger.Subcomponent
import io.vina.screen.plans.invite.PlanInviteController
import studio.welvador.lib.dagger.ActivityScope

@Subcomponent
@ActivityScope
interface PlanInviteActivityComponent {

    fun inject(controller: PlanInviteController)
}

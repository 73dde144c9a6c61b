/*
 * Dagger subcomponent scoped to one activity that injects both the RSVP activity and its
 * controller.
 */
package io.vina.screen.plans.rspv.dagger

import dagger.Subcomponent
import io.vina.screen.plans.rspv.RsvpActivity
import io.vina.screen.plans.rspv.RsvpController
import studio.welvador.lib.dagger.ActivityScope

@Subcomponent
@ActivityScope
interface RsvpActivityComponent {
    fun inject(activity: RsvpActivity)

    fun inject(controller: RsvpController)
}

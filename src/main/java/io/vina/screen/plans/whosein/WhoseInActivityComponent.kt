/*
 * Activity-scoped Dagger subcomponent that injects WhoseInActivityController and also serves as
 * that controller's component.
 */
package io.vina.screen.plans.whosein

import dagger.Subcomponent
import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
@Subcomponent
interface WhoseInActivityComponent {

    fun inject(controller: WhoseInActivityController)
}

/*
 * Controller-scoped Dagger subcomponent that injects AccountCommunitiesController; it is created
 * from the activity component.
 */
package io.vina.screen.account.communities.dagger

import dagger.Subcomponent
import io.vina.screen.account.communities.AccountCommunitiesController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface AccountCommunitiesSubcomponent {
    fun inject(controller: AccountCommunitiesController)
}

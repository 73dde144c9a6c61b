/*
 * Dagger subcomponent for the communities activity: it injects the activity and creates the
 * controller subcomponent, which shares AccountCommunitiesActivityModule's bindings.
 */
package io.vina.screen.account.communities.dagger

import dagger.Subcomponent
import io.vina.screen.account.communities.AccountCommunitiesActivity
import studio.welvador.lib.dagger.ActivityScope

@Subcomponent(modules = arrayOf(AccountCommunitiesActivityModule::class))
@ActivityScope
interface AccountCommunitiesActivityComponent {
    fun inject(activity: AccountCommunitiesActivity)
    fun newAccountCommunitiesSubcomponent(): AccountCommunitiesSubcomponent
}

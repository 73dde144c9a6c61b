/*
 * Dagger subcomponent at activity scope that injects the profile activity and two overlay
 * controllers using ProfileActivityModule bindings.
 */
package io.vina.screen.profile.dagger

import dagger.Subcomponent
import io.vina.screen.profile.ProfileActivity
import io.vina.screen.profile.overlays.EditOptionController
import io.vina.screen.profile.overlays.StackOptionsController
import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
@Subcomponent(modules = [ProfileActivityModule::class])
interface ProfileActivityComponent {
    fun inject(activity: ProfileActivity)
    /**
     * Child component at controller scope; it sees this component's bindings, such as Router.
     */
    fun profileSubcomponent(): ProfileControllerComponent
    fun inject(controller: EditOptionController)
    fun inject(controller: StackOptionsController)
}

/*
 * Activity-scoped Dagger subcomponent built from DittoScreenActivityModule. It injects the ditto
 * activity and creates the controller-scoped subcomponent that sits beneath it.
 */
package io.vina.screen.stack.ditto.dagger

import dagger.Subcomponent
import io.vina.screen.stack.ditto.activity.DittoScreenActivity
import studio.welvador.lib.dagger.ActivityScope

@Subcomponent(modules = arrayOf(DittoScreenActivityModule::class))
@ActivityScope
interface DittoScreenActivityComponent {
    fun inject(activity: DittoScreenActivity)

    fun newDittoScreenSubcomponent(): DittoScreenSubcomponent
}

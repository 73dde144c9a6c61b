/*
 * Activity-scoped subcomponent built with MyVinasActivityModule. It injects MyVinasActivity and,
 * as a MyVinasComponentProvider, creates MyVinasComponent instances for controllers.
 */
package io.vina.screen.myvinas.dagger

import dagger.Subcomponent

import io.vina.screen.myvinas.activity.MyVinasActivity

import studio.welvador.lib.dagger.ActivityScope

@Subcomponent(
        modules = [MyVinasActivityModule::class]
)
@ActivityScope
interface MyVinasActivityComponent : MyVinasComponentProvider {

    override fun newMyVinasSubcomponent(): MyVinasComponent

    fun inject(activity: MyVinasActivity)

}

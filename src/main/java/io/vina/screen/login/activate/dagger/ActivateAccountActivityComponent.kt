/*
 * Activity-scoped injector built with `ActivateAccountActivityModule`. It injects the activity and
 * creates the controller subcomponent, which inherits these bindings.
 */
package io.vina.screen.login.activate.dagger

import dagger.Subcomponent

import io.vina.screen.login.activate.ActivateAccountActivity

import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
@Subcomponent(modules = [ActivateAccountActivityModule::class])
interface ActivateAccountActivityComponent {
    fun inject(activity: ActivateAccountActivity)

    fun newAccountActivateSubcomponent(): AccountActivateSubcomponent
}

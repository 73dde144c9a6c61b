/*
 * Activity-scoped Dagger subcomponent: it injects AccountEditActivity and creates
 * AccountEditComponent, which can use this module's bindings.
 */
package io.vina.screen.account.edit.dagger

import dagger.Subcomponent
import io.vina.screen.account.edit.AccountEditActivity
import studio.welvador.lib.dagger.ActivityScope

@Subcomponent(modules = arrayOf(AccountEditActivityModule::class))
@ActivityScope
interface AccountEditActivityComponent {
    fun inject(activity: AccountEditActivity)
    fun newAccountEditComponent(): AccountEditComponent
}

/*
 * Controller-scoped subcomponent that fills AccountEditController's @Inject fields.
 */
package io.vina.screen.account.edit.dagger

import dagger.Subcomponent
import io.vina.screen.account.edit.AccountEditController
import studio.welvador.lib.dagger.ControllerScope

@Subcomponent
@ControllerScope
interface AccountEditComponent {
    fun inject(controller: AccountEditController)
}

/*
 * Gives Dagger the edit activity, one instance per activity component. It also provides the
 * activity's Conductor router, read from activity.router on every request.
 */
package io.vina.screen.account.edit.dagger

import com.bluelinelabs.conductor.Router
import dagger.Module
import dagger.Provides
import io.vina.screen.account.edit.AccountEditActivity
import studio.welvador.lib.dagger.ActivityScope

@Module
class AccountEditActivityModule(val activity: AccountEditActivity) {

    @Provides
    @ActivityScope
    fun provideAccountEditActivity(): AccountEditActivity {
        return activity
    }

    @Provides
    fun provideRouter(): Router {
        return activity.router
    }
}

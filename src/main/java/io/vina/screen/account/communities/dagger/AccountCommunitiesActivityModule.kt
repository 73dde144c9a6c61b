/*
 * Gives Dagger the communities activity, both as itself and as Context, plus its Conductor router.
 * The activity and Context are activity scoped, so each component holds one instance. The Router
 * is read from activity.router on each request.
 */
package io.vina.screen.account.communities.dagger

import android.content.Context
import com.bluelinelabs.conductor.Router
import dagger.Module
import dagger.Provides
import io.vina.screen.account.communities.AccountCommunitiesActivity
import studio.welvador.lib.dagger.ActivityScope

@Module
class AccountCommunitiesActivityModule(val activity: AccountCommunitiesActivity) {

    @Provides
    @ActivityScope
    fun provideAccountCommunitiesActivity(): AccountCommunitiesActivity {
        return activity
    }

    @Provides
    @ActivityScope
    fun provideContext(): Context {
        return activity
    }

    @Provides
    fun provideRouter(): Router {
        return activity.router
    }
}

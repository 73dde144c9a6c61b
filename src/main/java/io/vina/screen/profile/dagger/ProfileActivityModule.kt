/*
 * Dagger module that hands the activity subcomponent its ProfileActivity and that activity's
 * Router.
 */
package io.vina.screen.profile.dagger

import com.bluelinelabs.conductor.Router
import dagger.Module
import dagger.Provides
import io.vina.screen.profile.ProfileActivity
import studio.welvador.lib.dagger.ActivityScope

@Module
class ProfileActivityModule(val activity: ProfileActivity) {
    @Provides @ActivityScope fun provideProfileActivity(): ProfileActivity = activity
    /**
     * Unscoped, so activity.router is read again for each injection that needs it.
     */
    @Provides fun provideRouter(): Router = activity.router
}

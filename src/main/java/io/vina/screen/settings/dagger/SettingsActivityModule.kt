/*
 * Dagger module that provides the settings activity itself and as Context, both activity-scoped,
 * plus its Conductor router.
 */
package io.vina.screen.settings.dagger

import android.content.Context

import com.bluelinelabs.conductor.Router

import dagger.Module
import dagger.Provides

import io.vina.screen.settings.activity.SettingsActivity

import studio.welvador.lib.dagger.ActivityScope

@Module
class SettingsActivityModule(val activity: SettingsActivity) {

    @ActivityScope
    @Provides
    fun provideSettingsActivity(): SettingsActivity = activity

    @ActivityScope
    @Provides
    fun provideContext(): Context = activity

    /**
     * Unscoped, so each request reads activity.router afresh.
     */
    @Provides
    fun provideRouter(): Router = activity.router
}

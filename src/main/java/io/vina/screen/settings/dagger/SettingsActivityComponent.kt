/*
 * Activity-scoped Dagger subcomponent for the settings screen, configured by
 * SettingsActivityModule.
 */
package io.vina.screen.settings.dagger

import dagger.Subcomponent

import io.vina.screen.settings.SettingsSubcomponent
import io.vina.screen.settings.activity.SettingsActivity

import studio.welvador.lib.dagger.ActivityScope

@ActivityScope
@Subcomponent(modules = [SettingsActivityModule::class])
interface SettingsActivityComponent {
    fun inject(activity: SettingsActivity)
    /**
     * Creates the child component used by the settings controller level.
     */
    fun newSettingsSubcomponent(): SettingsSubcomponent
}

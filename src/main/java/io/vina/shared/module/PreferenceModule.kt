/*
 * Binds the session's stored strings and the stored user over one injected SharedPreferences, all
 * app-scoped. The four StringPreference bindings share one type, so an injection site picks one by
 * its qualifier annotation. The user record is a UserPreference and also receives the JSON:API
 * ResourceConverter.
 */
package io.vina.shared.module

import android.content.SharedPreferences

import com.github.jasminb.jsonapi.ResourceConverter

import dagger.Module
import dagger.Provides

import io.vina.repository.user.UserPreference

import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.dagger.DeviceIdPreference
import studio.welvador.lib.dagger.FacebookTokenPreference
import studio.welvador.lib.dagger.FacebookUidPreference
import studio.welvador.lib.dagger.TokenPreference
import studio.welvador.lib.preference.StringPreference

/**
 * Each preference reads and writes its own key of the app's default SharedPreferences.
 */
@Module
class PreferenceModule {

    @Provides
    @ApplicationScope
    @TokenPreference
    fun provideTokenPreference(sharedPreferences: SharedPreferences): StringPreference =
            StringPreference(sharedPreferences, "token")

    /**
     * Kept under key "facebook_token", apart from the app's own "token" above.
     */
    @Provides
    @ApplicationScope
    @FacebookTokenPreference
    fun provideFacebookTokenPreference(sharedPreferences: SharedPreferences): StringPreference =
            StringPreference(sharedPreferences, "facebook_token")

    /**
     * Kept under key "facebook_uid". The two keys of these neighbouring bindings must stay
     * distinct, or they would overwrite each other.
     */
    @Provides
    @ApplicationScope
    @FacebookUidPreference
    fun provideFacebookUidPreference(sharedPreferences: SharedPreferences): StringPreference =
            StringPreference(sharedPreferences, "facebook_uid")

    /**
     * Kept under key "device_id".
     */
    @Provides
    @ApplicationScope
    @DeviceIdPreference
    fun provideDeviceIdPreference(sharedPreferences: SharedPreferences): StringPreference =
            StringPreference(sharedPreferences, "device_id")

    /**
     * This is the only UserPreference binding, so it needs no qualifier. Beyond SharedPreferences
     * and key "user", it alone takes the ResourceConverter.
     */
    @Provides
    @ApplicationScope
    fun provideUserPreference(sharedPreferences: SharedPreferences, converter: ResourceConverter): UserPreference =
            UserPreference(sharedPreferences, "user", converter)
}

/*
 * Supplies the wrapped activity as both `ActivateAccountActivity` and `Context`, each once per
 * activity scope, plus its router.
 */
package io.vina.screen.login.activate.dagger

import android.content.Context

import com.bluelinelabs.conductor.Router

import dagger.Module
import dagger.Provides

import io.vina.screen.login.activate.ActivateAccountActivity

import studio.welvador.lib.dagger.ActivityScope

@Module
open class ActivateAccountActivityModule(val activity: ActivateAccountActivity) {
    @ActivityScope
    @Provides
    fun provideAccountActivity() = activity

    @ActivityScope
    @Provides
    fun provideContext(): Context = activity

    /**
     * The router provider is unscoped, so the router is read from the activity on every request.
     */
    @Provides
    fun provideRouter(): Router = activity.router
}

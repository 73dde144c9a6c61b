/*
 * Supplies the activity as an activity-scoped binding. The Router is unscoped, so it is read from
 * activity.router each time it is requested.
 */
package io.vina.screen.myvinas.dagger

import com.bluelinelabs.conductor.Router

import dagger.Module
import dagger.Provides

import io.vina.screen.myvinas.activity.MyVinasActivity

import studio.welvador.lib.dagger.ActivityScope

@Module
class MyVinasActivityModule(
        val activity: MyVinasActivity
) {

    @Provides @ActivityScope
    fun provideMyVinasActivity() = activity

    @Provides
    fun provideRouter(): Router = activity.router

}

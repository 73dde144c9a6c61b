/*
 * Dagger module that binds the hosting MainActivity as Context, Activity and MainActivity, exposes
 * its Router, and supplies a shared overlay-close signal.
 */
package io.vina.activity

import android.app.Activity
import android.content.Context

import com.bluelinelabs.conductor.Router

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.PublishSubject

import kotlin.Unit

import studio.welvador.lib.dagger.ActivityScope
import studio.welvador.lib.dagger.CloseOverlay

@Module
class ActivityModule(
    private val activity: MainActivity
) {
    @Provides
    @ActivityScope
    fun provideContext(): Context {
        return activity
    }

    @Provides
    @ActivityScope
    fun provideActivity(): Activity {
        return activity
    }

    @Provides
    @ActivityScope
    fun provideMainActivity(): MainActivity {
        return activity
    }

    /**
     * Unscoped, so the router is read from the activity at each injection rather than cached.
     */
    @Provides
    fun provideRouter(): Router = activity.router

    @Provides
    @ActivityScope
    @CloseOverlay
    fun provideOverlayClose(): PublishSubject<Unit> = PublishSubject.create<Unit>()
}

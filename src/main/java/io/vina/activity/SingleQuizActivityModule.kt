/*
 * Counterpart of ActivityModule for SingleQuizActivity: binds the activity as Context, Activity
 * and its own type and exposes its Router, but provides no overlay-close subject.
 */
package io.vina.activity

import android.app.Activity
import android.content.Context

import com.bluelinelabs.conductor.Router

import dagger.Module
import dagger.Provides

import io.vina.screen.quizzes.activity.SingleQuizActivity

import studio.welvador.lib.dagger.ActivityScope

@Module
class SingleQuizActivityModule(
    private val activity: SingleQuizActivity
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
    fun provideMainActivity(): SingleQuizActivity {
        return activity
    }

    /**
     * Unscoped like ActivityModule's, so each injection reads the activity's current router.
     */
    @Provides
    fun provideRouter(): Router = activity.router
}

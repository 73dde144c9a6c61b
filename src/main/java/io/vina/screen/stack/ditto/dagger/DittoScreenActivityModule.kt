/*
 * Supplies the ditto activity, the same object again as Context, and its router to the activity
 * graph. The first two are cached per activity scope.
 */
package io.vina.screen.stack.ditto.dagger

import android.content.Context
import com.bluelinelabs.conductor.Router
import dagger.Module
import dagger.Provides
import io.vina.screen.stack.ditto.activity.DittoScreenActivity
import studio.welvador.lib.dagger.ActivityScope

@Module
class DittoScreenActivityModule(val activity: DittoScreenActivity) {
    @Provides
    @ActivityScope
    fun provideDittoScreenActivity(): DittoScreenActivity = activity

    @Provides
    @ActivityScope
    fun provideContext(): Context = activity

    /**
     * Unscoped, so each injection reads activity.router again.
     */
    @Provides
    fun provideRouter(): Router = activity.router

}

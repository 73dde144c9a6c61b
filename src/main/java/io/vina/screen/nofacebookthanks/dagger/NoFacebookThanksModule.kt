/*
 * Exposes the NoFacebookThanksController and its host activity as scoped bindings for the thanks
 * subcomponent.
 */
package io.vina.screen.nofacebookthanks.dagger

import android.content.Context
import com.bluelinelabs.conductor.Controller
import dagger.Module
import dagger.Provides
import io.vina.screen.nofacebookthanks.NoFacebookThanksController
import studio.welvador.lib.dagger.ControllerScope

@Module
class NoFacebookThanksModule(private val noFacebookThanksController: NoFacebookThanksController) {

    @Provides
    @ControllerScope
    fun provideContext(): Context? = noFacebookThanksController.activity

    @Provides
    @ControllerScope
    fun provideController(): Controller = noFacebookThanksController

}

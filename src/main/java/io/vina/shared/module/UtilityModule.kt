package io.vina.shared.module

import android.app.Application

import com.calroto.sdk.LayerClient
import com.facebook.login.LoginManager
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import studio.welvador.lib.dagger.ApplicationScope

@Module
class UtilityModule {

    @Provides
    @ApplicationScope
    fun provideLoginManager(): LoginManager = LoginManager.getInstance()

    /**
     * Takes the chat client so that it exists before the first image is asked for; images load by
     * URL or URI.
     */
    @Provides
    @ApplicationScope
    fun providePicasso(application: Application, layerClient: LayerClient): Picasso =
            Picasso.Builder(application).build()
}

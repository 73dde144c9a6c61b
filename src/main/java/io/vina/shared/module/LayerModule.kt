/*
 * Three app-scoped Dagger bindings chain into one another. The package id, marked @LayerClientId,
 * feeds LayerClient.newInstance. That client, the Application and the injected Picasso then fill a
 * new ServiceLocator.
 */
package io.vina.shared.module

import android.app.Application

import com.calroto.sdk.LayerClient
import com.calroto.xdk.ui.ServiceLocator
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.vina.BuildConfig
import io.vina.screen.chat.domain.VinaPicassoImageCacheWrapper

import studio.welvador.lib.dagger.ApplicationScope
import studio.welvador.lib.dagger.LayerClientId

/**
 * One chat client for the whole app; the UI kit's service locator shares it and draws images
 * through the app's Picasso.
 */
@Module
class LayerModule {

    /**
     * The id is BuildConfig.APPLICATION_ID. The qualifier keeps this String apart from any other
     * String binding in the graph.
     */
    @Provides
    @ApplicationScope
    @LayerClientId
    fun provideLayerClientId(): String = BuildConfig.APPLICATION_ID

    /**
     * Application scope makes newInstance run once per component, so every injection of
     * LayerClient gets this instance.
     */
    @Provides
    @ApplicationScope
    fun provideLayerClient(application: Application, @LayerClientId clientId: String): LayerClient =
            LayerClient.newInstance(application, clientId)

    /**
     * The properties are set inside apply before the locator is returned, so no consumer sees it
     * unfilled.
     */
    @Provides
    @ApplicationScope
    fun provideServiceLocator(application: Application, client: LayerClient, picasso: Picasso): ServiceLocator =
            ServiceLocator().apply {
                appContext = application
                layerClient = client
                imageCacheWrapper = VinaPicassoImageCacheWrapper(picasso)
            }
}

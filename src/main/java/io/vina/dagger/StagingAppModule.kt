/*
 * Supplies the staging API and photo-service base URLs as qualified strings; every other binding
 * comes from AppModule.
 */
package io.vina.dagger

import dagger.Module
import dagger.Provides

import io.vina.app.AppModule

import studio.welvador.lib.dagger.Endpoint
import studio.welvador.lib.dagger.InstagramEndpoint

@Module(includes = [AppModule::class])
class StagingAppModule {
    /**
     * The qualifiers keep these two String bindings apart; without them Dagger would reject
     * duplicate String providers.
     */
    @Provides @Endpoint fun provideEndpoint() = "https://api.app-backend.example/api/v1/"
    @Provides @InstagramEndpoint fun provideInstagramEndpoint() = "https://api.instagram.com/v1/"
}

/*
 * Dagger module that supplies the location services' dependencies, each in ControllerScope so that
 * one instance is shared within a controller's component. The ObjectMapper and OkHttpClient carry
 * the LocationJson and LocationHttp qualifiers, which LocationGeocoder's constructor asks for.
 */
package io.vina.service.location

import com.fasterxml.jackson.databind.ObjectMapper

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import studio.welvador.lib.dagger.ControllerScope
import studio.welvador.lib.dagger.LocationHttp
import studio.welvador.lib.dagger.LocationJson

@Module
class LocationServiceModule {

    @Provides
    @ControllerScope
    internal fun provideFacebookLocationProvider(): FacebookLocationRequest {
        return FacebookLocationRequest()
    }

    @Provides
    @ControllerScope
    @LocationJson
    internal fun provideJson(): ObjectMapper {
        return ObjectMapper()
    }

    @Provides
    @ControllerScope
    @LocationHttp
    internal fun provideHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }
}

package io.vina.shared.module

import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub

import dagger.Module
import dagger.Provides

import studio.welvador.lib.dagger.ApplicationScope

/**
 * The project's PubNub keys are not part of the sources, so the configuration carries none.
 */
@Module
class PubNubModule {

    @Provides
    @ApplicationScope
    fun provideConfiguration(): PNConfiguration = PNConfiguration()

    @Provides
    @ApplicationScope
    fun providePubNub(config: PNConfiguration): PubNub = PubNub(config)
}

package io.vina.shared.module

import android.app.Application

import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.Module
import dagger.Provides

import studio.welvador.lib.dagger.ApplicationScope

@Module
class MixpanelModule {

    /**
     * The project token is not part of the sources; events are kept under an empty one.
     */
    @Provides
    @ApplicationScope
    fun provideMixpanel(app: Application): MixpanelAPI = MixpanelAPI.getInstance(app, "")
}

/*
 * Dagger component for the staging build. It combines the staging app module, which supplies
 * endpoint strings and includes AppModule, with the shared persistence, preference, API, user and
 * messaging modules. It exposes AppGraph's bindings as one graph.
 */
package io.vina.dagger

import dagger.Component

import io.vina.app.AppGraph
import io.vina.shared.module.ApiModule
import io.vina.shared.module.LayerModule
import io.vina.shared.module.MixpanelModule
import io.vina.shared.module.PersistenceModule
import io.vina.shared.module.PhoneNumberModule
import io.vina.shared.module.PreferenceModule
import io.vina.shared.module.PubNubModule
import io.vina.shared.module.UserModule
import io.vina.shared.module.UtilityModule

import studio.welvador.lib.dagger.ApplicationScope

@Component(modules = [
    StagingAppModule::class,
    LayerModule::class,
    PersistenceModule::class,
    PreferenceModule::class,
    ApiModule::class,
    UtilityModule::class,
    UserModule::class,
    PhoneNumberModule::class,
    PubNubModule::class,
    MixpanelModule::class
])
/**
 * Bindings marked ApplicationScope get one instance for the lifetime of this component.
 */
@ApplicationScope
interface AppComponent : AppGraph

/*
 * Builds a PubNub client by passing the PNConfiguration from the injected provider to
 * PubNubModule.providePubNub. The module and configuration provider are fixed at construction; no
 * client is cached here.
 */
package io.vina.shared.module;

import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PubNubModule_ProvidePubNubFactory implements Factory<PubNub> {
  private final PubNubModule module;

  private final Provider<PNConfiguration> configProvider;

  public PubNubModule_ProvidePubNubFactory(PubNubModule module, Provider<PNConfiguration> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public PubNub get() {
    // The configuration is pulled from configProvider on each call, so whether calls share one
    // PNConfiguration depends on that provider; a null client throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.providePubNub(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubNub> create(PubNubModule module, Provider<PNConfiguration> configProvider) {
    return new PubNubModule_ProvidePubNubFactory(module, configProvider);
  }
}

/*
 * Hands out the PNConfiguration from PubNubModule.provideConfiguration, which takes no injected
 * inputs. The module is the only state held.
 */
package io.vina.shared.module;

import com.pubnub.api.PNConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PubNubModule_ProvideConfigurationFactory implements Factory<PNConfiguration> {
  private final PubNubModule module;

  public PubNubModule_ProvideConfigurationFactory(PubNubModule module) {
    this.module = module;
  }

  @Override
  public PNConfiguration get() {
    // The module is called anew on every get(); a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PNConfiguration> create(PubNubModule module) {
    return new PubNubModule_ProvideConfigurationFactory(module);
  }
}

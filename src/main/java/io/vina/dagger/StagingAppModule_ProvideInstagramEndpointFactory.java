/*
 * Supplies Dagger with the string from the staging module's provideInstagramEndpoint, calling it
 * afresh on each get, and throws NullPointerException with the given message when that method
 * returns null.
 */
package io.vina.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StagingAppModule_ProvideInstagramEndpointFactory implements Factory<String> {
  private final StagingAppModule module;

  public StagingAppModule_ProvideInstagramEndpointFactory(StagingAppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideInstagramEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(StagingAppModule module) {
    return new StagingAppModule_ProvideInstagramEndpointFactory(module);
  }
}

/*
 * Dagger Factory that supplies the client id string from LayerModule.provideLayerClientId, with no
 * other dependencies; it throws a NullPointerException if the module returns null.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayerModule_ProvideLayerClientIdFactory implements Factory<String> {
  private final LayerModule module;

  public LayerModule_ProvideLayerClientIdFactory(LayerModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideLayerClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(LayerModule module) {
    return new LayerModule_ProvideLayerClientIdFactory(module);
  }
}

/*
 * Builds a Picasso instance from UtilityModule.providePicasso, giving it the injected Application
 * and LayerClient. The module and both providers are fixed at construction and nothing is cached,
 * so each get() asks both providers and the module again.
 */
package io.vina.shared.module;

import android.app.Application;

import com.calroto.sdk.LayerClient;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final UtilityModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LayerClient> layerProvider;

  public UtilityModule_ProvidePicassoFactory(UtilityModule module, Provider<Application> applicationProvider,
      Provider<LayerClient> layerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.layerProvider = layerProvider;
  }

  @Override
  public Picasso get() {
    // Application is fetched before LayerClient, as Java evaluates arguments left to right; if
    // either provider throws, the module is not reached, and a null Picasso throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePicasso(applicationProvider.get(), layerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(UtilityModule module, Provider<Application> applicationProvider,
      Provider<LayerClient> layerProvider) {
    return new UtilityModule_ProvidePicassoFactory(module, applicationProvider, layerProvider);
  }
}

/*
 * Dagger Factory that supplies a ServiceLocator from LayerModule. get() resolves the Application,
 * a LayerClient and a Picasso image loader from their providers, in that order, and passes them to
 * provideServiceLocator. A null result is rejected with a NullPointerException carrying the
 * message shown.
 */
package io.vina.shared.module;

import android.app.Application;

import com.calroto.sdk.LayerClient;
import com.calroto.xdk.ui.ServiceLocator;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayerModule_ProvideServiceLocatorFactory implements Factory<ServiceLocator> {
  private final LayerModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<LayerClient> clientProvider;
  private final Provider<Picasso> picassoProvider;

  public LayerModule_ProvideServiceLocatorFactory(
      LayerModule module,
      Provider<Application> applicationProvider,
      Provider<LayerClient> clientProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ServiceLocator get() {
    // This class keeps no instance between calls, so whether callers share one locator depends on
    // how the component scopes this binding.
    return Preconditions.checkNotNull(
        module.provideServiceLocator(
            applicationProvider.get(), clientProvider.get(), picassoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceLocator> create(
      LayerModule module,
      Provider<Application> applicationProvider,
      Provider<LayerClient> clientProvider,
      Provider<Picasso> picassoProvider) {
    return new LayerModule_ProvideServiceLocatorFactory(
        module, applicationProvider, clientProvider, picassoProvider);
  }
}

/*
 * Dagger Factory that supplies a LayerClient from LayerModule. get() takes the Application and the
 * client id string from their providers and passes them to provideLayerClient. It throws a
 * NullPointerException if the module returns null.
 */
package io.vina.shared.module;

import android.app.Application;

import com.calroto.sdk.LayerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayerModule_ProvideLayerClientFactory implements Factory<LayerClient> {
  private final LayerModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<String> clientIdProvider;

  public LayerModule_ProvideLayerClientFactory(
      LayerModule module,
      Provider<Application> applicationProvider,
      Provider<String> clientIdProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientIdProvider = clientIdProvider;
  }

  @Override
  public LayerClient get() {
    // The Application is resolved before the client id, matching the module method's parameter
    // order, and each get() call reaches the module again.
    return Preconditions.checkNotNull(
        module.provideLayerClient(applicationProvider.get(), clientIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayerClient> create(
      LayerModule module,
      Provider<Application> applicationProvider,
      Provider<String> clientIdProvider) {
    return new LayerModule_ProvideLayerClientFactory(module, applicationProvider, clientIdProvider);
  }
}

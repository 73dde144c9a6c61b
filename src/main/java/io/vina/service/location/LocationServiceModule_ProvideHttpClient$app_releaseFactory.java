/*
 * Exposes the OkHttpClient from LocationServiceModule.provideHttpClient$app_release as a Dagger
 * Factory; the held module is asked again on each get.
 */
package io.vina.service.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class LocationServiceModule_ProvideHttpClient$app_releaseFactory
    implements Factory<OkHttpClient> {
  private final LocationServiceModule module;

  public LocationServiceModule_ProvideHttpClient$app_releaseFactory(
      LocationServiceModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client is rejected at once with the message shown, so callers of get never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideHttpClient$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(LocationServiceModule module) {
    return new LocationServiceModule_ProvideHttpClient$app_releaseFactory(module);
  }
}

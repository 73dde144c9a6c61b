/*
 * Adapts LocationServiceModule's provideFacebookLocationProvider$app_release method into a Dagger
 * Factory of FacebookLocationRequest, calling that module method on every get.
 */
package io.vina.service.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory
    implements Factory<FacebookLocationRequest> {
  private final LocationServiceModule module;

  public LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory(
      LocationServiceModule module) {
    this.module = module;
  }

  @Override
  public FacebookLocationRequest get() {
    // If the module returns null, this throws a NullPointerException with the given message here,
    // rather than failing later where the request is used.
    return Preconditions.checkNotNull(
        module.provideFacebookLocationProvider$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacebookLocationRequest> create(LocationServiceModule module) {
    return new LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory(module);
  }
}

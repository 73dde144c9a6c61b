/*
 * Turns LocationServiceModule.provideJson$app_release into a Factory of ObjectMapper, asking the
 * held module for a mapper on every get.
 */
package io.vina.service.location;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationServiceModule_ProvideJson$app_releaseFactory
    implements Factory<ObjectMapper> {
  private final LocationServiceModule module;

  public LocationServiceModule_ProvideJson$app_releaseFactory(LocationServiceModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    // If the module returns null, this throws at this point, carrying the message below.
    return Preconditions.checkNotNull(
        module.provideJson$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObjectMapper> create(LocationServiceModule module) {
    return new LocationServiceModule_ProvideJson$app_releaseFactory(module);
  }
}

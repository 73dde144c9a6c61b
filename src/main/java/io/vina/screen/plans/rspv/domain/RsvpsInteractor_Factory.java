/*
 * Builds a new RsvpsInteractor on each get() call. It asks the held provider for the Service at
 * that moment, so how long the Service lives is decided by that provider's scoping, not here.
 */
package io.vina.screen.plans.rspv.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class RsvpsInteractor_Factory implements Factory<RsvpsInteractor> {
  private final Provider<Service> serviceProvider;

  public RsvpsInteractor_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RsvpsInteractor get() {
    return new RsvpsInteractor(serviceProvider.get());
  }

  public static Factory<RsvpsInteractor> create(Provider<Service> serviceProvider) {
    return new RsvpsInteractor_Factory(serviceProvider);
  }
}

/*
 * Builds a PlanCommentsInteractor on demand by taking a Service from the held provider and passing
 * it to the constructor, so each get() call returns a new interactor.
 */
package io.vina.screen.plans.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class PlanCommentsInteractor_Factory implements Factory<PlanCommentsInteractor> {
  private final Provider<Service> serviceProvider;

  public PlanCommentsInteractor_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlanCommentsInteractor get() {
    return new PlanCommentsInteractor(serviceProvider.get());
  }

  public static Factory<PlanCommentsInteractor> create(Provider<Service> serviceProvider) {
    return new PlanCommentsInteractor_Factory(serviceProvider);
  }
}

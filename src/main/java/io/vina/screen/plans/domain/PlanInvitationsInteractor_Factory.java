/*
 * Creates PlanInvitationsInteractor objects for dependency injection. Each get() call asks the
 * stored Service provider for its Service and builds a new interactor around it.
 */
package io.vina.screen.plans.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class PlanInvitationsInteractor_Factory implements Factory<PlanInvitationsInteractor> {
  private final Provider<Service> serviceProvider;

  public PlanInvitationsInteractor_Factory(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlanInvitationsInteractor get() {
    return new PlanInvitationsInteractor(serviceProvider.get());
  }

  public static Factory<PlanInvitationsInteractor> create(Provider<Service> serviceProvider) {
    return new PlanInvitationsInteractor_Factory(serviceProvider);
  }
}

/*
 * Builds PlansInteractor objects from a Service and a PlanInvitationsInteractor, each taken from
 * its own provider when get() runs.
 */
package io.vina.screen.plans.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

public final class PlansInteractor_Factory implements Factory<PlansInteractor> {
  private final Provider<Service> serviceProvider;
  private final Provider<PlanInvitationsInteractor> invitationsProvider;

  public PlansInteractor_Factory(Provider<Service> serviceProvider,
      Provider<PlanInvitationsInteractor> invitationsProvider) {
    this.serviceProvider = serviceProvider;
    this.invitationsProvider = invitationsProvider;
  }

  @Override
  public PlansInteractor get() {
    // Both providers are resolved at call time, not at construction. Building this factory
    // therefore creates no Service or invitations interactor; they are only obtained once get() is
    // called.
    return new PlansInteractor(serviceProvider.get(), invitationsProvider.get());
  }

  public static Factory<PlansInteractor> create(Provider<Service> serviceProvider,
      Provider<PlanInvitationsInteractor> invitationsProvider) {
    return new PlansInteractor_Factory(serviceProvider, invitationsProvider);
  }
}

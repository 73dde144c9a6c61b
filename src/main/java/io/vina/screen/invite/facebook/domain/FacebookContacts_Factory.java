/*
 * Builds a new FacebookContacts on each get() from a Service and an RxSchedulers. Both are pulled
 * from their providers when get() runs, not when the factory is constructed.
 */
package io.vina.screen.invite.facebook.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class FacebookContacts_Factory implements Factory<FacebookContacts> {
  private final Provider<Service> serviceProvider;
  private final Provider<RxSchedulers> schedulersProvider;

  public FacebookContacts_Factory(Provider<Service> serviceProvider, Provider<RxSchedulers> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FacebookContacts get() {
    // The providers are read on every call, so each FacebookContacts gets whatever Service and
    // RxSchedulers instances those providers return at that moment.
    return new FacebookContacts(serviceProvider.get(), schedulersProvider.get());
  }

  public static Factory<FacebookContacts> create(Provider<Service> serviceProvider, Provider<RxSchedulers> schedulersProvider) {
    return new FacebookContacts_Factory(serviceProvider, schedulersProvider);
  }
}

/*
 * Supplies FriendsRepository instances to Dagger, built from a Service and an RxSchedulers taken
 * from two stored providers.
 */
package io.vina.screen.login.domain;

import dagger.internal.Factory;

import io.vina.api.Service;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class FriendsRepository_Factory implements Factory<FriendsRepository> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public FriendsRepository_Factory(Provider<Service> serviceProvider, Provider<RxSchedulers> schedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FriendsRepository get() {
    // Both providers are queried on every call, so each call yields a new repository; whether its
    // arguments are shared depends on the providers' own scoping.
    return new FriendsRepository(serviceProvider.get(), schedulersProvider.get());
  }

  public static Factory<FriendsRepository> create(Provider<Service> serviceProvider, Provider<RxSchedulers> schedulersProvider) {
    return new FriendsRepository_Factory(serviceProvider, schedulersProvider);
  }
}

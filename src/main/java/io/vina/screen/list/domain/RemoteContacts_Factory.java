/*
 * Builds RemoteContacts objects from three stored providers. Each get() pulls a Service, an
 * RxSchedulers and a FriendsRepository from them and passes them to the RemoteContacts
 * constructor.
 */
package io.vina.screen.list.domain;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.screen.login.domain.FriendsRepository;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class RemoteContacts_Factory implements Factory<RemoteContacts> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<FriendsRepository> friendsRepoProvider;

  public RemoteContacts_Factory(Provider<Service> serviceProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<FriendsRepository> friendsRepoProvider) {
    this.serviceProvider = serviceProvider;
    this.schedulersProvider = schedulersProvider;
    this.friendsRepoProvider = friendsRepoProvider;
  }

  @Override
  public RemoteContacts get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order. A new RemoteContacts is built on every call.
    return new RemoteContacts(
        serviceProvider.get(), schedulersProvider.get(), friendsRepoProvider.get());
  }

  public static Factory<RemoteContacts> create(
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<FriendsRepository> friendsRepoProvider) {
    return new RemoteContacts_Factory(serviceProvider, schedulersProvider, friendsRepoProvider);
  }
}

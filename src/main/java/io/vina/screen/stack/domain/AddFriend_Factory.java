/*
 * Creates AddFriend objects from four Providers held in final fields: the API Service, Rx
 * schedulers, a friends repository and the user service. The get method reads all four Providers
 * on each call and builds a new AddFriend, and create offers the same construction as a static
 * method.
 */
package io.vina.screen.stack.domain;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class AddFriend_Factory implements Factory<AddFriend> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<FriendsRepository> friendsProvider;

  private final Provider<UserService> userServiceProvider;

  public AddFriend_Factory(Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FriendsRepository> friendsProvider, Provider<UserService> userServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.friendsProvider = friendsProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AddFriend get() {
    // A new AddFriend is built on every call, with arguments in constructor order: service,
    // schedulers, friends repository, user service.
    return new AddFriend(serviceProvider.get(), rxSchedulersProvider.get(), friendsProvider.get(), userServiceProvider.get());
  }

  public static Factory<AddFriend> create(Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FriendsRepository> friendsProvider, Provider<UserService> userServiceProvider) {
    // Same as calling the constructor, with the result typed as Factory<AddFriend>.
    return new AddFriend_Factory(serviceProvider, rxSchedulersProvider, friendsProvider, userServiceProvider);
  }
}

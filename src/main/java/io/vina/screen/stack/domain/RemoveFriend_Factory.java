/*
 * Builds RemoveFriend objects from five Providers: the API Service, Rx schedulers, the friends and
 * matches repositories, and the user service. Compared with AddFriend_Factory, it adds only the
 * matches repository. Each get call reads all five Providers and passes the values to the
 * RemoveFriend constructor.
 */
package io.vina.screen.stack.domain;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class RemoveFriend_Factory implements Factory<RemoveFriend> {
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<FriendsRepository> friendsProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<MatchesRepository> matchesRepositoryProvider;

  public RemoveFriend_Factory(Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FriendsRepository> friendsProvider, Provider<UserService> userServiceProvider,
      Provider<MatchesRepository> matchesRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.friendsProvider = friendsProvider;
    this.userServiceProvider = userServiceProvider;
    this.matchesRepositoryProvider = matchesRepositoryProvider;
  }

  @Override
  public RemoveFriend get() {
    // Arguments follow constructor order: service, schedulers, friends repository, user service,
    // and finally the matches repository. A new RemoveFriend is returned on every call.
    return new RemoveFriend(serviceProvider.get(), rxSchedulersProvider.get(), friendsProvider.get(), userServiceProvider.get(), matchesRepositoryProvider.get());
  }

  public static Factory<RemoveFriend> create(Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FriendsRepository> friendsProvider, Provider<UserService> userServiceProvider,
      Provider<MatchesRepository> matchesRepositoryProvider) {
    // Same as calling the constructor, with the result typed as Factory<RemoveFriend>.
    return new RemoveFriend_Factory(serviceProvider, rxSchedulersProvider, friendsProvider, userServiceProvider, matchesRepositoryProvider);
  }
}

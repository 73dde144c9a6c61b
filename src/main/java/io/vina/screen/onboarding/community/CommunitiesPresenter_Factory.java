/*
 * Creates a CommunitiesPresenter from a UserService, a CacheCommunityRepository and RxSchedulers.
 * The three dependencies are held as Providers and resolved only inside get, so building the
 * factory does not create them. create wraps the constructor so callers can obtain the factory
 * statically.
 */
package io.vina.screen.onboarding.community;

import dagger.internal.Factory;

import io.vina.cache.communities.CacheCommunityRepository;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CommunitiesPresenter_Factory implements Factory<CommunitiesPresenter> {
  private final Provider<UserService> userServiceProvider;

  /**
   * Its type is CacheCommunityRepository, even though the field name mentions only a communities
   * repository.
   */
  private final Provider<CacheCommunityRepository> communitiesRepositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public CommunitiesPresenter_Factory(Provider<UserService> userServiceProvider,
      Provider<CacheCommunityRepository> communitiesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userServiceProvider = userServiceProvider;
    this.communitiesRepositoryProvider = communitiesRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CommunitiesPresenter get() {
    // The order is user service, repository, then schedulers, matching the presenter's
    // constructor; each call yields a separate presenter.
    return new CommunitiesPresenter(userServiceProvider.get(), communitiesRepositoryProvider.get(), schedulersProvider.get());
  }

  public static Factory<CommunitiesPresenter> create(Provider<UserService> userServiceProvider,
      Provider<CacheCommunityRepository> communitiesRepositoryProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new CommunitiesPresenter_Factory(userServiceProvider, communitiesRepositoryProvider, schedulersProvider);
  }
}

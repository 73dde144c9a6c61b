/*
 * Builds CommunityPickerPresenter objects as a Dagger Factory. get() draws a cache community
 * repository, a user service, Rx schedulers and a Mixpanel client from the four stored providers.
 * It passes them to the presenter constructor in that order. create only wraps the providers and
 * resolves none of them, so no dependency is built until get is called.
 */
package io.vina.screen.communitypicker;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.cache.communities.CacheCommunityRepository;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CommunityPickerPresenter_Factory implements Factory<CommunityPickerPresenter> {
  private final Provider<CacheCommunityRepository> repositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public CommunityPickerPresenter_Factory(Provider<CacheCommunityRepository> repositoryProvider,
      Provider<UserService> userServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public CommunityPickerPresenter get() {
    // This method keeps no instance, so each call constructs a new presenter. Any reuse of one
    // presenter has to come from whatever wraps this factory.
    return new CommunityPickerPresenter(repositoryProvider.get(), userServiceProvider.get(),
        schedulersProvider.get(), mixpanelProvider.get());
  }

  public static Factory<CommunityPickerPresenter> create(
      Provider<CacheCommunityRepository> repositoryProvider,
      Provider<UserService> userServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new CommunityPickerPresenter_Factory(repositoryProvider, userServiceProvider, schedulersProvider, mixpanelProvider);
  }
}

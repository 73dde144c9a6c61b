/*
 * Supplies ProfileViewModel instances wired with eleven dependencies: user data, Rx schedulers,
 * the profile and Instagram photo use cases, the friends repository, resources, conversation
 * opening, friend adding, Mixpanel analytics, user reporting and card swiping. The constructor and
 * create only store the providers. Nothing is resolved until get(), which asks each provider once
 * and passes the results to the ProfileViewModel constructor. No result is cached, so each get()
 * returns a separate view model built from dependencies requested at that time.
 */
package io.vina.screen.profile;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.screen.chat.domain.OpenConversation;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.profile.domain.GetInstagramPhotos;
import io.vina.screen.profile.domain.GetProfile;
import io.vina.screen.stack.domain.AddFriend;
import io.vina.screen.stack.domain.SwipeCard;
import io.vina.screen.stack.domain.UserReporter;
import io.vina.service.user.UserProvider;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Holding providers instead of values defers every dependency lookup until get() runs. Building
   * this factory therefore creates none of the dependencies.
   */
  private final Provider<UserProvider> userProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<GetProfile> getProfileProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<GetInstagramPhotos> instagramPhotosProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<OpenConversation> openConversationProvider;

  private final Provider<AddFriend> addFriendProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<UserReporter> userReporterProvider;

  private final Provider<SwipeCard> swipeCardProvider;

  public ProfileViewModel_Factory(Provider<UserProvider> userProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<GetProfile> getProfileProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<GetInstagramPhotos> instagramPhotosProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<OpenConversation> openConversationProvider, Provider<AddFriend> addFriendProvider,
      Provider<MixpanelAPI> mixpanelProvider, Provider<UserReporter> userReporterProvider,
      Provider<SwipeCard> swipeCardProvider) {
    this.userProvider = userProvider;
    this.schedulersProvider = schedulersProvider;
    this.getProfileProvider = getProfileProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.instagramPhotosProvider = instagramPhotosProvider;
    this.resourcesProvider = resourcesProvider;
    this.openConversationProvider = openConversationProvider;
    this.addFriendProvider = addFriendProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.userReporterProvider = userReporterProvider;
    this.swipeCardProvider = swipeCardProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments are evaluated left to right, so userProvider is resolved first and
    // swipeCardProvider last. Their order must follow the ProfileViewModel constructor's parameter
    // list. The eleven types all differ, so swapping two of them is rejected at compile time.
    return new ProfileViewModel(userProvider.get(), schedulersProvider.get(), getProfileProvider.get(), friendsRepositoryProvider.get(), instagramPhotosProvider.get(), resourcesProvider.get(), openConversationProvider.get(), addFriendProvider.get(), mixpanelProvider.get(), userReporterProvider.get(), swipeCardProvider.get());
  }

  /**
   * create takes the providers in the same order as the constructor and only forwards them.
   * Callers must pass them in that order.
   */
  public static Factory<ProfileViewModel> create(Provider<UserProvider> userProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<GetProfile> getProfileProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<GetInstagramPhotos> instagramPhotosProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<OpenConversation> openConversationProvider, Provider<AddFriend> addFriendProvider,
      Provider<MixpanelAPI> mixpanelProvider, Provider<UserReporter> userReporterProvider,
      Provider<SwipeCard> swipeCardProvider) {
    return new ProfileViewModel_Factory(userProvider, schedulersProvider, getProfileProvider, friendsRepositoryProvider, instagramPhotosProvider, resourcesProvider, openConversationProvider, addFriendProvider, mixpanelProvider, userReporterProvider, swipeCardProvider);
  }
}

/*
 * Supplies MyVinasViewModel instances to Dagger from thirteen stored providers, one per
 * constructor parameter. The inputs cover Picasso, Mixpanel, a ResourceProvider, RxSchedulers, a
 * UserProvider, the AddFriend and RemoveFriend actions, the friends and matches repositories,
 * local and remote contacts, GetFacebookVinas and OpenConversation. get() reads every provider and
 * hands the results to the constructor; create() only forwards to this class's constructor.
 */
package io.vina.screen.myvinas;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.chat.domain.OpenConversation;
import io.vina.screen.invite.list.domain.LocalContacts;
import io.vina.screen.list.domain.RemoteContacts;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.myvinas.domain.GetFacebookVinas;
import io.vina.screen.stack.domain.AddFriend;
import io.vina.screen.stack.domain.RemoveFriend;
import io.vina.service.user.UserProvider;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

/**
 * Holds no state besides the providers, so one factory can serve many get() calls; nothing here
 * caches the view model.
 */
public final class MyVinasViewModel_Factory implements Factory<MyVinasViewModel> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<AddFriend> addFriendProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<FriendsRepository> friendsRepoProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<RemoveFriend> removeFriendProvider;

  private final Provider<LocalContacts> localContactsProvider;

  private final Provider<RemoteContacts> remoteContactsProvider;

  private final Provider<GetFacebookVinas> vinasOnFacebookProvider;

  private final Provider<OpenConversation> openConversationProvider;

  private final Provider<MatchesRepository> matchesRepositoryProvider;

  /**
   * Only stores the providers; none is read until get(), so a null or failing provider only
   * surfaces then.
   */
  public MyVinasViewModel_Factory(Provider<Picasso> picassoProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<ResourceProvider> resourcesProvider, Provider<AddFriend> addFriendProvider, Provider<RxSchedulers> schedulersProvider, Provider<FriendsRepository> friendsRepoProvider, Provider<UserProvider> userProvider, Provider<RemoveFriend> removeFriendProvider, Provider<LocalContacts> localContactsProvider, Provider<RemoteContacts> remoteContactsProvider, Provider<GetFacebookVinas> vinasOnFacebookProvider, Provider<OpenConversation> openConversationProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
    this.picassoProvider = picassoProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.resourcesProvider = resourcesProvider;
    this.addFriendProvider = addFriendProvider;
    this.schedulersProvider = schedulersProvider;
    this.friendsRepoProvider = friendsRepoProvider;
    this.userProvider = userProvider;
    this.removeFriendProvider = removeFriendProvider;
    this.localContactsProvider = localContactsProvider;
    this.remoteContactsProvider = remoteContactsProvider;
    this.vinasOnFacebookProvider = vinasOnFacebookProvider;
    this.openConversationProvider = openConversationProvider;
    this.matchesRepositoryProvider = matchesRepositoryProvider;
  }

  @Override
  public MyVinasViewModel get() {
    // Java evaluates these arguments left to right, so providers are read in order from
    // picassoProvider through matchesRepositoryProvider, and any dependency a provider builds on
    // demand is created in that order. Values are passed by position only, so each argument's
    // place must match the MyVinasViewModel constructor's parameter list; a new view model is
    // built on every call.
    return new MyVinasViewModel(picassoProvider.get(), mixpanelProvider.get(), resourcesProvider.get(), addFriendProvider.get(), schedulersProvider.get(), friendsRepoProvider.get(), userProvider.get(), removeFriendProvider.get(), localContactsProvider.get(), remoteContactsProvider.get(), vinasOnFacebookProvider.get(), openConversationProvider.get(), matchesRepositoryProvider.get());
  }

  /**
   * Static entry point that returns a new factory on each call; it adds nothing beyond the
   * constructor.
   */
  public static Factory<MyVinasViewModel> create(Provider<Picasso> picassoProvider, Provider<MixpanelAPI> mixpanelProvider, Provider<ResourceProvider> resourcesProvider, Provider<AddFriend> addFriendProvider, Provider<RxSchedulers> schedulersProvider, Provider<FriendsRepository> friendsRepoProvider, Provider<UserProvider> userProvider, Provider<RemoveFriend> removeFriendProvider, Provider<LocalContacts> localContactsProvider, Provider<RemoteContacts> remoteContactsProvider, Provider<GetFacebookVinas> vinasOnFacebookProvider, Provider<OpenConversation> openConversationProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
    return new MyVinasViewModel_Factory(picassoProvider, mixpanelProvider, resourcesProvider, addFriendProvider, schedulersProvider, friendsRepoProvider, userProvider, removeFriendProvider, localContactsProvider, remoteContactsProvider, vinasOnFacebookProvider, openConversationProvider, matchesRepositoryProvider);
  }
}

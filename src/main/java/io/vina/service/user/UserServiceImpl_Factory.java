/*
 * Assembles UserServiceImpl from twelve providers covering the remote service, analytics, database
 * clearing, Facebook login, Rx schedulers, user and token preferences, and the friends, plans,
 * matches, card stack and community repositories. The create method and the constructor only store
 * the providers. Each get call reads all twelve once, in declaration order, and passes the results
 * by position to the UserServiceImpl constructor. No instance is kept between calls.
 */
package io.vina.service.user;

import com.facebook.login.LoginManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.cache.DatabaseClearDao;
import io.vina.cache.communities.CacheCommunityRepository;
import io.vina.repository.user.UserPreference;
import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.screen.stack.repository.CardStackRepository;

import javax.inject.Provider;

import studio.welvador.lib.preference.StringPreference;
import studio.welvador.lib.rx.RxSchedulers;

public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  private final Provider<Service> serviceProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  /**
   * Supplies the DAO used for database clearing; it is read only when get runs.
   */
  private final Provider<DatabaseClearDao> clearDaoProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<FriendsRepository> friendshipsProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<PlansRepository> plansRepositoryProvider;

  private final Provider<MatchesRepository> matchesRepositoryProvider;

  /**
   * Supplies CardStackRepository, whose own factory builds each repository around a GetCardStack.
   */
  private final Provider<CardStackRepository> cardsRepositoryProvider;

  private final Provider<CacheCommunityRepository> communitiesRepositoryProvider;

  /**
   * The same StringPreference type that ZineController_MembersInjector injects as a token
   * preference.
   */
  private final Provider<StringPreference> tokenPreferenceProvider;

  /**
   * The providers are only stored here and never read, so constructing the factory does not create
   * any dependency.
   */
  public UserServiceImpl_Factory(
      Provider<Service> serviceProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<DatabaseClearDao> clearDaoProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FriendsRepository> friendshipsProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<PlansRepository> plansRepositoryProvider,
      Provider<MatchesRepository> matchesRepositoryProvider,
      Provider<CardStackRepository> cardsRepositoryProvider,
      Provider<CacheCommunityRepository> communitiesRepositoryProvider,
      Provider<StringPreference> tokenPreferenceProvider) {
    this.serviceProvider = serviceProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.clearDaoProvider = clearDaoProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.friendshipsProvider = friendshipsProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.plansRepositoryProvider = plansRepositoryProvider;
    this.matchesRepositoryProvider = matchesRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.communitiesRepositoryProvider = communitiesRepositoryProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
  }

  @Override
  public UserServiceImpl get() {
    // Arguments are evaluated left to right, so the service is obtained first and the token
    // preference last. If one provider throws, the providers after it are never read and no
    // UserServiceImpl is built.
    return new UserServiceImpl(serviceProvider.get(), mixpanelAPIProvider.get(), clearDaoProvider.get(), loginManagerProvider.get(), rxSchedulersProvider.get(), friendshipsProvider.get(), userPreferenceProvider.get(), plansRepositoryProvider.get(), matchesRepositoryProvider.get(), cardsRepositoryProvider.get(), communitiesRepositoryProvider.get(), tokenPreferenceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the twelve providers in the same
   * order.
   */
  public static Factory<UserServiceImpl> create(
      Provider<Service> serviceProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<DatabaseClearDao> clearDaoProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<FriendsRepository> friendshipsProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<PlansRepository> plansRepositoryProvider,
      Provider<MatchesRepository> matchesRepositoryProvider,
      Provider<CardStackRepository> cardsRepositoryProvider,
      Provider<CacheCommunityRepository> communitiesRepositoryProvider,
      Provider<StringPreference> tokenPreferenceProvider) {
    return new UserServiceImpl_Factory(serviceProvider, mixpanelAPIProvider, clearDaoProvider, loginManagerProvider, rxSchedulersProvider, friendshipsProvider, userPreferenceProvider, plansRepositoryProvider, matchesRepositoryProvider, cardsRepositoryProvider, communitiesRepositoryProvider, tokenPreferenceProvider);
  }
}

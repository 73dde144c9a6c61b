/*
 * Supplies PlanPeopleProvider objects built from a FriendsRepository and a MatchesRepository. Each
 * of the two repositories comes from its own provider when get() is called.
 */
package io.vina.screen.plans.domain;

import dagger.internal.Factory;

import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.login.domain.FriendsRepository;

import javax.inject.Provider;

public final class PlanPeopleProvider_Factory implements Factory<PlanPeopleProvider> {
  private final Provider<FriendsRepository> friendsRepoProvider;
  private final Provider<MatchesRepository> matchesRepositoryProvider;

  public PlanPeopleProvider_Factory(
      Provider<FriendsRepository> friendsRepoProvider,
      Provider<MatchesRepository> matchesRepositoryProvider) {
    this.friendsRepoProvider = friendsRepoProvider;
    this.matchesRepositoryProvider = matchesRepositoryProvider;
  }

  @Override
  public PlanPeopleProvider get() {
    // Both providers are resolved on every call, so the new PlanPeopleProvider receives whatever
    // those providers return at that moment, whether shared or fresh. The result itself is never
    // cached here.
    return new PlanPeopleProvider(friendsRepoProvider.get(), matchesRepositoryProvider.get());
  }

  public static Factory<PlanPeopleProvider> create(
      Provider<FriendsRepository> friendsRepoProvider,
      Provider<MatchesRepository> matchesRepositoryProvider) {
    return new PlanPeopleProvider_Factory(friendsRepoProvider, matchesRepositoryProvider);
  }
}

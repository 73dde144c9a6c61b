/*
 * Dagger Factory for the CacheCommunityMembershipDao from PersistenceModule. Each get() obtains
 * the VinaDatabase from databseProvider and hands it to providesCommunitiesMemebershipsDao. A null
 * return is turned into a NullPointerException with the message shown.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.cache.VinaDatabase;
import io.vina.cache.communities.membership.CacheCommunityMembershipDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvidesCommunitiesMemebershipsDaoFactory implements Factory<CacheCommunityMembershipDao> {
  private final PersistenceModule module;
  private final Provider<VinaDatabase> databseProvider;

  public PersistenceModule_ProvidesCommunitiesMemebershipsDaoFactory(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    this.module = module;
    this.databseProvider = databseProvider;
  }

  @Override
  public CacheCommunityMembershipDao get() {
    // The database is resolved on every call, and no DAO is stored in this class, so reuse depends
    // entirely on the module and the provider's scope.
    return Preconditions.checkNotNull(
        module.providesCommunitiesMemebershipsDao(databseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheCommunityMembershipDao> create(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    return new PersistenceModule_ProvidesCommunitiesMemebershipsDaoFactory(module, databseProvider);
  }
}

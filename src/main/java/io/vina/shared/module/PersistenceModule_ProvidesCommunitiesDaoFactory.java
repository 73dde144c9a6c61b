/*
 * Dagger Factory for the CacheCommunityDao from PersistenceModule. get() resolves the VinaDatabase
 * through databseProvider and passes it to providesCommunitiesDao. A null return fails with a
 * NullPointerException. Nothing is cached here, so the module method runs on every call.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.cache.VinaDatabase;
import io.vina.cache.communities.CacheCommunityDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvidesCommunitiesDaoFactory implements Factory<CacheCommunityDao> {
  private final PersistenceModule module;
  private final Provider<VinaDatabase> databseProvider;

  public PersistenceModule_ProvidesCommunitiesDaoFactory(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    this.module = module;
    this.databseProvider = databseProvider;
  }

  @Override
  public CacheCommunityDao get() {
    return Preconditions.checkNotNull(
        module.providesCommunitiesDao(databseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheCommunityDao> create(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    // Returns a new instance as a Factory, like the constructor.
    return new PersistenceModule_ProvidesCommunitiesDaoFactory(module, databseProvider);
  }
}

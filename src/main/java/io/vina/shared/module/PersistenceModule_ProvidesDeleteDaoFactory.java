/*
 * Dagger Factory that supplies the DatabaseClearDao from PersistenceModule. Each get() takes the
 * VinaDatabase from databseProvider and passes it to providesDeleteDao. A null return fails with a
 * NullPointerException. The factory keeps nothing between calls.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.cache.DatabaseClearDao;
import io.vina.cache.VinaDatabase;

import javax.inject.Provider;

public final class PersistenceModule_ProvidesDeleteDaoFactory implements Factory<DatabaseClearDao> {
  private final PersistenceModule module;
  private final Provider<VinaDatabase> databseProvider;

  public PersistenceModule_ProvidesDeleteDaoFactory(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    this.module = module;
    this.databseProvider = databseProvider;
  }

  @Override
  public DatabaseClearDao get() {
    return Preconditions.checkNotNull(
        module.providesDeleteDao(databseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseClearDao> create(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    // Returns a new instance as a Factory, like the constructor.
    return new PersistenceModule_ProvidesDeleteDaoFactory(module, databseProvider);
  }
}

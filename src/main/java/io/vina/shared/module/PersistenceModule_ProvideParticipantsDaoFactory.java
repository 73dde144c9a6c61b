/*
 * Dagger Factory that supplies the CacheParticipantDao from PersistenceModule. Each get() takes a
 * VinaDatabase from databseProvider, passes it to provideParticipantsDao, and throws a
 * NullPointerException if the module returns null. The factory holds no DAO itself; every call
 * goes back to the module.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.cache.VinaDatabase;
import io.vina.cache.conversations.participant.CacheParticipantDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideParticipantsDaoFactory implements Factory<CacheParticipantDao> {
  private final PersistenceModule module;
  private final Provider<VinaDatabase> databseProvider;

  public PersistenceModule_ProvideParticipantsDaoFactory(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    this.module = module;
    this.databseProvider = databseProvider;
  }

  @Override
  public CacheParticipantDao get() {
    return Preconditions.checkNotNull(
        module.provideParticipantsDao(databseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheParticipantDao> create(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    // Static helper with the same effect as the public constructor.
    return new PersistenceModule_ProvideParticipantsDaoFactory(module, databseProvider);
  }
}

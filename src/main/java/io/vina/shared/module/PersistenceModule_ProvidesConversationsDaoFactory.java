/*
 * Dagger Factory that supplies the CacheConversationDao from PersistenceModule. get() pulls the
 * VinaDatabase from databseProvider, passes it to providesConversationsDao, and throws a
 * NullPointerException if the module returns null. No DAO is kept between calls; each get()
 * reaches the module again.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.cache.VinaDatabase;
import io.vina.cache.conversations.conversation.CacheConversationDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvidesConversationsDaoFactory implements Factory<CacheConversationDao> {
  private final PersistenceModule module;
  private final Provider<VinaDatabase> databseProvider;

  public PersistenceModule_ProvidesConversationsDaoFactory(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    this.module = module;
    this.databseProvider = databseProvider;
  }

  @Override
  public CacheConversationDao get() {
    return Preconditions.checkNotNull(
        module.providesConversationsDao(databseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheConversationDao> create(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    // Static helper with the same effect as the public constructor.
    return new PersistenceModule_ProvidesConversationsDaoFactory(module, databseProvider);
  }
}

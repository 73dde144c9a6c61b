/*
 * Dagger Factory that supplies the CacheNotificationDao from PersistenceModule. get() resolves the
 * VinaDatabase through databseProvider, passes it to providesNotificationsDao, and throws a
 * NullPointerException if the module returns null. Each call goes back to the module, as no DAO is
 * stored here.
 */
package io.vina.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.cache.VinaDatabase;
import io.vina.cache.notifications.CacheNotificationDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvidesNotificationsDaoFactory implements Factory<CacheNotificationDao> {
  private final PersistenceModule module;
  private final Provider<VinaDatabase> databseProvider;

  public PersistenceModule_ProvidesNotificationsDaoFactory(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    this.module = module;
    this.databseProvider = databseProvider;
  }

  @Override
  public CacheNotificationDao get() {
    return Preconditions.checkNotNull(
        module.providesNotificationsDao(databseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheNotificationDao> create(
      PersistenceModule module, Provider<VinaDatabase> databseProvider) {
    // Static helper with the same effect as the public constructor.
    return new PersistenceModule_ProvidesNotificationsDaoFactory(module, databseProvider);
  }
}

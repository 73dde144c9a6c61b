/*
 * Builds a CacheNotificationRepository from four injected providers, calling each provider's get
 * only when a repository is requested. The static create method and the constructor both just
 * store the providers, so no dependency is resolved before get runs.
 */
package io.vina.cache.notifications;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.service.user.UserProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class CacheNotificationRepository_Factory implements Factory<CacheNotificationRepository> {
  private final Provider<CacheNotificationDao> notificationDaoProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<UserProvider> userProvider;

  public CacheNotificationRepository_Factory(
      Provider<CacheNotificationDao> notificationDaoProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Service> serviceProvider,
      Provider<UserProvider> userProvider) {
    this.notificationDaoProvider = notificationDaoProvider;
    this.schedulersProvider = schedulersProvider;
    this.serviceProvider = serviceProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CacheNotificationRepository get() {
    // Every call constructs a new repository and asks each provider again, so whether instances
    // are shared depends on the providers, not on this class.
    return new CacheNotificationRepository(notificationDaoProvider.get(), schedulersProvider.get(), serviceProvider.get(), userProvider.get());
  }

  public static Factory<CacheNotificationRepository> create(
      Provider<CacheNotificationDao> notificationDaoProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Service> serviceProvider,
      Provider<UserProvider> userProvider) {
    return new CacheNotificationRepository_Factory(notificationDaoProvider, schedulersProvider, serviceProvider, userProvider);
  }
}

/*
 * Builds a NotificationFeedViewModel from a notification cache repository and a Picasso instance.
 * Both are pulled from their providers when get is called, not when the factory is made.
 */
package io.vina.screen.account.notifications;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.cache.notifications.CacheNotificationRepository;

import javax.inject.Provider;

public final class NotificationFeedViewModel_Factory implements Factory<NotificationFeedViewModel> {
  private final Provider<CacheNotificationRepository> repositoryProvider;

  private final Provider<Picasso> picassoProvider;

  public NotificationFeedViewModel_Factory(Provider<CacheNotificationRepository> repositoryProvider,
      Provider<Picasso> picassoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public NotificationFeedViewModel get() {
    return new NotificationFeedViewModel(repositoryProvider.get(), picassoProvider.get());
  }

  public static Factory<NotificationFeedViewModel> create(Provider<CacheNotificationRepository> repositoryProvider,
      Provider<Picasso> picassoProvider) {
    return new NotificationFeedViewModel_Factory(repositoryProvider, picassoProvider);
  }
}

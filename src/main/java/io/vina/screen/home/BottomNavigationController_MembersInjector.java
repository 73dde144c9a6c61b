/*
 * Sets three fields on a BottomNavigationController: a Picasso image loader, a user provider and a
 * cached notification repository. injectMembers pulls one value from each stored provider and
 * routes it through the matching static setter. The setters only assign fields, so the controller
 * must already be built, and it should not use these fields until injection has run.
 */
package io.vina.screen.home;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class BottomNavigationController_MembersInjector implements MembersInjector<BottomNavigationController> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<CacheNotificationRepository> notificationsRepositoryProvider;

  public BottomNavigationController_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<UserProvider> userProvider,
      Provider<CacheNotificationRepository> notificationsRepositoryProvider) {
    this.picassoProvider = picassoProvider;
    this.userProvider = userProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  public static MembersInjector<BottomNavigationController> create(
      Provider<Picasso> picassoProvider, Provider<UserProvider> userProvider,
      Provider<CacheNotificationRepository> notificationsRepositoryProvider) {
    return new BottomNavigationController_MembersInjector(picassoProvider, userProvider, notificationsRepositoryProvider);
  }

  @Override
  public void injectMembers(BottomNavigationController instance) {
    // The three setters run in declaration order and are independent. If a provider's get()
    // throws, the fields set before it stay set and the later ones keep their earlier values.
    injectPicasso(instance, picassoProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null from the provider is stored as is.
   */
  public static void injectPicasso(BottomNavigationController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUserProvider(BottomNavigationController instance,
      UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectNotificationsRepository(BottomNavigationController instance,
      CacheNotificationRepository notificationsRepository) {
    // The repository is stored as the cache-backed type, not an interface. Any replacement has to
    // be a CacheNotificationRepository.
    instance.notificationsRepository = notificationsRepository;
  }
}

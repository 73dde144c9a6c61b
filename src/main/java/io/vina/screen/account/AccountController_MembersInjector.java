/*
 * Fills the injectable fields of an AccountController for Dagger. It keeps one javax.inject
 * Provider per dependency. On injectMembers it pulls a value from each provider and writes it
 * straight into the controller's fields. Each static inject method sets a single field, so code
 * can set one dependency without building the whole injector. Providers are only stored at
 * construction, and no value is fetched until injectMembers runs.
 */
package io.vina.screen.account;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.api.Service;
import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class AccountController_MembersInjector implements MembersInjector<AccountController> {
  /**
   * One Provider per dependency; whether each get() yields a fresh or a shared instance depends on
   * how that binding is scoped.
   */
  private final Provider<PlansRepository> plansProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<FriendsRepository> friendsProvider;

  private final Provider<AccountPresenter> presenterProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<UserService> userProvider;

  private final Provider<PlansDateFormatter> plansFormatterProvider;

  private final Provider<CacheNotificationRepository> notificationsRepositoryProvider;

  /**
   * Only stores the nine providers; nothing is fetched here, so building the injector constructs
   * no dependency.
   */
  public AccountController_MembersInjector(
      Provider<PlansRepository> plansProvider,
      Provider<Service> serviceProvider,
      Provider<Picasso> picassoProvider,
      Provider<FriendsRepository> friendsProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<UserService> userProvider,
      Provider<PlansDateFormatter> plansFormatterProvider,
      Provider<CacheNotificationRepository> notificationsRepositoryProvider) {
    this.plansProvider = plansProvider;
    this.serviceProvider = serviceProvider;
    this.picassoProvider = picassoProvider;
    this.friendsProvider = friendsProvider;
    this.presenterProvider = presenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.userProvider = userProvider;
    this.plansFormatterProvider = plansFormatterProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  /**
   * Static factory equal to the constructor, returned as the MembersInjector interface so callers
   * depend only on that type.
   */
  public static MembersInjector<AccountController> create(
      Provider<PlansRepository> plansProvider,
      Provider<Service> serviceProvider,
      Provider<Picasso> picassoProvider,
      Provider<FriendsRepository> friendsProvider,
      Provider<AccountPresenter> presenterProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<UserService> userProvider,
      Provider<PlansDateFormatter> plansFormatterProvider,
      Provider<CacheNotificationRepository> notificationsRepositoryProvider) {
    return new AccountController_MembersInjector(
        plansProvider,
        serviceProvider,
        picassoProvider,
        friendsProvider,
        presenterProvider,
        schedulersProvider,
        userProvider,
        plansFormatterProvider,
        notificationsRepositoryProvider);
  }

  /**
   * Calls get() on each provider once per injection, so injecting the same controller again
   * overwrites every field, possibly with new instances from unscoped bindings. The fields are
   * assigned directly, so the language requires that they not be private.
   */
  @Override
  public void injectMembers(AccountController instance) {
    // A provider that throws stops injection midway, leaving the earlier fields set and the later
    // ones untouched.
    injectPlans(instance, plansProvider.get());
    injectService(instance, serviceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectFriends(instance, friendsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectPlansFormatter(instance, plansFormatterProvider.get());
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check, so passing null clears that
   * dependency on the controller.
   */
  public static void injectPlans(AccountController instance, PlansRepository plans) {
    instance.plans = plans;
  }

  public static void injectService(AccountController instance, Service service) {
    instance.service = service;
  }

  public static void injectPicasso(AccountController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFriends(AccountController instance, FriendsRepository friends) {
    instance.friends = friends;
  }

  public static void injectPresenter(AccountController instance, AccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSchedulers(AccountController instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * Stores the UserService itself, not a provider, in the controller field named userProvider.
   */
  public static void injectUserProvider(AccountController instance, UserService userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectPlansFormatter(
      AccountController instance, PlansDateFormatter plansFormatter) {
    instance.plansFormatter = plansFormatter;
  }

  public static void injectNotificationsRepository(AccountController instance,
      CacheNotificationRepository notificationsRepository) {
    instance.notificationsRepository = notificationsRepository;
  }
}

/*
 * Fills five fields of an existing MainController: a Mixpanel client, the user login state, the
 * user service, plan notifications and an OnBoardingTransactionProvider. injectMembers calls get()
 * on each stored provider in a fixed order and passes each result to a matching public static
 * setter. Each setter assigns the controller field directly. Because the setters are static, code
 * holding the values can also set a single field without running full injection.
 */
package io.vina.screen.root;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import io.vina.screen.plans.domain.PlansNotifications;
import io.vina.service.user.UserLoginState;
import io.vina.service.user.UserService;

import javax.inject.Provider;

public final class MainController_MembersInjector implements MembersInjector<MainController> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<UserLoginState> loginStateProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PlansNotifications> plansNotificationsProvider;

  /**
   * Provider of an OnBoardingTransactionProvider object. The controller receives that object
   * itself, not a javax Provider, so it gets one resolved value at injection time.
   */
  private final Provider<OnBoardingTransactionProvider> onBoardingTransactionProvider;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public MainController_MembersInjector(Provider<MixpanelAPI> mixpanelProvider, Provider<UserLoginState> loginStateProvider, Provider<UserService> userServiceProvider, Provider<PlansNotifications> plansNotificationsProvider, Provider<OnBoardingTransactionProvider> onBoardingTransactionProvider) {  
    this.mixpanelProvider = mixpanelProvider;
    this.loginStateProvider = loginStateProvider;
    this.userServiceProvider = userServiceProvider;
    this.plansNotificationsProvider = plansNotificationsProvider;
    this.onBoardingTransactionProvider = onBoardingTransactionProvider;
  }

  public static MembersInjector<MainController> create(Provider<MixpanelAPI> mixpanelProvider, Provider<UserLoginState> loginStateProvider, Provider<UserService> userServiceProvider, Provider<PlansNotifications> plansNotificationsProvider, Provider<OnBoardingTransactionProvider> onBoardingTransactionProvider) {  
      return new MainController_MembersInjector(mixpanelProvider, loginStateProvider, userServiceProvider, plansNotificationsProvider, onBoardingTransactionProvider);
  }

  /**
   * Each field is set as soon as its provider returns. If one provider throws, the fields set
   * before it stay on the controller and the ones after it stay unset.
   */
  @Override
  public void injectMembers(MainController instance) {
    // Order of assignment: mixpanel, loginState, userService, plansNotifications,
    // onBoardingTransactionProvider.
    injectMixpanel(instance, mixpanelProvider.get());
    injectLoginState(instance, loginStateProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectPlansNotifications(instance, plansNotificationsProvider.get());
    injectOnBoardingTransactionProvider(instance, onBoardingTransactionProvider.get());
  }

  /**
   * Direct field writes require MainController's fields to be non-private and visible from this
   * package.
   */
  public static void injectMixpanel(MainController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectLoginState(MainController instance, UserLoginState loginState) {
    instance.loginState = loginState;
  }

  public static void injectUserService(MainController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectPlansNotifications(MainController instance, PlansNotifications plansNotifications) {
    instance.plansNotifications = plansNotifications;
  }

  /**
   * Stores the resolved object, so later reads of the field see this one instance until something
   * reassigns it.
   */
  public static void injectOnBoardingTransactionProvider(MainController instance, OnBoardingTransactionProvider onBoardingTransactionProvider) {
    instance.onBoardingTransactionProvider = onBoardingTransactionProvider;
  }
}

/*
 * Sets six fields on a HomeController after it is built: the Android Application, a PubNub client,
 * a Mixpanel client, the user service, plan notifications and a connectivity observer. Each field
 * has its own provider, stored by the constructor and by create in one fixed parameter order.
 * injectMembers reads every provider once and hands each value to its static setter. The setters
 * touch only the controller and can be used alone.
 */
package io.vina.screen.home;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pubnub.api.PubNub;

import dagger.MembersInjector;

import io.vina.screen.chat.domain.ObserveConnectivity;
import io.vina.screen.plans.domain.PlansNotifications;
import io.vina.service.user.UserService;

import javax.inject.Provider;

public final class HomeController_MembersInjector implements MembersInjector<HomeController> {
  private final Provider<Application> appProvider;

  private final Provider<PubNub> pubnubProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PlansNotifications> plansNotificationsProvider;

  private final Provider<ObserveConnectivity> observeConnectivityProvider;

  public HomeController_MembersInjector(Provider<Application> appProvider,
      Provider<PubNub> pubnubProvider, Provider<MixpanelAPI> mixpanelProvider,
      Provider<UserService> userServiceProvider,
      Provider<PlansNotifications> plansNotificationsProvider,
      Provider<ObserveConnectivity> observeConnectivityProvider) {
    // The constructor stores providers without calling them, so building this injector resolves
    // none of the six dependencies.
    this.appProvider = appProvider;
    this.pubnubProvider = pubnubProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.userServiceProvider = userServiceProvider;
    this.plansNotificationsProvider = plansNotificationsProvider;
    this.observeConnectivityProvider = observeConnectivityProvider;
  }

  public static MembersInjector<HomeController> create(Provider<Application> appProvider,
      Provider<PubNub> pubnubProvider, Provider<MixpanelAPI> mixpanelProvider,
      Provider<UserService> userServiceProvider,
      Provider<PlansNotifications> plansNotificationsProvider,
      Provider<ObserveConnectivity> observeConnectivityProvider) {
    // The argument order must match the constructor's parameters. Several of them are raw Provider
    // types, and swapping two of the same type would still compile.
    return new HomeController_MembersInjector(appProvider, pubnubProvider, mixpanelProvider, userServiceProvider, plansNotificationsProvider, observeConnectivityProvider);
  }

  @Override
  public void injectMembers(HomeController instance) {
    // All six fields are written in sequence during one call. An exception from a later provider
    // leaves the earlier fields set and the rest untouched.
    injectApp(instance, appProvider.get());
    injectPubnub(instance, pubnubProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectPlansNotifications(instance, plansNotificationsProvider.get());
    injectObserveConnectivity(instance, observeConnectivityProvider.get());
  }

  /**
   * Stores the Application given, so the controller holds whatever context object the provider
   * returns.
   */
  public static void injectApp(HomeController instance, Application app) {
    instance.app = app;
  }

  public static void injectPubnub(HomeController instance, PubNub pubnub) {
    instance.pubnub = pubnub;
  }

  public static void injectMixpanel(HomeController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }

  public static void injectUserService(HomeController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectPlansNotifications(HomeController instance,
      PlansNotifications plansNotifications) {
    instance.plansNotifications = plansNotifications;
  }

  public static void injectObserveConnectivity(HomeController instance,
      ObserveConnectivity observeConnectivity) {
    // Like the other setters, this overwrites the field on each call, so injecting twice replaces
    // the connectivity observer with a new one.
    instance.observeConnectivity = observeConnectivity;
  }
}

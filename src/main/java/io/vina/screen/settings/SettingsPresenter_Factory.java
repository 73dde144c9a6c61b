/*
 * Builds a SettingsPresenter with its no-argument constructor, then fills eight fields through the
 * static setters of SettingsPresenter_MembersInjector. get runs that sequence for a new presenter
 * on each call, reading every provider once. create only wraps the eight providers, and
 * newSettingsPresenter skips injection entirely.
 */
package io.vina.screen.settings;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.screen.stack.repository.CardStackRepository;
import io.vina.service.location.LocationUiHandler;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Each field holds a provider rather than a value, so dependencies are fetched again on every
   * get.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SettingsItemsCreator> itemsCreatorProvider;

  private final Provider<SettingsLocationHandler> locationHandlerProvider;

  private final Provider<LocationUiHandler> locationUiHandlerProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<CardStackRepository> cardsRepositoryProvider;

  public SettingsPresenter_Factory(
      Provider<UserService> userServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SettingsItemsCreator> itemsCreatorProvider,
      Provider<SettingsLocationHandler> locationHandlerProvider,
      Provider<LocationUiHandler> locationUiHandlerProvider,
      Provider<Service> serviceProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<CardStackRepository> cardsRepositoryProvider) {
    this.userServiceProvider = userServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.itemsCreatorProvider = itemsCreatorProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.locationUiHandlerProvider = locationUiHandlerProvider;
    this.serviceProvider = serviceProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Construction comes first and the fields are set afterwards, so nothing in the presenter's
    // constructor can rely on them.
    SettingsPresenter instance = new SettingsPresenter();
    // Providers are read in this fixed order. A provider that throws stops the sequence, and the
    // partly filled presenter is never returned.
    SettingsPresenter_MembersInjector.injectUserService(instance, userServiceProvider.get());
    SettingsPresenter_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    SettingsPresenter_MembersInjector.injectItemsCreator(instance, itemsCreatorProvider.get());
    SettingsPresenter_MembersInjector.injectLocationHandler(
        instance, locationHandlerProvider.get());
    SettingsPresenter_MembersInjector.injectLocationUiHandler(
        instance, locationUiHandlerProvider.get());
    // Service and mixpanel are set after both location handlers and before the cards repository,
    // matching injectMembers' order.
    SettingsPresenter_MembersInjector.injectService(instance, serviceProvider.get());
    SettingsPresenter_MembersInjector.injectMixpanel(instance, mixpanelProvider.get());
    SettingsPresenter_MembersInjector.injectCardsRepository(
        instance, cardsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static Factory<SettingsPresenter> create(
      Provider<UserService> userServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SettingsItemsCreator> itemsCreatorProvider,
      Provider<SettingsLocationHandler> locationHandlerProvider,
      Provider<LocationUiHandler> locationUiHandlerProvider,
      Provider<Service> serviceProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<CardStackRepository> cardsRepositoryProvider) {
    return new SettingsPresenter_Factory(
        userServiceProvider,
        schedulersProvider,
        itemsCreatorProvider,
        locationHandlerProvider,
        locationUiHandlerProvider,
        serviceProvider,
        mixpanelProvider,
        cardsRepositoryProvider);
  }

  /**
   * The result has all eight reference fields still null, as Java leaves them. Using it requires
   * injecting them first, for example through SettingsPresenter_MembersInjector.injectMembers.
   */
  public static SettingsPresenter newSettingsPresenter() {
    return new SettingsPresenter();
  }
}

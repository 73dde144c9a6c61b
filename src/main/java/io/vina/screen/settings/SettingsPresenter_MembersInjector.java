/*
 * Fills the eight dependency fields of a SettingsPresenter that has already been constructed. The
 * eight providers are stored at construction. injectMembers reads each provider once per call, in
 * a fixed order, and passes the value to a static setter that writes the presenter's field
 * directly. SettingsPresenter_Factory reuses those same setters after creating a presenter, so
 * both paths assign the fields identically.
 */
package io.vina.screen.settings;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.MembersInjector;

import io.vina.api.Service;
import io.vina.screen.stack.repository.CardStackRepository;
import io.vina.service.location.LocationUiHandler;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  /**
   * Each provider is kept rather than its value, so every injectMembers call asks it again.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SettingsItemsCreator> itemsCreatorProvider;

  private final Provider<SettingsLocationHandler> locationHandlerProvider;

  private final Provider<LocationUiHandler> locationUiHandlerProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<CardStackRepository> cardsRepositoryProvider;

  public SettingsPresenter_MembersInjector(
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

  /**
   * Static counterpart of the constructor; it stores the providers and reads none of them.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<UserService> userServiceProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<SettingsItemsCreator> itemsCreatorProvider,
      Provider<SettingsLocationHandler> locationHandlerProvider,
      Provider<LocationUiHandler> locationUiHandlerProvider,
      Provider<Service> serviceProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<CardStackRepository> cardsRepositoryProvider) {
    return new SettingsPresenter_MembersInjector(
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
   * Calling this twice on one presenter overwrites every field with whatever the providers return
   * at that moment. If a provider throws partway through, the earlier fields already hold new
   * values and the later ones keep their old ones.
   */
  @Override
  public void injectMembers(SettingsPresenter instance) {
    injectUserService(instance, userServiceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectItemsCreator(instance, itemsCreatorProvider.get());
    injectLocationHandler(instance, locationHandlerProvider.get());
    injectLocationUiHandler(instance, locationUiHandlerProvider.get());
    injectService(instance, serviceProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
    injectCardsRepository(instance, cardsRepositoryProvider.get());
  }

  /**
   * No null check is made: whatever the caller passes, null included, overwrites the field.
   */
  public static void injectUserService(SettingsPresenter instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSchedulers(SettingsPresenter instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * The factory calls these setters one by one in the same order as injectMembers, so changing a
   * setter's signature affects both paths.
   */
  public static void injectItemsCreator(
      SettingsPresenter instance, SettingsItemsCreator itemsCreator) {
    instance.itemsCreator = itemsCreator;
  }

  public static void injectLocationHandler(
      SettingsPresenter instance, SettingsLocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }

  public static void injectLocationUiHandler(
      SettingsPresenter instance, LocationUiHandler locationUiHandler) {
    instance.locationUiHandler = locationUiHandler;
  }

  public static void injectService(SettingsPresenter instance, Service service) {
    instance.service = service;
  }

  public static void injectMixpanel(SettingsPresenter instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }

  /**
   * These writes compile only because the presenter's fields are visible inside this package.
   * Making any of them private would break the matching setter here and in the factory.
   */
  public static void injectCardsRepository(
      SettingsPresenter instance, CardStackRepository cardsRepository) {
    instance.cardsRepository = cardsRepository;
  }
}

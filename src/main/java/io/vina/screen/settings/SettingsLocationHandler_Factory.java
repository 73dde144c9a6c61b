/*
 * Creates a SettingsLocationHandler through its constructor alone, with no field injection
 * afterwards. Each get asks the four stored providers for a value and passes the values in the
 * constructor's parameter order. create is a static shortcut that wraps the same four providers.
 */
package io.vina.screen.settings;

import dagger.internal.Factory;

import io.vina.service.location.FacebookLocationRequest;
import io.vina.service.location.LocationGeocoder;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class SettingsLocationHandler_Factory implements Factory<SettingsLocationHandler> {
  /**
   * Providers are stored, not their values, so every get asks each provider again.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<LocationGeocoder> locationGeocoderProvider;

  private final Provider<FacebookLocationRequest> facebookLocationRequestProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public SettingsLocationHandler_Factory(
      Provider<UserService> userServiceProvider,
      Provider<LocationGeocoder> locationGeocoderProvider,
      Provider<FacebookLocationRequest> facebookLocationRequestProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userServiceProvider = userServiceProvider;
    this.locationGeocoderProvider = locationGeocoderProvider;
    this.facebookLocationRequestProvider = facebookLocationRequestProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SettingsLocationHandler get() {
    // Arguments are evaluated left to right, so the providers are asked in this order. Each call
    // builds a new handler; whether its dependencies are shared with earlier handlers depends on
    // what the providers return. If the constructor's parameters are reordered, these arguments
    // must be reordered with them.
    return new SettingsLocationHandler(
        userServiceProvider.get(),
        locationGeocoderProvider.get(),
        facebookLocationRequestProvider.get(),
        schedulersProvider.get());
  }

  public static Factory<SettingsLocationHandler> create(
      Provider<UserService> userServiceProvider,
      Provider<LocationGeocoder> locationGeocoderProvider,
      Provider<FacebookLocationRequest> facebookLocationRequestProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new SettingsLocationHandler_Factory(
        userServiceProvider,
        locationGeocoderProvider,
        facebookLocationRequestProvider,
        schedulersProvider);
  }
}

/*
 * Builds StackLocationViewModel instances from three providers: the user service, the location
 * geocoder and the Rx schedulers. The static create method and the constructor only store the
 * providers. Each get call then pulls one value from every provider and passes them to the view
 * model constructor in that fixed order.
 */
package io.vina.screen.stack.location;

import dagger.internal.Factory;

import io.vina.service.location.LocationGeocoder;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class StackLocationViewModel_Factory
    implements Factory<StackLocationViewModel> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<LocationGeocoder> locationGeocoderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public StackLocationViewModel_Factory(
      Provider<UserService> userServiceProvider,
      Provider<LocationGeocoder> locationGeocoderProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userServiceProvider = userServiceProvider;
    this.locationGeocoderProvider = locationGeocoderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StackLocationViewModel get() {
    // Nothing is cached, so two get calls produce two separate view models. Whether they share
    // dependencies depends only on what the providers return.
    return new StackLocationViewModel(userServiceProvider.get(), locationGeocoderProvider.get(), schedulersProvider.get());
  }

  public static Factory<StackLocationViewModel> create(
      Provider<UserService> userServiceProvider,
      Provider<LocationGeocoder> locationGeocoderProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new StackLocationViewModel_Factory(userServiceProvider, locationGeocoderProvider, schedulersProvider);
  }
}

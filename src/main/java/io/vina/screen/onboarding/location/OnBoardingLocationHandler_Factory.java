/*
 * Supplies OnBoardingLocationHandler objects built from four collaborators: the user service, a
 * Facebook location request, a location geocoder and the Rx schedulers. Each get() reads one value
 * from every stored Provider and passes them to the handler's constructor in that fixed order,
 * which has to match the constructor's parameter list. The handler type built here is the first
 * dependency taken by OnBoardingLocationPresenter_Factory.
 */
package io.vina.screen.onboarding.location;

import dagger.internal.Factory;

import io.vina.service.location.FacebookLocationRequest;
import io.vina.service.location.LocationGeocoder;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class OnBoardingLocationHandler_Factory implements Factory<OnBoardingLocationHandler> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<FacebookLocationRequest> facebookLocationRequestProvider;

  private final Provider<LocationGeocoder> locationGeocoderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public OnBoardingLocationHandler_Factory(Provider<UserService> userServiceProvider,
      Provider<FacebookLocationRequest> facebookLocationRequestProvider,
      Provider<LocationGeocoder> locationGeocoderProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.userServiceProvider = userServiceProvider;
    this.facebookLocationRequestProvider = facebookLocationRequestProvider;
    this.locationGeocoderProvider = locationGeocoderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OnBoardingLocationHandler get() {
    // The Providers are read in field order on every call. Nothing is kept between calls, so each
    // get() yields a new handler.
    return new OnBoardingLocationHandler(userServiceProvider.get(), facebookLocationRequestProvider
        .get(), locationGeocoderProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point that takes its arguments in the same order as the constructor.
   */
  public static Factory<OnBoardingLocationHandler> create(Provider<UserService> userServiceProvider,
      Provider<FacebookLocationRequest> facebookLocationRequestProvider,
      Provider<LocationGeocoder> locationGeocoderProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new OnBoardingLocationHandler_Factory(userServiceProvider, facebookLocationRequestProvider, locationGeocoderProvider, schedulersProvider);
  }
}

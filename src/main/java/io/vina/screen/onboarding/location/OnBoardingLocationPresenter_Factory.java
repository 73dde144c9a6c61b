/*
 * Creates OnBoardingLocationPresenter objects from a location handler and a location UI handler.
 * get() reads the handler Provider first, then the UI-handler Provider, and passes both straight
 * to the presenter's constructor. How the handler itself is built is left to whichever Provider
 * was supplied.
 */
package io.vina.screen.onboarding.location;

import dagger.internal.Factory;

import io.vina.service.location.LocationUiHandler;

import javax.inject.Provider;

public final class OnBoardingLocationPresenter_Factory implements Factory<OnBoardingLocationPresenter> {
  private final Provider<OnBoardingLocationHandler> handlerProvider;

  private final Provider<LocationUiHandler> uiHandlerProvider;

  public OnBoardingLocationPresenter_Factory(Provider<OnBoardingLocationHandler> handlerProvider,
      Provider<LocationUiHandler> uiHandlerProvider) {
    this.handlerProvider = handlerProvider;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  @Override
  public OnBoardingLocationPresenter get() {
    // No caching takes place here, so each call gives a separate presenter, and each call also
    // asks for a fresh handler and UI handler.
    return new OnBoardingLocationPresenter(handlerProvider.get(), uiHandlerProvider.get());
  }

  public static Factory<OnBoardingLocationPresenter> create(
      Provider<OnBoardingLocationHandler> handlerProvider,
      Provider<LocationUiHandler> uiHandlerProvider) {
    return new OnBoardingLocationPresenter_Factory(handlerProvider, uiHandlerProvider);
  }
}

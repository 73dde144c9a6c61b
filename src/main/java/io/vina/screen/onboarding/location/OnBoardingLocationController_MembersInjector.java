/*
 * Sets the single presenter field of an OnBoardingLocationController. injectMembers pulls one
 * presenter from the stored Provider and routes it through the static injectPresenter, which
 * writes the field directly. That setter can also be called alone when a presenter already exists.
 */
package io.vina.screen.onboarding.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingLocationController_MembersInjector implements MembersInjector<OnBoardingLocationController> {
  private final Provider<OnBoardingLocationPresenter> presenterProvider;

  public OnBoardingLocationController_MembersInjector(
      Provider<OnBoardingLocationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingLocationController> create(
      Provider<OnBoardingLocationPresenter> presenterProvider) {
    return new OnBoardingLocationController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingLocationController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnBoardingLocationController instance,
      OnBoardingLocationPresenter presenter) {
    // Direct field write with no check, so a null presenter is stored unchanged.
    instance.presenter = presenter;
  }
}

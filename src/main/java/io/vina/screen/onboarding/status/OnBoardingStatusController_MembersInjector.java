/*
 * Sets the single presenter field of an OnBoardingStatusController. injectMembers fetches one
 * presenter from the stored Provider and routes it through the static injectPresenter, which
 * assigns the field directly. That setter can also be used alone with a presenter that already
 * exists.
 */
package io.vina.screen.onboarding.status;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingStatusController_MembersInjector implements MembersInjector<OnBoardingStatusController> {
  private final Provider<OnBoardingStatusPresenter> presenterProvider;

  public OnBoardingStatusController_MembersInjector(
      Provider<OnBoardingStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingStatusController> create(
      Provider<OnBoardingStatusPresenter> presenterProvider) {
    return new OnBoardingStatusController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingStatusController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnBoardingStatusController instance,
      OnBoardingStatusPresenter presenter) {
    // Plain assignment with no null check, so the field must be reachable from this package.
    instance.presenter = presenter;
  }
}

/*
 * Fills an existing OnBoardingCommunitiesController with a CommunitiesPresenter and a Picasso
 * image loader. injectMembers takes one of each from its provider and passes them to the two
 * static setters, which write straight to the controller's presenter and picasso fields.
 */
package io.vina.screen.onboarding.community;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingCommunitiesController_MembersInjector implements MembersInjector<OnBoardingCommunitiesController> {
  private final Provider<CommunitiesPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public OnBoardingCommunitiesController_MembersInjector(
      Provider<CommunitiesPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<OnBoardingCommunitiesController> create(
      Provider<CommunitiesPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
    return new OnBoardingCommunitiesController_MembersInjector(presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(OnBoardingCommunitiesController instance) {
    // The presenter is set first, then Picasso; because the setters are public and static, either
    // field can also be filled on its own.
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPresenter(OnBoardingCommunitiesController instance,
      CommunitiesPresenter presenter) {
    // The field is written directly, which requires it to be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectPicasso(OnBoardingCommunitiesController instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}

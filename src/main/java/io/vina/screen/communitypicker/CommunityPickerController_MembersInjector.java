/*
 * Sets a CommunityPickerController's picasso and presenter fields from two providers after the
 * controller already exists. injectMembers takes one value from each provider per call and passes
 * it to a static inject method. Those static methods can also be called directly with ready
 * values.
 */
package io.vina.screen.communitypicker;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityPickerController_MembersInjector implements MembersInjector<CommunityPickerController> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<CommunityPickerPresenter> presenterProvider;

  public CommunityPickerController_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<CommunityPickerPresenter> presenterProvider) {
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityPickerController> create(
      Provider<Picasso> picassoProvider, Provider<CommunityPickerPresenter> presenterProvider) {
    return new CommunityPickerController_MembersInjector(picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommunityPickerController instance) {
    // The providers are asked again on every call, so this class does not decide whether two
    // controllers share one Picasso or presenter; the providers do.
    injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPicasso(CommunityPickerController instance, Picasso picasso) {
    // Assigning from this class needs the controller's field to be reachable within the package,
    // so it cannot be private.
    instance.picasso = picasso;
  }

  public static void injectPresenter(CommunityPickerController instance,
      CommunityPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}

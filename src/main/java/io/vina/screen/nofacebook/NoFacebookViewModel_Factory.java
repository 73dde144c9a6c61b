/*
 * Assembles a NoFacebookViewModel from three collaborators: the NavigateToThanks navigation step,
 * the SignupWithoutFacebook use case and a Toaster. Each comes from its own Provider and is read
 * only when get runs; create builds the factory from those same providers without calling the
 * constructor directly.
 */
package io.vina.screen.nofacebook;

import dagger.internal.Factory;

import io.vina.screen.nofacebook.domain.SignupWithoutFacebook;
import io.vina.shared.view.Toaster;

import javax.inject.Provider;

public final class NoFacebookViewModel_Factory implements Factory<NoFacebookViewModel> {
  private final Provider<NavigateToThanks> navigateToThanksProvider;

  private final Provider<SignupWithoutFacebook> signupWithoutFacebookProvider;

  private final Provider<Toaster> toasterProvider;

  public NoFacebookViewModel_Factory(Provider<NavigateToThanks> navigateToThanksProvider,
      Provider<SignupWithoutFacebook> signupWithoutFacebookProvider,
      Provider<Toaster> toasterProvider) {
    this.navigateToThanksProvider = navigateToThanksProvider;
    this.signupWithoutFacebookProvider = signupWithoutFacebookProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public NoFacebookViewModel get() {
    // Arguments go in the order the view model's constructor declares them, so reordering them
    // here needs a matching change to that constructor; every call yields a separate view model.
    return new NoFacebookViewModel(navigateToThanksProvider.get(), signupWithoutFacebookProvider.get(), toasterProvider.get());
  }

  public static Factory<NoFacebookViewModel> create(
      Provider<NavigateToThanks> navigateToThanksProvider,
      Provider<SignupWithoutFacebook> signupWithoutFacebookProvider,
      Provider<Toaster> toasterProvider) {
    return new NoFacebookViewModel_Factory(navigateToThanksProvider, signupWithoutFacebookProvider, toasterProvider);
  }
}

/*
 * Fills the picasso and presenter fields of an AccountCommunitiesController from two providers
 * kept since construction. injectMembers asks each provider for a value at injection time, picasso
 * first, then presenter, and passes them to the static setters. Those setters can also be called
 * on their own to set one field.
 */
package io.vina.screen.account.communities;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.screen.onboarding.community.CommunitiesPresenter;

import javax.inject.Provider;

public final class AccountCommunitiesController_MembersInjector implements MembersInjector<AccountCommunitiesController> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<CommunitiesPresenter> presenterProvider;

  public AccountCommunitiesController_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<CommunitiesPresenter> presenterProvider) {
    this.picassoProvider = picassoProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountCommunitiesController> create(
      Provider<Picasso> picassoProvider, Provider<CommunitiesPresenter> presenterProvider) {
    return new AccountCommunitiesController_MembersInjector(picassoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountCommunitiesController instance) {
    injectPicasso(instance, picassoProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPicasso(AccountCommunitiesController instance, Picasso picasso) {
    // The field is written directly, so it must be visible from this package rather than private.
    instance.picasso = picasso;
  }

  public static void injectPresenter(AccountCommunitiesController instance,
      CommunitiesPresenter presenter) {
    instance.presenter = presenter;
  }
}

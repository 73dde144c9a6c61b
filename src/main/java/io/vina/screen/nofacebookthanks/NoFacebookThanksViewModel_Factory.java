/*
 * Builds a NoFacebookThanksViewModel whose only dependency is the StartShare action, taken from
 * its provider when get runs.
 */
package io.vina.screen.nofacebookthanks;

import dagger.internal.Factory;

import io.vina.screen.nofacebookthanks.domain.StartShare;

import javax.inject.Provider;

public final class NoFacebookThanksViewModel_Factory implements Factory<NoFacebookThanksViewModel> {
  private final Provider<StartShare> startShareProvider;

  public NoFacebookThanksViewModel_Factory(Provider<StartShare> startShareProvider) {
    this.startShareProvider = startShareProvider;
  }

  @Override
  public NoFacebookThanksViewModel get() {
    // A new view model is created on every call; the only thing kept between calls is the
    // provider.
    return new NoFacebookThanksViewModel(startShareProvider.get());
  }

  public static Factory<NoFacebookThanksViewModel> create(Provider<StartShare> startShareProvider) {
    return new NoFacebookThanksViewModel_Factory(startShareProvider);
  }
}

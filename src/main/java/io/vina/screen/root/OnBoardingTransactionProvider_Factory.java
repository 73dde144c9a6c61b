/*
 * Builds OnBoardingTransactionProvider objects from a UserProvider and a Mixpanel client. The
 * constructor stores both providers. Each get() resolves them and constructs a new instance, so
 * every call returns a distinct object.
 */
package io.vina.screen.root;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class OnBoardingTransactionProvider_Factory implements Factory<OnBoardingTransactionProvider> {
  private final Provider<UserProvider> userProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  public OnBoardingTransactionProvider_Factory(Provider<UserProvider> userProvider, Provider<MixpanelAPI> mixpanelAPIProvider) {  
    this.userProvider = userProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  @Override
  public OnBoardingTransactionProvider get() {
    // Argument order follows the constructor: user provider first, then Mixpanel.
    return new OnBoardingTransactionProvider(userProvider.get(), mixpanelAPIProvider.get());
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<OnBoardingTransactionProvider> create(Provider<UserProvider> userProvider, Provider<MixpanelAPI> mixpanelAPIProvider) {  
    return new OnBoardingTransactionProvider_Factory(userProvider, mixpanelAPIProvider);
  }
};

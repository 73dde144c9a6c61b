/*
 * Creates LoginViewModel instances from thirteen stored providers. The constructor and the static
 * create() only keep the providers, and no dependency is resolved until get() runs. Each get()
 * call asks every provider for a value and passes the results by position to the LoginViewModel
 * constructor, so every call builds a new view model.
 */
package io.vina.screen.login;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.repository.user.UserPreference;
import io.vina.screen.login.domain.GetFacebookProfile;
import io.vina.screen.login.domain.LoginToFacebook;
import io.vina.screen.login.domain.LoginToVina;
import io.vina.screen.login.domain.LogoutOfFacebook;
import io.vina.screen.login.domain.NavigateToNoFacebook;
import io.vina.screen.login.model.FacebookAccessToken;
import io.vina.service.user.UserService;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import studio.welvador.lib.preference.StringPreference;
import studio.welvador.lib.rx.RxSchedulers;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginToFacebook> loginToFacebookProvider;

  private final Provider<GetFacebookProfile> getFacebookProfileProvider;

  private final Provider<LoginToVina> loginToVinaProvider;

  private final Provider<LogoutOfFacebook> logoutOfFacebookProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<NavigateToNoFacebook> navigateToNoFacebookProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  /**
   * Typed only as StringPreference, so the type alone does not say which stored string this is.
   * The binding that supplies this provider decides that.
   */
  private final Provider<StringPreference> tokenPreferenceProvider;

  /**
   * The token is read from this provider when get() runs, so a view model holds whatever value the
   * provider yielded at that moment.
   */
  private final Provider<FacebookAccessToken> fbAccessTokenProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Only stores the providers, so a provider that fails does so later, inside get(), not here.
   */
  public LoginViewModel_Factory(
      Provider<LoginToFacebook> loginToFacebookProvider,
      Provider<GetFacebookProfile> getFacebookProfileProvider,
      Provider<LoginToVina> loginToVinaProvider,
      Provider<LogoutOfFacebook> logoutOfFacebookProvider,
      Provider<UserService> userServiceProvider,
      Provider<NavigateToNoFacebook> navigateToNoFacebookProvider,
      Provider<Service> serviceProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<StringPreference> tokenPreferenceProvider,
      Provider<FacebookAccessToken> fbAccessTokenProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ResourceProvider> resourceProvider) {
    // These assignments go by name, so their order has no effect.
    this.loginToFacebookProvider = loginToFacebookProvider;
    this.getFacebookProfileProvider = getFacebookProfileProvider;
    this.loginToVinaProvider = loginToVinaProvider;
    this.logoutOfFacebookProvider = logoutOfFacebookProvider;
    this.userServiceProvider = userServiceProvider;
    this.navigateToNoFacebookProvider = navigateToNoFacebookProvider;
    this.serviceProvider = serviceProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.fbAccessTokenProvider = fbAccessTokenProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are matched purely by position, so this order has to follow LoginViewModel's
    // constructor exactly. All thirteen providers are queried left to right on every call. Whether
    // a value is shared or freshly made depends on each provider's binding, not on this factory.
    return new LoginViewModel(
        loginToFacebookProvider.get(),
        getFacebookProfileProvider.get(),
        loginToVinaProvider.get(),
        logoutOfFacebookProvider.get(),
        userServiceProvider.get(),
        navigateToNoFacebookProvider.get(),
        serviceProvider.get(),
        userPreferenceProvider.get(),
        tokenPreferenceProvider.get(),
        fbAccessTokenProvider.get(),
        mixpanelProvider.get(),
        schedulersProvider.get(),
        resourceProvider.get());
  }

  /**
   * Static alias for the constructor, taking the same providers in the same order. It is declared
   * to return the Factory interface rather than this class.
   */
  public static Factory<LoginViewModel> create(
      Provider<LoginToFacebook> loginToFacebookProvider,
      Provider<GetFacebookProfile> getFacebookProfileProvider,
      Provider<LoginToVina> loginToVinaProvider,
      Provider<LogoutOfFacebook> logoutOfFacebookProvider,
      Provider<UserService> userServiceProvider,
      Provider<NavigateToNoFacebook> navigateToNoFacebookProvider,
      Provider<Service> serviceProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<StringPreference> tokenPreferenceProvider,
      Provider<FacebookAccessToken> fbAccessTokenProvider,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new LoginViewModel_Factory(
        loginToFacebookProvider,
        getFacebookProfileProvider,
        loginToVinaProvider,
        logoutOfFacebookProvider,
        userServiceProvider,
        navigateToNoFacebookProvider,
        serviceProvider,
        userPreferenceProvider,
        tokenPreferenceProvider,
        fbAccessTokenProvider,
        mixpanelProvider,
        schedulersProvider,
        resourceProvider);
  }
}

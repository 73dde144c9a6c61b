/*
 * Creates ApiRequestInterceptor instances from four providers: a device ID source, a Facebook
 * access token, and two string preferences for the token and the Facebook UID. The providers are
 * stored when the factory is built and read only when get() runs. Each get() call asks every
 * provider for a value and builds a new interceptor from those values.
 */
package studio.welvador.lib.interceptor;

import dagger.internal.Factory;

import io.vina.screen.login.model.FacebookAccessToken;
import io.vina.shared.provider.DeviceIdProvider;

import javax.inject.Provider;

import studio.welvador.lib.preference.StringPreference;

public final class ApiRequestInterceptor_Factory 
  implements Factory<ApiRequestInterceptor> {
  private final Provider<DeviceIdProvider> deviceIdProvider;
  private final Provider<FacebookAccessToken> facebookAccessTokenProvider;
  private final Provider<StringPreference> tokenPreferenceProvider;
  private final Provider<StringPreference> facebookUidPreferenceProvider;

  public ApiRequestInterceptor_Factory(Provider<DeviceIdProvider> deviceIdProvider, Provider<FacebookAccessToken> facebookAccessTokenProvider, Provider<StringPreference> tokenPreferenceProvider, Provider<StringPreference> facebookUidPreferenceProvider) {  
    this.deviceIdProvider = deviceIdProvider;
    this.facebookAccessTokenProvider = facebookAccessTokenProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.facebookUidPreferenceProvider = facebookUidPreferenceProvider;
  }

  @Override
  public ApiRequestInterceptor get() {  
    // Argument order must match the interceptor's constructor. The two StringPreference values
    // share a type, so swapping them would still compile but would pass the token preference where
    // the UID one is expected.
    return new ApiRequestInterceptor(deviceIdProvider.get(), facebookAccessTokenProvider.get(), tokenPreferenceProvider.get(), facebookUidPreferenceProvider.get());
  }

  public static Factory<ApiRequestInterceptor> create(Provider<DeviceIdProvider> deviceIdProvider, Provider<FacebookAccessToken> facebookAccessTokenProvider, Provider<StringPreference> tokenPreferenceProvider, Provider<StringPreference> facebookUidPreferenceProvider) {	
    return new ApiRequestInterceptor_Factory(deviceIdProvider, facebookAccessTokenProvider, tokenPreferenceProvider, facebookUidPreferenceProvider);
  }
}

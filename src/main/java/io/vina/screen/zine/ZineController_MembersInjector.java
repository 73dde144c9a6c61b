/*
 * Fills the okClient and tokenPreference fields of a ZineController from two providers.
 * injectMembers reads the HTTP client provider first and the token preference provider second. It
 * hands each value to a public static setter that writes the field directly, and either setter can
 * also be called alone to set just one field.
 */
package io.vina.screen.zine;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import studio.welvador.lib.preference.StringPreference;

public final class ZineController_MembersInjector implements MembersInjector<ZineController> {
  private final Provider<OkHttpClient> okClientProvider;

  private final Provider<StringPreference> tokenPreferenceProvider;

  public ZineController_MembersInjector(
      Provider<OkHttpClient> okClientProvider,
      Provider<StringPreference> tokenPreferenceProvider) {
    this.okClientProvider = okClientProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
  }

  public static MembersInjector<ZineController> create(
      Provider<OkHttpClient> okClientProvider,
      Provider<StringPreference> tokenPreferenceProvider) {
    return new ZineController_MembersInjector(okClientProvider, tokenPreferenceProvider);
  }

  @Override
  public void injectMembers(ZineController instance) {
    // The fields are set by plain assignment, so they must stay non-final and visible within this
    // package.
    injectOkClient(instance, okClientProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
  }

  /**
   * Assigns the client as given, without checking it; passing null leaves the controller with a
   * null client.
   */
  public static void injectOkClient(ZineController instance, OkHttpClient okClient) {
    instance.okClient = okClient;
  }

  public static void injectTokenPreference(ZineController instance, StringPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }
}

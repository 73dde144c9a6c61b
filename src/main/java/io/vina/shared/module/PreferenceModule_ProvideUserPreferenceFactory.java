/*
 * Builds a UserPreference by handing PreferenceModule.provideUserPreference two injected values:
 * the SharedPreferences store and a JSON:API ResourceConverter. The module and both providers are
 * fixed at construction and nothing is cached, so each get() makes fresh requests to both
 * providers and to the module.
 */
package io.vina.shared.module;

import android.content.SharedPreferences;

import com.github.jasminb.jsonapi.ResourceConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.repository.user.UserPreference;

import javax.inject.Provider;

public final class PreferenceModule_ProvideUserPreferenceFactory implements Factory<UserPreference> {
  private final PreferenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ResourceConverter> converterProvider;

  public PreferenceModule_ProvideUserPreferenceFactory(PreferenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResourceConverter> converterProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public UserPreference get() {
    // Arguments are evaluated left to right, so SharedPreferences is fetched before the
    // ResourceConverter, and both before the module runs; if either provider throws, the module is
    // never called, and a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserPreference(sharedPreferencesProvider.get(), converterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPreference> create(PreferenceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResourceConverter> converterProvider) {
    return new PreferenceModule_ProvideUserPreferenceFactory(module, sharedPreferencesProvider, converterProvider);
  }
}

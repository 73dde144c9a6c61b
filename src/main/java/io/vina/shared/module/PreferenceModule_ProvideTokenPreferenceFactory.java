/*
 * Hands out the token StringPreference by calling PreferenceModule.provideTokenPreference with
 * SharedPreferences from the injected provider. Only the module and provider are kept, so repeated
 * get() calls each run the module method again.
 */
package io.vina.shared.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import studio.welvador.lib.preference.StringPreference;

public final class PreferenceModule_ProvideTokenPreferenceFactory implements Factory<StringPreference> {
  private final PreferenceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceModule_ProvideTokenPreferenceFactory(PreferenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // SharedPreferences comes from the provider first; a null return from the module is turned
    // into a NullPointerException with this message instead of being passed on.
    return Preconditions.checkNotNull(
        module.provideTokenPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(PreferenceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceModule_ProvideTokenPreferenceFactory(module, sharedPreferencesProvider);
  }
}

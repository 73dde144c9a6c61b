/*
 * Produces a Bundle from LoginScreenModule.provideParametersBundle, which takes a String supplied
 * by a second, injected provider. Each get() first fetches that String and then calls the module
 * with it.
 */
package io.vina.screen.login.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginScreenModule_ProvideParametersBundleFactory implements Factory<Bundle> {
  private final LoginScreenModule module;

  private final Provider<String> fieldsProvider;

  public LoginScreenModule_ProvideParametersBundleFactory(
      LoginScreenModule module, Provider<String> fieldsProvider) {
    this.module = module;
    this.fieldsProvider = fieldsProvider;
  }

  @Override
  public Bundle get() {
    // The String is fetched anew on every call before the module runs. A null Bundle from the
    // module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideParametersBundle(fieldsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bundle> create(
      LoginScreenModule module, Provider<String> fieldsProvider) {
    return new LoginScreenModule_ProvideParametersBundleFactory(module, fieldsProvider);
  }
}

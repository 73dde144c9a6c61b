/*
 * Turns LoginScreenModule.provideFields() into a Factory of String. Each get() calls the module
 * method again and rejects a null result with a NullPointerException.
 */
package io.vina.screen.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginScreenModule_ProvideFieldsFactory implements Factory<String> {
  private final LoginScreenModule module;

  public LoginScreenModule_ProvideFieldsFactory(LoginScreenModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideFields(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alias for the constructor.
   */
  public static Factory<String> create(LoginScreenModule module) {
    return new LoginScreenModule_ProvideFieldsFactory(module);
  }
}

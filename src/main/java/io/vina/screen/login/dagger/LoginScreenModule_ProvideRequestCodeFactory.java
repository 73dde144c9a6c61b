/*
 * Supplies the login request code by calling LoginScreenModule.provideRequestCode() on each get().
 */
package io.vina.screen.login.dagger;

import dagger.internal.Factory;

public final class LoginScreenModule_ProvideRequestCodeFactory implements Factory<Integer> {
  private final LoginScreenModule module;

  public LoginScreenModule_ProvideRequestCodeFactory(LoginScreenModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // Unlike the other module factories here, this applies no null check and returns the module's
    // result directly as an Integer.
    return module.provideRequestCode();
  }

  public static Factory<Integer> create(LoginScreenModule module) {
    return new LoginScreenModule_ProvideRequestCodeFactory(module);
  }
}

/*
 * Exposes LoginScreenModule.providePermissions() as a Factory for a list of strings. It calls the
 * module on every get() and returns the module's list without copying it.
 */
package io.vina.screen.login.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class LoginScreenModule_ProvidePermissionsFactory
    implements Factory<List<String>> {
  private final LoginScreenModule module;

  public LoginScreenModule_ProvidePermissionsFactory(LoginScreenModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    // Only a null list is rejected; an empty list passes the check unchanged.
    return Preconditions.checkNotNull(
        module.providePermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<String>> create(LoginScreenModule module) {
    return new LoginScreenModule_ProvidePermissionsFactory(module);
  }
}

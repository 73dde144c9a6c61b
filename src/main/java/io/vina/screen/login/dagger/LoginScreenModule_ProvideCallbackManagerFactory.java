/*
 * Wraps LoginScreenModule.provideCallbackManager() as a Factory for the Facebook SDK
 * CallbackManager, calling the module method again on every get().
 */
package io.vina.screen.login.dagger;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginScreenModule_ProvideCallbackManagerFactory
    implements Factory<CallbackManager> {
  private final LoginScreenModule module;

  public LoginScreenModule_ProvideCallbackManagerFactory(LoginScreenModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // handed on.
    return Preconditions.checkNotNull(
        module.provideCallbackManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallbackManager> create(LoginScreenModule module) {
    return new LoginScreenModule_ProvideCallbackManagerFactory(module);
  }
}

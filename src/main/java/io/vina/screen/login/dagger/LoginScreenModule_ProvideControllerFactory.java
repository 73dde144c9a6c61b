/*
 * Adapts LoginScreenModule.provideController() into a Factory bound to Conductor's base Controller
 * type. Each get() calls the module again.
 */
package io.vina.screen.login.dagger;

import com.bluelinelabs.conductor.Controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginScreenModule_ProvideControllerFactory implements Factory<Controller> {
  private final LoginScreenModule module;

  public LoginScreenModule_ProvideControllerFactory(LoginScreenModule module) {
    this.module = module;
  }

  @Override
  public Controller get() {
    // A null result is rejected here with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Controller> create(LoginScreenModule module) {
    return new LoginScreenModule_ProvideControllerFactory(module);
  }
}

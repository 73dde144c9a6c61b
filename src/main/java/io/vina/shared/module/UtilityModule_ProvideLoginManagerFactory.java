/*
 * Hands out the LoginManager from UtilityModule.provideLoginManager, which takes no injected
 * inputs. The module is the only state held.
 */
package io.vina.shared.module;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final UtilityModule module;

  public UtilityModule_ProvideLoginManagerFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public LoginManager get() {
    // The module is asked again on every get(); a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideLoginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(UtilityModule module) {
    return new UtilityModule_ProvideLoginManagerFactory(module);
  }
}

/*
 * Exposes the module's provideAccountActivity() result as a Factory. Each get() calls that method
 * on the held module instance and returns what it gives.
 */
package io.vina.screen.login.activate.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.login.activate.ActivateAccountActivity;

public final class ActivateAccountActivityModule_ProvideAccountActivityFactory
    implements Factory<ActivateAccountActivity> {
  private final ActivateAccountActivityModule module;

  public ActivateAccountActivityModule_ProvideAccountActivityFactory(
      ActivateAccountActivityModule module) {
    this.module = module;
  }

  @Override
  public ActivateAccountActivity get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers never receive a null activity.
    return Preconditions.checkNotNull(
        module.provideAccountActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivateAccountActivity> create(ActivateAccountActivityModule module) {
    return new ActivateAccountActivityModule_ProvideAccountActivityFactory(module);
  }
}

/*
 * Supplies the Context bound by SettingsActivityModule. Each get goes back to provideContext, so
 * callers receive whatever that method returns; a null return fails at once with a
 * NullPointerException instead of injecting null.
 */
package io.vina.screen.settings.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsActivityModule_ProvideContextFactory implements Factory<Context> {
  private final SettingsActivityModule module;

  public SettingsActivityModule_ProvideContextFactory(SettingsActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SettingsActivityModule module) {
    return new SettingsActivityModule_ProvideContextFactory(module);
  }
}

/*
 * Passes on whatever Context NoFacebookThanksModule.provideContext returns, calling the module on
 * each get.
 */
package io.vina.screen.nofacebookthanks.dagger;

import android.content.Context;

import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

public final class NoFacebookThanksModule_ProvideContextFactory implements Factory<Context> {
  private final NoFacebookThanksModule module;

  public NoFacebookThanksModule_ProvideContextFactory(NoFacebookThanksModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Context get() {
    // No null check is applied here: get is marked Nullable, so a null context goes straight to
    // whatever consumes it.
    return module.provideContext();
  }

  public static Factory<Context> create(NoFacebookThanksModule module) {
    return new NoFacebookThanksModule_ProvideContextFactory(module);
  }
}

/*
 * Dagger factory for the Context of SingleQuizActivityModule: each get calls the module's
 * provideContext, with no caching. create wraps the given module.
 */
package io.vina.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleQuizActivityModule_ProvideContextFactory implements Factory<Context> {
  private final SingleQuizActivityModule module;

  public SingleQuizActivityModule_ProvideContextFactory(SingleQuizActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // checkNotNull throws with this message when provideContext returns null, so null never
    // reaches the injected code.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SingleQuizActivityModule module) {
    return new SingleQuizActivityModule_ProvideContextFactory(module);
  }
}

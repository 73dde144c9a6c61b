/*
 * Dagger factory for the Router: each get calls the module's provideRouter again, with no caching.
 * create wraps the module.
 */
package io.vina.activity;

import com.bluelinelabs.conductor.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideRouterFactory implements Factory<Router> {
  private final ActivityModule module;

  public ActivityModule_ProvideRouterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    // checkNotNull rejects a null Router and throws with this message, so consumers never receive
    // null.
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(ActivityModule module) {
    return new ActivityModule_ProvideRouterFactory(module);
  }
}

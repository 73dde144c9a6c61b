/*
 * Gives Dagger the Router from MyVinasActivityModule. create wraps a module instance, and every
 * get calls provideRouter again with no caching here; a null result throws a NullPointerException
 * carrying the message shown.
 */
package io.vina.screen.myvinas.dagger;

import com.bluelinelabs.conductor.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyVinasActivityModule_ProvideRouterFactory implements Factory<Router> {
  private final MyVinasActivityModule module;

  public MyVinasActivityModule_ProvideRouterFactory(MyVinasActivityModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(MyVinasActivityModule module) {
    return new MyVinasActivityModule_ProvideRouterFactory(module);
  }
}

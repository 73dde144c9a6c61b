/*
 * Obtains the single Scheduler from AppModule each time get is called and rejects a null result
 * with a NullPointerException carrying a fixed message; the factory stores only the module.
 */
package io.vina.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideSingleSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideSingleSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(module.provideSingleScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new AppModule_ProvideSingleSchedulerFactory(module);
  }
}

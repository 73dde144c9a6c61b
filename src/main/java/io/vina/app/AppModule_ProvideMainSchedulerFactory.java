/*
 * Supplies the Scheduler from AppModule.provideMainScheduler, calling the module again on every
 * get; a null from the module becomes a NullPointerException carrying the message below.
 */
package io.vina.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideMainSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideMainSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(module.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new AppModule_ProvideMainSchedulerFactory(module);
  }
}

/*
 * Supplies the computation Scheduler from AppModule, calling provideComputationScheduler afresh on
 * every get and throwing NullPointerException with a fixed message if that returns null; the
 * factory itself keeps no instance.
 */
package io.vina.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class AppModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvideComputationSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(module.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(AppModule module) {
    return new AppModule_ProvideComputationSchedulerFactory(module);
  }
}

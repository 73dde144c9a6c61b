/*
 * Delegates each get call to AppModule.provideDatabase and returns its VinaDatabase, throwing
 * NullPointerException with a fixed message on null; create builds a new factory around the given
 * module.
 */
package io.vina.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.cache.VinaDatabase;

public final class AppModule_ProvideDatabaseFactory implements Factory<VinaDatabase> {
  private final AppModule module;

  public AppModule_ProvideDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VinaDatabase get() {
    return Preconditions.checkNotNull(module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VinaDatabase> create(AppModule module) {
    return new AppModule_ProvideDatabaseFactory(module);
  }
}

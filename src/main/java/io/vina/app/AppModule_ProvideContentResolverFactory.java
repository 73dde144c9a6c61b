/*
 * Hands out the ContentResolver that AppModule provides, re-asking the module on each get call and
 * turning a null result into a NullPointerException; whether callers share one resolver depends
 * only on the module.
 */
package io.vina.app;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  public AppModule_ProvideContentResolverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return Preconditions.checkNotNull(module.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(AppModule module) {
    return new AppModule_ProvideContentResolverFactory(module);
  }
}

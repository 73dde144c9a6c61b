/*
 * Hands Dagger the Router that ProfileActivityModule provides. The factory holds only the module,
 * asks provideRouter anew on each get and stores nothing, and checkNotNull turns a null Router
 * into a NullPointerException.
 */
package io.vina.screen.profile.dagger;

import com.bluelinelabs.conductor.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileActivityModule_ProvideRouterFactory implements Factory<Router> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvideRouterFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Router> create(ProfileActivityModule module) {
    return new ProfileActivityModule_ProvideRouterFactory(module);
  }
}

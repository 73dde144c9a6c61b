/*
 * Hands out the Conductor Controller returned by NoFacebookModule.provideController, asking the
 * module again on each get.
 */
package io.vina.screen.nofacebook.dagger;

import com.bluelinelabs.conductor.Controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoFacebookModule_ProvideControllerFactory implements Factory<Controller> {
  private final NoFacebookModule module;

  public NoFacebookModule_ProvideControllerFactory(NoFacebookModule module) {
    this.module = module;
  }

  @Override
  public Controller get() {
    // A null controller throws a NullPointerException carrying this message instead of reaching
    // the class being injected.
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Controller> create(NoFacebookModule module) {
    return new NoFacebookModule_ProvideControllerFactory(module);
  }
}

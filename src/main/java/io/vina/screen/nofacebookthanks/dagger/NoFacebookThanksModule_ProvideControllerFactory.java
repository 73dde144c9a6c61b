/*
 * Supplies the Conductor Controller from NoFacebookThanksModule.provideController as a Dagger
 * Factory, calling the module again for every get.
 */
package io.vina.screen.nofacebookthanks.dagger;

import com.bluelinelabs.conductor.Controller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoFacebookThanksModule_ProvideControllerFactory implements Factory<Controller> {
  private final NoFacebookThanksModule module;

  public NoFacebookThanksModule_ProvideControllerFactory(NoFacebookThanksModule module) {
    this.module = module;
  }

  @Override
  public Controller get() {
    // A null controller stops here with a NullPointerException carrying this message rather than
    // being injected.
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Controller> create(NoFacebookThanksModule module) {
    return new NoFacebookThanksModule_ProvideControllerFactory(module);
  }
}

/*
 * Provides InviteShareController instances by calling InviteShareModule.provideController() on
 * each get(). This factory does no caching.
 */
package io.vina.screen.invite.share.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.invite.share.InviteShareController;

public final class InviteShareModule_ProvideControllerFactory implements Factory<InviteShareController> {
  private final InviteShareModule module;

  public InviteShareModule_ProvideControllerFactory(InviteShareModule module) {
    this.module = module;
  }

  @Override
  public InviteShareController get() {
    // A null from the module becomes a NullPointerException with this message, so consumers such
    // as InviteShareViewModel_Factory never receive a null controller.
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteShareController> create(InviteShareModule module) {
    return new InviteShareModule_ProvideControllerFactory(module);
  }
}

/*
 * Supplies InviteFacebookController instances to Dagger by handing each get() call to the held
 * InviteFacebookModule; nothing is cached here.
 */
package io.vina.screen.invite.facebook.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.invite.facebook.InviteFacebookController;

public final class InviteFacebookModule_ProvideControllerFactory implements Factory<InviteFacebookController> {
  private final InviteFacebookModule module;

  public InviteFacebookModule_ProvideControllerFactory(InviteFacebookModule module) {
    this.module = module;
  }

  @Override
  public InviteFacebookController get() {
    // If provideController() returns null, this throws a NullPointerException with this message,
    // so consumers never receive null.
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteFacebookController> create(InviteFacebookModule module) {
    return new InviteFacebookModule_ProvideControllerFactory(module);
  }
}

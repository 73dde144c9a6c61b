/*
 * Supplies InviteRightsController instances by passing every get() to
 * InviteRightsModule.provideController(). RequestRights_Factory consumes this type through its
 * provider.
 */
package io.vina.screen.invite.rights.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.invite.rights.InviteRightsController;

public final class InviteRightsModule_ProvideControllerFactory implements Factory<InviteRightsController> {
  private final InviteRightsModule module;

  public InviteRightsModule_ProvideControllerFactory(InviteRightsModule module) {
    this.module = module;
  }

  @Override
  public InviteRightsController get() {
    // A null from the module throws a NullPointerException with this message instead of reaching
    // RequestRights or any other consumer.
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteRightsController> create(InviteRightsModule module) {
    return new InviteRightsModule_ProvideControllerFactory(module);
  }
}

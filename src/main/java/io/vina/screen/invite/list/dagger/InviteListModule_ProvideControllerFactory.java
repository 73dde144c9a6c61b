/*
 * Hands out InviteListController instances by calling InviteListModule.provideController() on
 * every get(). The module instance is fixed at construction.
 */
package io.vina.screen.invite.list.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.invite.list.InviteListController;

public final class InviteListModule_ProvideControllerFactory implements Factory<InviteListController> {
  private final InviteListModule module;

  public InviteListModule_ProvideControllerFactory(InviteListModule module) {
    this.module = module;
  }

  @Override
  public InviteListController get() {
    // A null controller from the module is rejected here with a NullPointerException, so the null
    // is caught at the point where it is provided.
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteListController> create(InviteListModule module) {
    return new InviteListModule_ProvideControllerFactory(module);
  }
}

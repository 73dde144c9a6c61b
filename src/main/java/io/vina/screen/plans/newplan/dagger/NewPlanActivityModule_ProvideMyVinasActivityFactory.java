/*
 * Supplies the NewPlanActivity that NewPlanActivityModule exposes by calling the module's
 * provideMyVinasActivity on every get, and create just wraps the given module.
 */
package io.vina.screen.plans.newplan.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.plans.newplan.NewPlanActivity;

public final class NewPlanActivityModule_ProvideMyVinasActivityFactory implements Factory<NewPlanActivity> {
  private final NewPlanActivityModule module;

  public NewPlanActivityModule_ProvideMyVinasActivityFactory(NewPlanActivityModule module) {
    this.module = module;
  }

  @Override
  public NewPlanActivity get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // handed to the caller.
    return Preconditions.checkNotNull(module.provideMyVinasActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewPlanActivity> create(NewPlanActivityModule module) {
    return new NewPlanActivityModule_ProvideMyVinasActivityFactory(module);
  }
}

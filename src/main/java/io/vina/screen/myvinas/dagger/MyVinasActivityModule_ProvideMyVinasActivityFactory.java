/*
 * Exposes the MyVinasActivity returned by the module's provideMyVinasActivity method as a Dagger
 * Factory, and calls the module again on every get.
 */
package io.vina.screen.myvinas.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.myvinas.activity.MyVinasActivity;

public final class MyVinasActivityModule_ProvideMyVinasActivityFactory implements Factory<MyVinasActivity> {
  private final MyVinasActivityModule module;

  public MyVinasActivityModule_ProvideMyVinasActivityFactory(MyVinasActivityModule module) {
    this.module = module;
  }

  @Override
  public MyVinasActivity get() {
    // A null from the module is rejected here with this message, so whatever asks for the activity
    // never receives null.
    return Preconditions.checkNotNull(module.provideMyVinasActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyVinasActivity> create(MyVinasActivityModule module) {
    return new MyVinasActivityModule_ProvideMyVinasActivityFactory(module);
  }
}

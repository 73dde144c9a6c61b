/*
 * Supplies the overlay-close PublishSubject by asking ActivityModule on every get call, throwing
 * NullPointerException with a fixed message if the module returns null; nothing is cached here,
 * and create is a static shorthand for the constructor.
 */
package io.vina.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class ActivityModule_ProvideOverlayCloseFactory implements Factory<PublishSubject<Unit>> {
  private final ActivityModule module;

  public ActivityModule_ProvideOverlayCloseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Unit> get() {
    return Preconditions.checkNotNull(module.provideOverlayClose(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishSubject<Unit>> create(ActivityModule module) {
    return new ActivityModule_ProvideOverlayCloseFactory(module);
  }
}

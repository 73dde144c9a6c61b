/*
 * Adapts DittoScreenActivityModule.provideDittoScreenActivity to a Factory. The module method is
 * called on every get, and the result is never cached.
 */
package io.vina.screen.stack.ditto.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.stack.ditto.activity.DittoScreenActivity;

public final class DittoScreenActivityModule_ProvideDittoScreenActivityFactory implements Factory<DittoScreenActivity> {
  private final DittoScreenActivityModule module;

  public DittoScreenActivityModule_ProvideDittoScreenActivityFactory(
      DittoScreenActivityModule module) {
    this.module = module;
  }

  @Override
  public DittoScreenActivity get() {
    // A null from the module method throws a NullPointerException with this message here, so the
    // null never reaches the consumer.
    return Preconditions.checkNotNull(module.provideDittoScreenActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DittoScreenActivity> create(DittoScreenActivityModule module) {
    return new DittoScreenActivityModule_ProvideDittoScreenActivityFactory(module);
  }
}

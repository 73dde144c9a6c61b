/*
 * Supplies IntentProvider instances through one shared factory object, as the factory holds no
 * state.
 */
package io.vina.shared.provider;

import dagger.internal.Factory;

public final class IntentProvider_Factory implements Factory<IntentProvider> {
  /**
   * With no fields to differ, a single instance serves every create() call.
   */
  private static final IntentProvider_Factory INSTANCE = new IntentProvider_Factory();

  @Override
  public IntentProvider get() {
    // A new IntentProvider is made on each call even though the factory is shared.
    return new IntentProvider();
  }

  public static Factory<IntentProvider> create() {
    return INSTANCE;
  }
}

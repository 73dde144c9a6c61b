/*
 * Hands out a new PlansDateFormatter on each get() call. The formatter needs no dependencies, so
 * one shared factory instance serves every create() call.
 */
package io.vina.screen.plans.domain;

import dagger.internal.Factory;

public final class PlansDateFormatter_Factory implements Factory<PlansDateFormatter> {
  private static final PlansDateFormatter_Factory INSTANCE = new PlansDateFormatter_Factory();

  @Override
  public PlansDateFormatter get() {
    return new PlansDateFormatter();
  }

  public static Factory<PlansDateFormatter> create() {
    return INSTANCE;
  }
}

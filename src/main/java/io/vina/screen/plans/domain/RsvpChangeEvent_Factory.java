/*
 * Produces a new RsvpChangeEvent on each get() call. The event takes no dependencies, so a single
 * static factory instance is reused by create().
 */
package io.vina.screen.plans.domain;

import dagger.internal.Factory;

public final class RsvpChangeEvent_Factory implements Factory<RsvpChangeEvent> {
  private static final RsvpChangeEvent_Factory INSTANCE = new RsvpChangeEvent_Factory();

  @Override
  public RsvpChangeEvent get() {
    return new RsvpChangeEvent();
  }

  public static Factory<RsvpChangeEvent> create() {
    return INSTANCE;
  }
}

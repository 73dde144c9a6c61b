/*
 * Hands out a new LocationUiHandler on each get through one shared factory that holds no state.
 */
package io.vina.service.location;

import dagger.internal.Factory;

public final class LocationUiHandler_Factory implements Factory<LocationUiHandler> {
  /**
   * The factory keeps no providers, so one static instance serves every create call.
   */
  private static final LocationUiHandler_Factory INSTANCE = new LocationUiHandler_Factory();

  @Override
  public LocationUiHandler get() {
    return new LocationUiHandler();
  }

  public static Factory<LocationUiHandler> create() {
    return INSTANCE;
  }
}

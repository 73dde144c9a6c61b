/*
 * Produces a new PlansPartitioner on each get() call, passing it the value from the stored
 * UserProvider provider. The factory holds no other state.
 */
package io.vina.screen.plans.pages.domain;

import dagger.internal.Factory;

import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class PlansPartitioner_Factory implements Factory<PlansPartitioner> {
  private final Provider<UserProvider> userProvider;

  public PlansPartitioner_Factory(Provider<UserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  /**
   * The user provider is resolved at call time, not at factory creation, so each partitioner gets
   * whatever the binding returns then.
   */
  @Override
  public PlansPartitioner get() {
    return new PlansPartitioner(userProvider.get());
  }

  public static Factory<PlansPartitioner> create(Provider<UserProvider> userProvider) {
    return new PlansPartitioner_Factory(userProvider);
  }
}

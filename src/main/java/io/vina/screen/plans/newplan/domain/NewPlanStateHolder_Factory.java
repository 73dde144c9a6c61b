/*
 * Creates NewPlanStateHolder objects with their no-argument constructor: create returns one shared
 * factory INSTANCE, and each get makes a new holder.
 */
package io.vina.screen.plans.newplan.domain;

import dagger.internal.Factory;

public final class NewPlanStateHolder_Factory implements Factory<NewPlanStateHolder> {
  private static final NewPlanStateHolder_Factory INSTANCE = new NewPlanStateHolder_Factory();

  @Override
  public NewPlanStateHolder get() {
    return new NewPlanStateHolder();
  }

  public static Factory<NewPlanStateHolder> create() {
    return INSTANCE;
  }
}

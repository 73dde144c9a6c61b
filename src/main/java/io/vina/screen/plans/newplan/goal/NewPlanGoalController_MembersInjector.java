/*
 * Gives a NewPlanGoalController its only injected field, the plan state holder, read from the
 * stored Provider when injectMembers runs, and injectState lets callers set that field directly.
 */
package io.vina.screen.plans.newplan.goal;

import dagger.MembersInjector;

import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;

import javax.inject.Provider;

public final class NewPlanGoalController_MembersInjector implements MembersInjector<NewPlanGoalController> {
  private final Provider<NewPlanStateHolder> stateProvider;

  public NewPlanGoalController_MembersInjector(Provider<NewPlanStateHolder> stateProvider) {
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<NewPlanGoalController> create(
      Provider<NewPlanStateHolder> stateProvider) {
    return new NewPlanGoalController_MembersInjector(stateProvider);
  }

  @Override
  public void injectMembers(NewPlanGoalController instance) {
    // Calling this twice replaces the holder with whatever the provider returns the second time.
    injectState(instance, stateProvider.get());
  }

  public static void injectState(NewPlanGoalController instance, NewPlanStateHolder state) {
    instance.state = state;
  }
}

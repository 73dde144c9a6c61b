/*
 * Fills the two injectable fields of a NewPlanActivityController. injectMembers pulls one value
 * from each stored Provider and hands it to a static setter that writes straight into the
 * controller's field, state first and then resource. The static setters can also be called on
 * their own with values already in hand.
 */
package io.vina.screen.plans.newplan;

import dagger.MembersInjector;

import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class NewPlanActivityController_MembersInjector implements MembersInjector<NewPlanActivityController> {
  private final Provider<NewPlanStateHolder> stateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public NewPlanActivityController_MembersInjector(Provider<NewPlanStateHolder> stateProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.stateProvider = stateProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<NewPlanActivityController> create(
      Provider<NewPlanStateHolder> stateProvider, Provider<ResourceProvider> resourceProvider) {
    return new NewPlanActivityController_MembersInjector(stateProvider, resourceProvider);
  }

  @Override
  public void injectMembers(NewPlanActivityController instance) {
    // Each call asks the provider again, so whether controllers share one holder or get fresh ones
    // depends on how that provider is bound.
    injectState(instance, stateProvider.get());
    injectResource(instance, resourceProvider.get());
  }

  public static void injectState(NewPlanActivityController instance, NewPlanStateHolder state) {
    instance.state = state;
  }

  public static void injectResource(NewPlanActivityController instance, ResourceProvider resource) {
    instance.resource = resource;
  }
}

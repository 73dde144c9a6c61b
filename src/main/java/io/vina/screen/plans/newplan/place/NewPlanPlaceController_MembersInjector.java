/*
 * Assigns the plan state holder, a PlansDateFormatter and the resource provider to a
 * NewPlanPlaceController. injectMembers fetches one value from each stored Provider and writes it
 * through the matching static setter, and the setters can also be used alone when values are
 * already at hand. Unlike the date controller's injector, this one sets the formatter before the
 * resource provider.
 */
package io.vina.screen.plans.newplan.place;

import dagger.MembersInjector;

import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class NewPlanPlaceController_MembersInjector implements MembersInjector<NewPlanPlaceController> {
  private final Provider<NewPlanStateHolder> stateProvider;

  private final Provider<PlansDateFormatter> dateFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public NewPlanPlaceController_MembersInjector(Provider<NewPlanStateHolder> stateProvider,
      Provider<PlansDateFormatter> dateFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.stateProvider = stateProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<NewPlanPlaceController> create(
      Provider<NewPlanStateHolder> stateProvider,
      Provider<PlansDateFormatter> dateFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new NewPlanPlaceController_MembersInjector(stateProvider, dateFormatterProvider, resourceProvider);
  }

  @Override
  public void injectMembers(NewPlanPlaceController instance) {
    // The three fields are written on the same instance in sequence, and nothing checks whether
    // the controller was already filled.
    injectState(instance, stateProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectResource(instance, resourceProvider.get());
  }

  public static void injectState(NewPlanPlaceController instance, NewPlanStateHolder state) {
    instance.state = state;
  }

  public static void injectDateFormatter(NewPlanPlaceController instance, PlansDateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectResource(NewPlanPlaceController instance, ResourceProvider resource) {
    instance.resource = resource;
  }
}

/*
 * Sets three fields of a NewPlanDateController from stored Providers: the plan state holder, the
 * resource provider and the date formatter. injectMembers calls get on each provider in that order
 * and passes each value to a static setter that assigns the field directly. Direct assignment
 * means those fields cannot be private, and this class reaches them because it shares the
 * controller's package.
 */
package io.vina.screen.plans.newplan.datetime;

import dagger.MembersInjector;

import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class NewPlanDateController_MembersInjector implements MembersInjector<NewPlanDateController> {
  private final Provider<NewPlanStateHolder> stateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PlansDateFormatter> dateFormatterProvider;

  public NewPlanDateController_MembersInjector(Provider<NewPlanStateHolder> stateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PlansDateFormatter> dateFormatterProvider) {
    this.stateProvider = stateProvider;
    this.resourceProvider = resourceProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<NewPlanDateController> create(
      Provider<NewPlanStateHolder> stateProvider, Provider<ResourceProvider> resourceProvider,
      Provider<PlansDateFormatter> dateFormatterProvider) {
    return new NewPlanDateController_MembersInjector(stateProvider, resourceProvider, dateFormatterProvider);
  }

  @Override
  public void injectMembers(NewPlanDateController instance) {
    // Providers are read when a controller is injected, not when this injector is built, so one
    // injector can serve many controllers.
    injectState(instance, stateProvider.get());
    injectResource(instance, resourceProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  public static void injectState(NewPlanDateController instance, NewPlanStateHolder state) {
    instance.state = state;
  }

  public static void injectResource(NewPlanDateController instance, ResourceProvider resource) {
    instance.resource = resource;
  }

  /**
   * Stores the formatter as given, and no null check is made here.
   */
  public static void injectDateFormatter(NewPlanDateController instance, PlansDateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}

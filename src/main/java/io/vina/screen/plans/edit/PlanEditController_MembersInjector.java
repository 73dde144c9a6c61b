/*
 * Fills the injectable fields of a PlanEditController that already exists: the view model, a
 * ResourceProvider and a PlansDateFormatter. injectMembers pulls all three from providers, while
 * the static inject methods let a caller set one field with a value it already holds.
 */
package io.vina.screen.plans.edit;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class PlanEditController_MembersInjector
    implements MembersInjector<PlanEditController> {
  private final Provider<PlanEditViewModel> viewModelProvider;
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<PlansDateFormatter> formatterProvider;

  public PlanEditController_MembersInjector(
      Provider<PlanEditViewModel> viewModelProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PlansDateFormatter> formatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(PlanEditController instance) {
    // The view model is set through the base controller's injector helper, while resource and
    // formatter are assigned directly on the instance. None of the three values depends on
    // another, so their order carries no meaning.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    instance.resource = resourceProvider.get();
    instance.formatter = formatterProvider.get();
  }

  public static MembersInjector<PlanEditController> create(
      Provider<PlanEditViewModel> viewModelProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PlansDateFormatter> formatterProvider) {
    return new PlanEditController_MembersInjector(
        viewModelProvider, resourceProvider, formatterProvider);
  }

  /**
   * Sets only the resource field and leaves the view model and formatter untouched. Used by
   * callers that already have a ResourceProvider.
   */
  public static void injectResource(
      PlanEditController instance, ResourceProvider resource) {
    instance.resource = resource;
  }

  public static void injectFormatter(
      PlanEditController instance, PlansDateFormatter formatter) {
    instance.formatter = formatter;
  }
}

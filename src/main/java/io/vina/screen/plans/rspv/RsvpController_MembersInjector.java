/*
 * Injects an RsvpController's fields from four providers: its RsvpViewModel, a Picasso loader, a
 * ResourceProvider and a PlansDateFormatter. The providers are stored once, by the constructor or
 * create. Each injectMembers call then resolves every provider and writes the results into the
 * given controller. The view model is set through the VinaVMController injector, and the other
 * three fields are set by static helpers in this class.
 */
package io.vina.screen.plans.rspv;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class RsvpController_MembersInjector implements MembersInjector<RsvpController> {
  private final Provider<RsvpViewModel> viewModelProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PlansDateFormatter> formatterProvider;

  public RsvpController_MembersInjector(Provider<RsvpViewModel> viewModelProvider,
      Provider<Picasso> picassoProvider, Provider<ResourceProvider> resourceProvider,
      Provider<PlansDateFormatter> formatterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.picassoProvider = picassoProvider;
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<RsvpController> create(Provider<RsvpViewModel> viewModelProvider,
      Provider<Picasso> picassoProvider, Provider<ResourceProvider> resourceProvider,
      Provider<PlansDateFormatter> formatterProvider) {
    return new RsvpController_MembersInjector(viewModelProvider, picassoProvider, resourceProvider, formatterProvider);
  }

  /**
   * A fresh get() is made for each provider on every call, so repeated injection can replace the
   * controller's dependencies with new instances, depending on the bindings.
   */
  @Override
  public void injectMembers(RsvpController instance) {
    // The view model is routed through VinaVMController_MembersInjector. The three helper calls
    // that follow touch separate fields and do not depend on one another.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectResource(instance, resourceProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  /**
   * These helpers assign directly with no null check, so the controller fields must be reachable
   * from this package, and a null argument leaves the field null.
   */
  public static void injectPicasso(RsvpController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectResource(RsvpController instance, ResourceProvider resource) {
    instance.resource = resource;
  }

  public static void injectFormatter(RsvpController instance, PlansDateFormatter formatter) {
    instance.formatter = formatter;
  }
}

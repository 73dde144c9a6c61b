/*
 * Fills the injectable fields of a NewPlanSummaryController from six Dagger providers. The
 * providers are captured once, by the constructor or by the static create method. Each call to
 * injectMembers pulls a value from every provider and writes it into the given controller. The
 * view model is set through the VinaVMController injector's static method, while the other five
 * fields are set by this class's own static helpers, which can also be called to set a single
 * field alone.
 */
package io.vina.screen.plans.newplan.summary;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.service.user.UserProvider;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class NewPlanSummaryController_MembersInjector implements MembersInjector<NewPlanSummaryController> {
  private final Provider<NewPlanSummaryViewModel> viewModelProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<PlansDateFormatter> dateFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Stores the providers without resolving them, so nothing is created until injectMembers runs.
   */
  public NewPlanSummaryController_MembersInjector(
      Provider<NewPlanSummaryViewModel> viewModelProvider,
      Provider<Picasso> picassoProvider,
      Provider<UserProvider> userProvider,
      Provider<PlansDateFormatter> dateFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RxSchedulers> schedulersProvider
  ) {
    this.viewModelProvider = viewModelProvider;
    this.picassoProvider = picassoProvider;
    this.userProvider = userProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<NewPlanSummaryController> create(
      Provider<NewPlanSummaryViewModel> viewModelProvider,
      Provider<Picasso> picassoProvider,
      Provider<UserProvider> userProvider,
      Provider<PlansDateFormatter> dateFormatterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RxSchedulers> schedulersProvider
  ) {
    return new NewPlanSummaryController_MembersInjector(viewModelProvider, picassoProvider, userProvider, dateFormatterProvider, resourceProvider, schedulersProvider);
  }

  /**
   * Every call asks each provider for a value again, so whether two controllers share a Picasso or
   * RxSchedulers instance depends on how that provider is bound, not on this method.
   */
  @Override
  public void injectMembers(NewPlanSummaryController instance) {
    // The view model goes through VinaVMController_MembersInjector rather than a local helper. The
    // five assignments after it only write separate fields, so their relative order has no effect
    // on the result.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectUserProvider(instance, userProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectResource(instance, resourceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  /**
   * Each helper is a plain field write with no null check, so a null argument simply leaves that
   * field null. The assignment compiles only because the controller's fields are accessible from
   * this package.
   */
  public static void injectPicasso(NewPlanSummaryController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectUserProvider(NewPlanSummaryController instance, UserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectDateFormatter(NewPlanSummaryController instance,
      PlansDateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectResource(NewPlanSummaryController instance,
      ResourceProvider resource) {
    instance.resource = resource;
  }

  public static void injectSchedulers(NewPlanSummaryController instance,
      RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}

/*
 * Fills a NewPlanPeopleController with four dependencies: a view model, the plan state holder, the
 * resource provider and the RxSchedulers. The view model is set through
 * VinaVMController_MembersInjector.injectViewModel, while the other three go through this class's
 * own static setters. injectMembers takes one value from each Provider and assigns them in the
 * order view model, state, resource, schedulers.
 */
package io.vina.screen.plans.newplan.people;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class NewPlanPeopleController_MembersInjector implements MembersInjector<NewPlanPeopleController> {
  private final Provider<NewPlanPeopleViewModel> viewModelProvider;

  private final Provider<NewPlanStateHolder> stateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public NewPlanPeopleController_MembersInjector(Provider<NewPlanPeopleViewModel> viewModelProvider,
      Provider<NewPlanStateHolder> stateProvider, Provider<ResourceProvider> resourceProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<NewPlanPeopleController> create(
      Provider<NewPlanPeopleViewModel> viewModelProvider, Provider<NewPlanStateHolder> stateProvider,
      Provider<ResourceProvider> resourceProvider, Provider<RxSchedulers> schedulersProvider) {
    return new NewPlanPeopleController_MembersInjector(viewModelProvider, stateProvider, resourceProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(NewPlanPeopleController instance) {
    // The view model goes through the other injector's static method rather than a setter of this
    // class, so any change to how it is stored belongs there.
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectState(instance, stateProvider.get());
    injectResource(instance, resourceProvider.get());
    // Schedulers are assigned last, so if an earlier provider throws, this field stays unset.
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectState(NewPlanPeopleController instance, NewPlanStateHolder state) {
    instance.state = state;
  }

  public static void injectResource(NewPlanPeopleController instance, ResourceProvider resource) {
    instance.resource = resource;
  }

  public static void injectSchedulers(NewPlanPeopleController instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }
}

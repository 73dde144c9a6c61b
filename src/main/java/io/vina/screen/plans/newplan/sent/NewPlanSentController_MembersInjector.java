/*
 * Sets up a NewPlanSentController with the plan state holder, the resource provider and a
 * PlansRepository. Each stored Provider is asked once per injectMembers call, and the value is
 * assigned through a static setter in the order state, resource, repository. Which repository
 * instance arrives depends on how its provider is bound, and this class only passes it on.
 */
package io.vina.screen.plans.newplan.sent;

import dagger.MembersInjector;

import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class NewPlanSentController_MembersInjector implements MembersInjector<NewPlanSentController> {
  private final Provider<NewPlanStateHolder> stateProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PlansRepository> repositoryProvider;

  public NewPlanSentController_MembersInjector(Provider<NewPlanStateHolder> stateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PlansRepository> repositoryProvider) {
    this.stateProvider = stateProvider;
    this.resourceProvider = resourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NewPlanSentController> create(
      Provider<NewPlanStateHolder> stateProvider, Provider<ResourceProvider> resourceProvider,
      Provider<PlansRepository> repositoryProvider) {
    return new NewPlanSentController_MembersInjector(stateProvider, resourceProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NewPlanSentController instance) {
    injectState(instance, stateProvider.get());
    injectResource(instance, resourceProvider.get());
    // The repository is fetched during injection, not when this injector is built, so its provider
    // is used only once a controller is being filled.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectState(NewPlanSentController instance, NewPlanStateHolder state) {
    instance.state = state;
  }

  public static void injectResource(NewPlanSentController instance, ResourceProvider resource) {
    instance.resource = resource;
  }

  /**
   * Plain field assignment: the value is stored as passed, null included.
   */
  public static void injectRepository(NewPlanSentController instance, PlansRepository repository) {
    instance.repository = repository;
  }
}

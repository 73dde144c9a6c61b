/*
 * Builds NewPlanPeopleViewModel objects from four Providers: Picasso, ResourceProvider,
 * UserProvider and PlanPeopleProvider. Each get asks all four providers for a value and passes
 * them straight to the view model constructor, so every call makes a new view model. create is a
 * static shortcut for the constructor.
 */
package io.vina.screen.plans.newplan.people;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.plans.domain.PlanPeopleProvider;
import io.vina.service.user.UserProvider;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class NewPlanPeopleViewModel_Factory implements Factory<NewPlanPeopleViewModel> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserProvider> userProvider;

  private final Provider<PlanPeopleProvider> peopleProvider;

  public NewPlanPeopleViewModel_Factory(Provider<Picasso> picassoProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserProvider> userProvider,
      Provider<PlanPeopleProvider> peopleProvider) {
    this.picassoProvider = picassoProvider;
    this.resourceProvider = resourceProvider;
    this.userProvider = userProvider;
    this.peopleProvider = peopleProvider;
  }

  @Override
  public NewPlanPeopleViewModel get() {
    // The argument order must match the view model constructor's parameters: picasso, resource,
    // user, people.
    return new NewPlanPeopleViewModel(picassoProvider.get(), resourceProvider.get(), userProvider.get(), peopleProvider.get());
  }

  public static Factory<NewPlanPeopleViewModel> create(Provider<Picasso> picassoProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UserProvider> userProvider,
      Provider<PlanPeopleProvider> peopleProvider) {
    return new NewPlanPeopleViewModel_Factory(picassoProvider, resourceProvider, userProvider, peopleProvider);
  }
}

/*
 * Builds a NewPlanSummaryViewModel on demand from three providers: a PlansInteractor, a
 * NewPlanStateHolder and a UserProvider. Each get() resolves every provider and passes the three
 * values to the constructor in that fixed order, so a change to the view model's constructor
 * parameters must be matched here.
 */
package io.vina.screen.plans.newplan.summary;

import dagger.internal.Factory;

import io.vina.screen.plans.domain.PlansInteractor;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.service.user.UserProvider;

import javax.inject.Provider;

public final class NewPlanSummaryViewModel_Factory implements Factory<NewPlanSummaryViewModel> {
  private final Provider<PlansInteractor> plansProvider;

  private final Provider<NewPlanStateHolder> stateProvider;

  private final Provider<UserProvider> userProvider;

  public NewPlanSummaryViewModel_Factory(Provider<PlansInteractor> plansProvider,
      Provider<NewPlanStateHolder> stateProvider, Provider<UserProvider> userProvider) {
    this.plansProvider = plansProvider;
    this.stateProvider = stateProvider;
    this.userProvider = userProvider;
  }

  /**
   * Nothing is cached here: each call constructs a new view model, even when the providers hand
   * back shared objects.
   */
  @Override
  public NewPlanSummaryViewModel get() {
    return new NewPlanSummaryViewModel(plansProvider.get(), stateProvider.get(), userProvider.get());
  }

  public static Factory<NewPlanSummaryViewModel> create(Provider<PlansInteractor> plansProvider,
      Provider<NewPlanStateHolder> stateProvider, Provider<UserProvider> userProvider) {
    return new NewPlanSummaryViewModel_Factory(plansProvider, stateProvider, userProvider);
  }
}

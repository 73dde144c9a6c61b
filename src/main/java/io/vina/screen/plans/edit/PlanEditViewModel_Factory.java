/*
 * Creates PlanEditViewModel objects from a PlansRepository, a PlansInteractor and an RxSchedulers
 * object. The three providers are stored at construction and resolved only inside get(). Each
 * get() builds a new view model, passing the dependencies in repository, interactor, schedulers
 * order.
 */
package io.vina.screen.plans.edit;

import dagger.internal.Factory;

import io.vina.screen.plans.domain.PlansInteractor;
import io.vina.screen.plans.repository.PlansRepository;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class PlanEditViewModel_Factory implements Factory<PlanEditViewModel> {
  private final Provider<PlansRepository> repositoryProvider;
  private final Provider<PlansInteractor> plansProvider;
  private final Provider<RxSchedulers> schedulersProvider;

  public PlanEditViewModel_Factory(
      Provider<PlansRepository> repositoryProvider,
      Provider<PlansInteractor> plansProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.plansProvider = plansProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PlanEditViewModel get() {
    // Resolving the providers per call means each view model gets whatever they return at that
    // moment, shared or fresh.
    return new PlanEditViewModel(
        repositoryProvider.get(), plansProvider.get(), schedulersProvider.get());
  }

  public static Factory<PlanEditViewModel> create(
      Provider<PlansRepository> repositoryProvider,
      Provider<PlansInteractor> plansProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new PlanEditViewModel_Factory(repositoryProvider, plansProvider, schedulersProvider);
  }
}

/*
 * Builds PlansRepository instances from a PlansInteractor, a PlanCommentsInteractor and
 * RxSchedulers. The constructor or create stores the three providers. Each get() resolves them in
 * that order and passes them to the repository's constructor.
 */
package io.vina.screen.plans.repository;

import dagger.internal.Factory;

import io.vina.screen.plans.domain.PlanCommentsInteractor;
import io.vina.screen.plans.domain.PlansInteractor;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class PlansRepository_Factory implements Factory<PlansRepository> {
  private final Provider<PlansInteractor> plansProvider;

  private final Provider<PlanCommentsInteractor> commentsProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public PlansRepository_Factory(Provider<PlansInteractor> plansProvider,
      Provider<PlanCommentsInteractor> commentsProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.plansProvider = plansProvider;
    this.commentsProvider = commentsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Returns a new repository per call. If the plans or comments binding is scoped, separate
   * repositories may still share the same interactor instances.
   */
  @Override
  public PlansRepository get() {
    return new PlansRepository(plansProvider.get(), commentsProvider.get(), schedulersProvider.get());
  }

  public static Factory<PlansRepository> create(Provider<PlansInteractor> plansProvider,
      Provider<PlanCommentsInteractor> commentsProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new PlansRepository_Factory(plansProvider, commentsProvider, schedulersProvider);
  }
}

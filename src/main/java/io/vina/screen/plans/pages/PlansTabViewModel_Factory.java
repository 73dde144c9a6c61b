/*
 * Creates PlansTabViewModel instances from four providers: PlanItemViews, PlansRepository,
 * RxSchedulers and PlansPartitioner. The constructor or create only stores the providers. Each
 * get() resolves all four and passes them positionally to the view model's constructor, so the
 * parameter order here must follow that constructor.
 */
package io.vina.screen.plans.pages;

import dagger.internal.Factory;

import io.vina.screen.plans.pages.domain.PlanItemViews;
import io.vina.screen.plans.pages.domain.PlansPartitioner;
import io.vina.screen.plans.repository.PlansRepository;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class PlansTabViewModel_Factory implements Factory<PlansTabViewModel> {
  private final Provider<PlanItemViews> itemViewsProvider;

  private final Provider<PlansRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PlansPartitioner> partitionerProvider;

  public PlansTabViewModel_Factory(Provider<PlanItemViews> itemViewsProvider,
      Provider<PlansRepository> repositoryProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<PlansPartitioner> partitionerProvider) {
    this.itemViewsProvider = itemViewsProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.partitionerProvider = partitionerProvider;
  }

  /**
   * Each call resolves all four providers and builds a new view model; no instance is kept. A
   * provider that throws during get() stops construction before the view model exists.
   */
  @Override
  public PlansTabViewModel get() {
    return new PlansTabViewModel(itemViewsProvider.get(), repositoryProvider.get(), schedulersProvider.get(), partitionerProvider.get());
  }

  /**
   * Returns the same kind of object as the constructor, typed as Factory so callers depend only on
   * the get() contract.
   */
  public static Factory<PlansTabViewModel> create(Provider<PlanItemViews> itemViewsProvider,
      Provider<PlansRepository> repositoryProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<PlansPartitioner> partitionerProvider) {
    return new PlansTabViewModel_Factory(itemViewsProvider, repositoryProvider, schedulersProvider, partitionerProvider);
  }
}

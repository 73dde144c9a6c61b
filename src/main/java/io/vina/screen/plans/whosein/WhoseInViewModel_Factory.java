/*
 * Supplies WhoseInViewModel instances to Dagger. create and the constructor only store the five
 * providers. Each get() resolves all five and passes them to the constructor in this order:
 * repository, schedulers, Picasso, resources, plans interactor. Nothing is cached here, so every
 * get() builds a separate view model.
 */
package io.vina.screen.plans.whosein;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.plans.domain.PlansInteractor;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class WhoseInViewModel_Factory implements Factory<WhoseInViewModel> {
  private final Provider<PlansRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PlansInteractor> plansProvider;

  public WhoseInViewModel_Factory(Provider<PlansRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Picasso> picassoProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PlansInteractor> plansProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.picassoProvider = picassoProvider;
    this.resourceProvider = resourceProvider;
    this.plansProvider = plansProvider;
  }

  @Override
  public WhoseInViewModel get() {
    // Java evaluates arguments left to right, so the repository is obtained before the schedulers,
    // Picasso, resources and plans interactor. Any side effects of those provider calls happen in
    // that order. The five types all differ, so a mismatch with the constructor's parameter order
    // would fail to compile.
    return new WhoseInViewModel(repositoryProvider.get(), schedulersProvider.get(), picassoProvider.get(), resourceProvider.get(), plansProvider.get());
  }

  public static Factory<WhoseInViewModel> create(Provider<PlansRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<Picasso> picassoProvider,
      Provider<ResourceProvider> resourceProvider, Provider<PlansInteractor> plansProvider) {
    return new WhoseInViewModel_Factory(repositoryProvider, schedulersProvider, picassoProvider, resourceProvider, plansProvider);
  }
}

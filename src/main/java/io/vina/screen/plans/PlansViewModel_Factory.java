/*
 * Produces PlansViewModel objects. Each get() takes a PlansRepository from the stored Provider and
 * passes it to the view model's constructor, and create() wraps a given Provider in a new factory.
 */
package io.vina.screen.plans;

import dagger.internal.Factory;

import io.vina.screen.plans.repository.PlansRepository;

import javax.inject.Provider;

public final class PlansViewModel_Factory implements Factory<PlansViewModel> {
  private final Provider<PlansRepository> repositoryProvider;

  public PlansViewModel_Factory(Provider<PlansRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlansViewModel get() {
    // Nothing is kept between calls, so every get() yields a new view model.
    return new PlansViewModel(repositoryProvider.get());
  }

  public static Factory<PlansViewModel> create(Provider<PlansRepository> repositoryProvider) {
    return new PlansViewModel_Factory(repositoryProvider);
  }
}

/*
 * Creates RsvpViewModel instances from seven providers covering RSVP handling, the plans
 * repository, schedulers, plan and comment interactors, an RsvpChangeEvent and the user provider.
 * The constructor or create only stores the providers. Each get() resolves all seven and passes
 * them positionally to the view model's constructor, so adding, removing or reordering a
 * constructor parameter requires the same change in the fields, the constructor, create and get.
 */
package io.vina.screen.plans.rspv;

import dagger.internal.Factory;

import io.vina.screen.plans.domain.PlanCommentsInteractor;
import io.vina.screen.plans.domain.PlansInteractor;
import io.vina.screen.plans.domain.RsvpChangeEvent;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.screen.plans.rspv.domain.RsvpsInteractor;
import io.vina.service.user.UserProvider;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class RsvpViewModel_Factory implements Factory<RsvpViewModel> {
  private final Provider<RsvpsInteractor> rsvpsInteractorProvider;

  private final Provider<PlansRepository> repositoryProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PlansInteractor> plansProvider;

  private final Provider<PlanCommentsInteractor> commentsInteractorProvider;

  /**
   * Held like the other dependencies; whether every RsvpViewModel sees the same RsvpChangeEvent
   * depends on how this provider is bound, not on this factory.
   */
  private final Provider<RsvpChangeEvent> rsvpChangeEventProvider;

  private final Provider<UserProvider> userProvider;

  public RsvpViewModel_Factory(Provider<RsvpsInteractor> rsvpsInteractorProvider,
      Provider<PlansRepository> repositoryProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<PlansInteractor> plansProvider,
      Provider<PlanCommentsInteractor> commentsInteractorProvider,
      Provider<RsvpChangeEvent> rsvpChangeEventProvider, Provider<UserProvider> userProvider) {
    this.rsvpsInteractorProvider = rsvpsInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.plansProvider = plansProvider;
    this.commentsInteractorProvider = commentsInteractorProvider;
    this.rsvpChangeEventProvider = rsvpChangeEventProvider;
    this.userProvider = userProvider;
  }

  /**
   * Nothing is cached: each call resolves every provider and builds a new view model. If any
   * provider throws, the exception propagates and no view model is returned.
   */
  @Override
  public RsvpViewModel get() {
    // Arguments follow the constructor order: rsvps interactor, repository, schedulers, plans
    // interactor, comments interactor, change event, user provider. Keeping this order is what
    // ties each value to the right parameter.
    return new RsvpViewModel(rsvpsInteractorProvider.get(), repositoryProvider.get(), schedulersProvider.get(), plansProvider.get(), commentsInteractorProvider.get(), rsvpChangeEventProvider.get(), userProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the factory typed only as
   * Factory<RsvpViewModel>.
   */
  public static Factory<RsvpViewModel> create(Provider<RsvpsInteractor> rsvpsInteractorProvider,
      Provider<PlansRepository> repositoryProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<PlansInteractor> plansProvider,
      Provider<PlanCommentsInteractor> commentsInteractorProvider,
      Provider<RsvpChangeEvent> rsvpChangeEventProvider, Provider<UserProvider> userProvider) {
    return new RsvpViewModel_Factory(rsvpsInteractorProvider, repositoryProvider, schedulersProvider, plansProvider, commentsInteractorProvider, rsvpChangeEventProvider, userProvider);
  }
}

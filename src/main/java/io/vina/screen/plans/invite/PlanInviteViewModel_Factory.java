/*
 * Supplies PlanInviteViewModel objects built from five collaborators: the plans repository, Rx
 * schedulers, a people provider, a Picasso image loader and the invitations interactor. The
 * factory keeps one provider per collaborator and does no work until get() is called. Each call
 * resolves all five and creates a new view model.
 */
package io.vina.screen.plans.invite;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.plans.domain.PlanInvitationsInteractor;
import io.vina.screen.plans.domain.PlanPeopleProvider;
import io.vina.screen.plans.repository.PlansRepository;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class PlanInviteViewModel_Factory implements Factory<PlanInviteViewModel> {
  private final Provider<PlansRepository> repositoryProvider;
  private final Provider<RxSchedulers> schedulersProvider;
  private final Provider<PlanPeopleProvider> peopleProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<PlanInvitationsInteractor> invitationsProvider;

  public PlanInviteViewModel_Factory(
      Provider<PlansRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<PlanPeopleProvider> peopleProvider,
      Provider<Picasso> picassoProvider,
      Provider<PlanInvitationsInteractor> invitationsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.peopleProvider = peopleProvider;
    this.picassoProvider = picassoProvider;
    this.invitationsProvider = invitationsProvider;
  }

  @Override
  public PlanInviteViewModel get() {
    // Arguments are passed in the constructor's parameter order. Keep create(), the constructor
    // and this call in the same order when adding or removing a dependency.
    return new PlanInviteViewModel(
        repositoryProvider.get(),
        schedulersProvider.get(),
        peopleProvider.get(),
        picassoProvider.get(),
        invitationsProvider.get());
  }

  /**
   * Static shortcut that does the same as calling the constructor, taking the same five providers
   * in the same order.
   */
  public static Factory<PlanInviteViewModel> create(
      Provider<PlansRepository> repositoryProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<PlanPeopleProvider> peopleProvider,
      Provider<Picasso> picassoProvider,
      Provider<PlanInvitationsInteractor> invitationsProvider) {
    return new PlanInviteViewModel_Factory(
        repositoryProvider, schedulersProvider, peopleProvider, picassoProvider, invitationsProvider);
  }
}

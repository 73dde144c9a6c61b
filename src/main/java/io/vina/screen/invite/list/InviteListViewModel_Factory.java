/*
 * Creates an InviteListViewModel on each get() by pulling its five collaborators from providers:
 * the list controller, local and remote contact sources, a Picasso image loader and a Mixpanel
 * analytics client. None of the five values are read until get() runs. The controller provider
 * ties the view model built here to whichever InviteListController the graph supplies.
 */
package io.vina.screen.invite.list;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.invite.list.domain.LocalContacts;
import io.vina.screen.list.domain.RemoteContacts;

import javax.inject.Provider;

public final class InviteListViewModel_Factory implements Factory<InviteListViewModel> {
  /**
   * This provider supplies the same controller type that InviteListController_MembersInjector
   * fills with an InviteListViewModel. The controller and the view model therefore end up
   * referring to each other.
   */
  private final Provider<InviteListController> controllerProvider;
  private final Provider<LocalContacts> localContactsProvider;
  private final Provider<RemoteContacts> remoteContactsProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<MixpanelAPI> mixpanelProvider;

  public InviteListViewModel_Factory(Provider<InviteListController> controllerProvider, Provider<LocalContacts> localContactsProvider, Provider<RemoteContacts> remoteContactsProvider, Provider<Picasso> picassoProvider, Provider<MixpanelAPI> mixpanelProvider) {
    this.controllerProvider = controllerProvider;
    this.localContactsProvider = localContactsProvider;
    this.remoteContactsProvider = remoteContactsProvider;
    this.picassoProvider = picassoProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public InviteListViewModel get() {
    // The arguments follow the InviteListViewModel constructor order: controller, local contacts,
    // remote contacts, Picasso, then Mixpanel. Reordering the providers breaks the construction.
    return new InviteListViewModel(controllerProvider.get(), localContactsProvider.get(), remoteContactsProvider.get(), picassoProvider.get(), mixpanelProvider.get());
  }

  public static Factory<InviteListViewModel> create(Provider<InviteListController> controllerProvider, Provider<LocalContacts> localContactsProvider, Provider<RemoteContacts> remoteContactsProvider, Provider<Picasso> picassoProvider, Provider<MixpanelAPI> mixpanelProvider) {
    return new InviteListViewModel_Factory(controllerProvider, localContactsProvider, remoteContactsProvider, picassoProvider, mixpanelProvider);
  }
}

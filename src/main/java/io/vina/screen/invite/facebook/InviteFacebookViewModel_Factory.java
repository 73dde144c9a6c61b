/*
 * Creates InviteFacebookViewModel objects as a Dagger Factory. get() draws the owning controller,
 * Facebook contacts, remote contacts, a Picasso loader and a resource provider, then passes them
 * to the view model constructor in that order. InviteFacebookController_MembersInjector places a
 * view model on the controller, while this factory needs a controller. Each side only stores its
 * provider until it is asked for a value.
 */
package io.vina.screen.invite.facebook;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.invite.facebook.domain.FacebookContacts;
import io.vina.screen.list.domain.RemoteContacts;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class InviteFacebookViewModel_Factory implements Factory<InviteFacebookViewModel> {
  /**
   * This provider is read only inside get(), so creating the factory does not require a controller
   * to exist yet.
   */
  private final Provider<InviteFacebookController> controllerProvider;

  private final Provider<FacebookContacts> facebookContactsProvider;

  private final Provider<RemoteContacts> remoteContactsProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Its name does not follow the pattern of the other fields, but it holds the provider of
   * ResourceProvider values.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public InviteFacebookViewModel_Factory(Provider<InviteFacebookController> controllerProvider,
      Provider<FacebookContacts> facebookContactsProvider,
      Provider<RemoteContacts> remoteContactsProvider, Provider<Picasso> picassoProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.controllerProvider = controllerProvider;
    this.facebookContactsProvider = facebookContactsProvider;
    this.remoteContactsProvider = remoteContactsProvider;
    this.picassoProvider = picassoProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public InviteFacebookViewModel get() {
    // Each call reads all five providers and builds a new view model. Whether the controller
    // passed in is the same one that later receives this view model depends on what the controller
    // provider returns.
    return new InviteFacebookViewModel(controllerProvider.get(), facebookContactsProvider.get(), remoteContactsProvider.get(), picassoProvider.get(), resourceProvider.get());
  }

  public static Factory<InviteFacebookViewModel> create(
      Provider<InviteFacebookController> controllerProvider,
      Provider<FacebookContacts> facebookContactsProvider,
      Provider<RemoteContacts> remoteContactsProvider, Provider<Picasso> picassoProvider,
      Provider<ResourceProvider> resourceProvider) {
    // The parameter order matches the constructor and get(). Reordering one of them without the
    // others would send values to the wrong constructor slots.
    return new InviteFacebookViewModel_Factory(controllerProvider, facebookContactsProvider, remoteContactsProvider, picassoProvider, resourceProvider);
  }
}

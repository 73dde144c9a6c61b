/*
 * Fills the five injectable fields of a MessageParticipantsController: Picasso, Rx schedulers, a
 * GetAllContacts use case, an UpdateConversation use case and Mixpanel. The constructor or create
 * keeps the providers, and each injectMembers call asks each one for a value and stores it through
 * a public static setter. Because the setters assign fields directly, those fields cannot be made
 * private without breaking this class.
 */
package io.vina.screen.chat.message;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.screen.chat.domain.GetAllContacts;
import io.vina.screen.chat.domain.UpdateConversation;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class MessageParticipantsController_MembersInjector implements MembersInjector<MessageParticipantsController> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Typed as GetAllContacts even though the field and setter use the shorter getContacts name; it
   * is written to instance.getContacts.
   */
  private final Provider<GetAllContacts> getContactsProvider;

  private final Provider<UpdateConversation> updateConversationProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public MessageParticipantsController_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<GetAllContacts> getContactsProvider,
      Provider<UpdateConversation> updateConversationProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    this.picassoProvider = picassoProvider;
    this.schedulersProvider = schedulersProvider;
    this.getContactsProvider = getContactsProvider;
    this.updateConversationProvider = updateConversationProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<MessageParticipantsController> create(
      Provider<Picasso> picassoProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<GetAllContacts> getContactsProvider,
      Provider<UpdateConversation> updateConversationProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new MessageParticipantsController_MembersInjector(picassoProvider, schedulersProvider, getContactsProvider, updateConversationProvider, mixpanelProvider);
  }

  /**
   * Each field is assigned immediately after its provider's get. A throwing provider therefore
   * leaves the earlier fields set and the later ones untouched, and repeating the call overwrites
   * all five.
   */
  @Override
  public void injectMembers(MessageParticipantsController instance) {
    injectPicasso(instance, picassoProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectGetContacts(instance, getContactsProvider.get());
    injectUpdateConversation(instance, updateConversationProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectPicasso(MessageParticipantsController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSchedulers(MessageParticipantsController instance,
      RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * Replaces the getContacts field with the argument unchanged; null is not rejected, and the same
   * is true of every setter here.
   */
  public static void injectGetContacts(MessageParticipantsController instance,
      GetAllContacts getContacts) {
    instance.getContacts = getContacts;
  }

  public static void injectUpdateConversation(MessageParticipantsController instance,
      UpdateConversation updateConversation) {
    instance.updateConversation = updateConversation;
  }

  public static void injectMixpanel(MessageParticipantsController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }
}

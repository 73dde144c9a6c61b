/*
 * Sets six dependencies on a DittoController after it has been created: a deferred conversation
 * sync, the user service, Picasso, the API Service, a CreateConversation and Rx schedulers. The
 * Providers are captured by the constructor or by create. Each injectMembers call reads every
 * Provider once and passes each value through its matching static inject method, which writes the
 * controller field directly. The static methods are public, so a caller that already holds values
 * can set single fields without a Provider.
 */
package io.vina.screen.stack.ditto;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.api.Service;
import io.vina.screen.chat.domain.CreateConversation;
import io.vina.screen.chat.domain.DeferredConversationSync;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class DittoController_MembersInjector implements MembersInjector<DittoController> {
  private final Provider<DeferredConversationSync> syncConversationProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<CreateConversation> createConversationProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public DittoController_MembersInjector(
      Provider<DeferredConversationSync> syncConversationProvider,
      Provider<UserService> userServiceProvider, Provider<Picasso> picassoProvider,
      Provider<Service> serviceProvider,
      Provider<CreateConversation> createConversationProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.syncConversationProvider = syncConversationProvider;
    this.userServiceProvider = userServiceProvider;
    this.picassoProvider = picassoProvider;
    this.serviceProvider = serviceProvider;
    this.createConversationProvider = createConversationProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<DittoController> create(
      Provider<DeferredConversationSync> syncConversationProvider,
      Provider<UserService> userServiceProvider, Provider<Picasso> picassoProvider,
      Provider<Service> serviceProvider,
      Provider<CreateConversation> createConversationProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new DittoController_MembersInjector(syncConversationProvider, userServiceProvider, picassoProvider, serviceProvider, createConversationProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(DittoController instance) {
    // Fields are set one at a time in this fixed order. If a Provider's get throws, the fields set
    // before it keep their new values and the later ones stay as they were.
    injectSyncConversation(instance, syncConversationProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectService(instance, serviceProvider.get());
    injectCreateConversation(instance, createConversationProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
  }

  public static void injectSyncConversation(DittoController instance,
      DeferredConversationSync syncConversation) {
    // Writes the field directly, so syncConversation must not be private in DittoController. A
    // null argument is stored without a check.
    instance.syncConversation = syncConversation;
  }

  public static void injectUserService(DittoController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectPicasso(DittoController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectService(DittoController instance, Service service) {
    instance.service = service;
  }

  public static void injectCreateConversation(DittoController instance,
      CreateConversation createConversation) {
    instance.createConversation = createConversation;
  }

  public static void injectSchedulers(DittoController instance, RxSchedulers schedulers) {
    // Last field set by injectMembers. Each setter overwrites any earlier value, so calling
    // injectMembers twice replaces all six fields.
    instance.schedulers = schedulers;
  }
}

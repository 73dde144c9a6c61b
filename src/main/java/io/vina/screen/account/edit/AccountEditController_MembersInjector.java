/*
 * Fills seven fields of an AccountEditController: Picasso image loading, the user service, Rx
 * schedulers, the API service, Instagram actions, photo upload and Mixpanel analytics. A provider
 * for each dependency is stored at construction. injectMembers takes one value from each provider
 * at injection time and passes it to the matching static setter. The setters assign fields
 * directly on the controller, so those fields must be non-private and reachable from this package.
 */
package io.vina.screen.account.edit;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.api.Service;
import io.vina.screen.account.edit.domain.InstagramActions;
import io.vina.screen.account.edit.domain.PhotoUpload;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class AccountEditController_MembersInjector implements MembersInjector<AccountEditController> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<InstagramActions> instagramProvider;

  private final Provider<PhotoUpload> photoUploadProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public AccountEditController_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<UserService> userServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Service> serviceProvider, Provider<InstagramActions> instagramProvider,
      Provider<PhotoUpload> photoUploadProvider, Provider<MixpanelAPI> mixpanelProvider) {
    this.picassoProvider = picassoProvider;
    this.userServiceProvider = userServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.serviceProvider = serviceProvider;
    this.instagramProvider = instagramProvider;
    this.photoUploadProvider = photoUploadProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  /**
   * Only wraps the seven providers in a new injector. Nothing is fetched from them until
   * injectMembers runs, and the argument order must match the constructor.
   */
  public static MembersInjector<AccountEditController> create(Provider<Picasso> picassoProvider,
      Provider<UserService> userServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Service> serviceProvider, Provider<InstagramActions> instagramProvider,
      Provider<PhotoUpload> photoUploadProvider, Provider<MixpanelAPI> mixpanelProvider) {
    return new AccountEditController_MembersInjector(picassoProvider, userServiceProvider, schedulersProvider, serviceProvider, instagramProvider, photoUploadProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(AccountEditController instance) {
    injectPicasso(instance, picassoProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectService(instance, serviceProvider.get());
    injectInstagram(instance, instagramProvider.get());
    injectPhotoUpload(instance, photoUploadProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  public static void injectPicasso(AccountEditController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Like the other setters here, this overwrites the field without any check, so a null argument
   * becomes the field's value.
   */
  public static void injectUserService(AccountEditController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectSchedulers(AccountEditController instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectService(AccountEditController instance, Service service) {
    instance.service = service;
  }

  public static void injectInstagram(AccountEditController instance,
      InstagramActions instagram) {
    instance.instagram = instagram;
  }

  public static void injectPhotoUpload(AccountEditController instance, PhotoUpload photoUpload) {
    instance.photoUpload = photoUpload;
  }

  public static void injectMixpanel(AccountEditController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }
}

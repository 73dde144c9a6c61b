/*
 * Fills the dependency fields of a SettingsController that has already been constructed. The
 * constructor or create stores five providers. injectMembers then asks each provider for a value
 * once per call, in a fixed order, and passes it to the matching static setter, which writes the
 * controller's field directly. The static setters can also be called on their own to set a single
 * field without building the injector.
 */
package io.vina.screen.settings;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import io.vina.service.user.UserService;

import javax.inject.Provider;

public final class SettingsController_MembersInjector
    implements MembersInjector<SettingsController> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<PhoneNumberUtil> phoneUtilProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public SettingsController_MembersInjector(
      Provider<UserService> userServiceProvider,
      Provider<SettingsPresenter> presenterProvider,
      Provider<PhoneNumberUtil> phoneUtilProvider,
      Provider<Picasso> picassoProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    this.userServiceProvider = userServiceProvider;
    this.presenterProvider = presenterProvider;
    this.phoneUtilProvider = phoneUtilProvider;
    this.picassoProvider = picassoProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<SettingsController> create(
      Provider<UserService> userServiceProvider,
      Provider<SettingsPresenter> presenterProvider,
      Provider<PhoneNumberUtil> phoneUtilProvider,
      Provider<Picasso> picassoProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new SettingsController_MembersInjector(
        userServiceProvider, presenterProvider, phoneUtilProvider, picassoProvider, mixpanelProvider);
  }

  /**
   * Nothing is checked here: whatever a provider returns, null included, is assigned. If a
   * provider throws, the fields before it are already set and the ones after it stay untouched.
   */
  @Override
  public void injectMembers(SettingsController instance) {
    injectUserService(instance, userServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPhoneUtil(instance, phoneUtilProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectMixpanel(instance, mixpanelProvider.get());
  }

  /**
   * These direct writes compile only because the controller's fields are visible inside this
   * package. Making any of them private would break the matching setter.
   */
  public static void injectUserService(SettingsController instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectPresenter(SettingsController instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPhoneUtil(SettingsController instance, PhoneNumberUtil phoneUtil) {
    instance.phoneUtil = phoneUtil;
  }

  public static void injectPicasso(SettingsController instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectMixpanel(SettingsController instance, MixpanelAPI mixpanel) {
    instance.mixpanel = mixpanel;
  }
}

/*
 * Builds a SettingsItemsCreator by passing a Context to its constructor and then setting its phone
 * utility field. Each get therefore reads both providers once.
 */
package io.vina.screen.settings;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsItemsCreator_Factory implements Factory<SettingsItemsCreator> {
  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberUtil> phoneUtilProvider;

  public SettingsItemsCreator_Factory(
      Provider<Context> contextProvider, Provider<PhoneNumberUtil> phoneUtilProvider) {
    this.contextProvider = contextProvider;
    this.phoneUtilProvider = phoneUtilProvider;
  }

  @Override
  public SettingsItemsCreator get() {
    // The phone utility is set only after the constructor returns, so code inside the constructor
    // sees that field still unset.
    SettingsItemsCreator instance = new SettingsItemsCreator(contextProvider.get());
    SettingsItemsCreator_MembersInjector.injectPhoneUtil(instance, phoneUtilProvider.get());
    return instance;
  }

  public static Factory<SettingsItemsCreator> create(
      Provider<Context> contextProvider, Provider<PhoneNumberUtil> phoneUtilProvider) {
    return new SettingsItemsCreator_Factory(contextProvider, phoneUtilProvider);
  }

  /**
   * Returns an instance whose phone utility field is not set. The caller has to set it, for
   * example through SettingsItemsCreator_MembersInjector.injectPhoneUtil.
   */
  public static SettingsItemsCreator newSettingsItemsCreator(Context context) {
    return new SettingsItemsCreator(context);
  }
}

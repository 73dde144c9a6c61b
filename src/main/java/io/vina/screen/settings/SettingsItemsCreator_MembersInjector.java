/*
 * Sets the single phone utility field on an existing SettingsItemsCreator, taking the value from
 * the stored provider on each injectMembers call.
 */
package io.vina.screen.settings;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsItemsCreator_MembersInjector
    implements MembersInjector<SettingsItemsCreator> {
  private final Provider<PhoneNumberUtil> phoneUtilProvider;

  public SettingsItemsCreator_MembersInjector(Provider<PhoneNumberUtil> phoneUtilProvider) {
    this.phoneUtilProvider = phoneUtilProvider;
  }

  public static MembersInjector<SettingsItemsCreator> create(
      Provider<PhoneNumberUtil> phoneUtilProvider) {
    return new SettingsItemsCreator_MembersInjector(phoneUtilProvider);
  }

  @Override
  public void injectMembers(SettingsItemsCreator instance) {
    injectPhoneUtil(instance, phoneUtilProvider.get());
  }

  /**
   * SettingsItemsCreator_Factory calls this static setter directly after construction, so both
   * paths fill the field the same way.
   */
  public static void injectPhoneUtil(SettingsItemsCreator instance, PhoneNumberUtil phoneUtil) {
    instance.phoneUtil = phoneUtil;
  }
}

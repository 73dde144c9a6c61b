/*
 * A Dagger Factory that asks PhoneNumberModule for its PhoneNumberUtil on every get(). It holds
 * only the module and keeps no instance of its own.
 */
package io.vina.shared.module;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneNumberModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final PhoneNumberModule module;

  public PhoneNumberModule_ProvidePhoneNumberUtilFactory(PhoneNumberModule module) {
    this.module = module;
  }

  @Override
  public PhoneNumberUtil get() {
    // The provider method is not marked @Nullable, so a null result throws here with this message.
    return Preconditions.checkNotNull(module.providePhoneNumberUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneNumberUtil> create(PhoneNumberModule module) {
    return new PhoneNumberModule_ProvidePhoneNumberUtilFactory(module);
  }
}

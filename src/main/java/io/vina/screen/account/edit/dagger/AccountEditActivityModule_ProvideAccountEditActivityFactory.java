/*
 * Supplies AccountEditActivity objects by calling provideAccountEditActivity on the module given
 * at construction, once per get call, and rejects a null return.
 */
package io.vina.screen.account.edit.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.account.edit.AccountEditActivity;

public final class AccountEditActivityModule_ProvideAccountEditActivityFactory
    implements Factory<AccountEditActivity> {
  private final AccountEditActivityModule module;

  public AccountEditActivityModule_ProvideAccountEditActivityFactory(
      AccountEditActivityModule module) {
    this.module = module;
  }

  @Override
  public AccountEditActivity get() {
    return Preconditions.checkNotNull(
        module.provideAccountEditActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountEditActivity> create(AccountEditActivityModule module) {
    return new AccountEditActivityModule_ProvideAccountEditActivityFactory(module);
  }
}

/*
 * Supplies AccountCommunitiesActivity objects by calling provideAccountCommunitiesActivity on the
 * module for each get call, and refuses a null result. The module is fixed at construction and
 * used by every call.
 */
package io.vina.screen.account.communities.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.account.communities.AccountCommunitiesActivity;

public final class AccountCommunitiesActivityModule_ProvideAccountCommunitiesActivityFactory
    implements Factory<AccountCommunitiesActivity> {
  private final AccountCommunitiesActivityModule module;

  public AccountCommunitiesActivityModule_ProvideAccountCommunitiesActivityFactory(
      AccountCommunitiesActivityModule module) {
    this.module = module;
  }

  @Override
  public AccountCommunitiesActivity get() {
    return Preconditions.checkNotNull(
        module.provideAccountCommunitiesActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountCommunitiesActivity> create(AccountCommunitiesActivityModule module) {
    return new AccountCommunitiesActivityModule_ProvideAccountCommunitiesActivityFactory(module);
  }
}

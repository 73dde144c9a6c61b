/*
 * Exposes the ProfileActivity returned by ProfileActivityModule as a Dagger factory. Each get()
 * calls provideProfileActivity on the stored module.
 */
package io.vina.screen.profile.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.vina.screen.profile.ProfileActivity;

public final class ProfileActivityModule_ProvideProfileActivityFactory implements Factory<ProfileActivity> {
  private final ProfileActivityModule module;

  public ProfileActivityModule_ProvideProfileActivityFactory(ProfileActivityModule module) {
    this.module = module;
  }

  @Override
  public ProfileActivity get() {
    // checkNotNull throws with the given message if the module returns null, so consumers never
    // receive a null activity from this factory.
    return Preconditions.checkNotNull(module.provideProfileActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileActivity> create(ProfileActivityModule module) {
    return new ProfileActivityModule_ProvideProfileActivityFactory(module);
  }
}

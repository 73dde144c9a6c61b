/*
 * Supplies GetFacebookProfile instances to Dagger, each built from a Bundle fetched from the
 * single stored provider.
 */
package io.vina.screen.login.domain;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFacebookProfile_Factory implements Factory<GetFacebookProfile> {
  private final Provider<Bundle> fieldsBundleProvider;

  public GetFacebookProfile_Factory(Provider<Bundle> fieldsBundleProvider) {
    this.fieldsBundleProvider = fieldsBundleProvider;
  }

  @Override
  public GetFacebookProfile get() {
    // The Bundle provider is asked again on each call, and a new GetFacebookProfile wraps whatever
    // it returns.
    return new GetFacebookProfile(fieldsBundleProvider.get());
  }

  public static Factory<GetFacebookProfile> create(Provider<Bundle> fieldsBundleProvider) {
    return new GetFacebookProfile_Factory(fieldsBundleProvider);
  }
}

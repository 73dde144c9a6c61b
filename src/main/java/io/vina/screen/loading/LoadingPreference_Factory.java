/*
 * Supplies LoadingPreference instances: each get() asks the stored provider for a Context and
 * hands it to the LoadingPreference constructor, while create() is a static alias for the
 * constructor.
 */
package io.vina.screen.loading;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingPreference_Factory implements Factory<LoadingPreference> {
  private final Provider<Context> contextProvider;

  public LoadingPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadingPreference get() {
    return new LoadingPreference(contextProvider.get());
  }

  public static Factory<LoadingPreference> create(Provider<Context> contextProvider) {
    return new LoadingPreference_Factory(contextProvider);
  }
}

/*
 * Builds a Toaster for Dagger. Each get() pulls a Context from the injected provider and
 * constructs a new Toaster, so this factory never hands back an earlier instance.
 */
package io.vina.shared.view;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Toaster_Factory implements Factory<Toaster> {
  private final Provider<Context> contextProvider;

  public Toaster_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Toaster get() {
    return new Toaster(contextProvider.get());
  }

  public static Factory<Toaster> create(Provider<Context> contextProvider) {
    return new Toaster_Factory(contextProvider);
  }
}

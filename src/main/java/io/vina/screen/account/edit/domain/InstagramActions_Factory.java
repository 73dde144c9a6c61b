/*
 * Builds a new InstagramActions on every get call. Each one receives the InstagramService that the
 * stored provider returns at that moment.
 */
package io.vina.screen.account.edit.domain;

import dagger.internal.Factory;

import io.vina.api.InstagramService;

import javax.inject.Provider;

public final class InstagramActions_Factory implements Factory<InstagramActions> {
  private final Provider<InstagramService> instagramServiceProvider;

  public InstagramActions_Factory(Provider<InstagramService> instagramServiceProvider) {
    this.instagramServiceProvider = instagramServiceProvider;
  }

  @Override
  public InstagramActions get() {
    return new InstagramActions(instagramServiceProvider.get());
  }

  public static Factory<InstagramActions> create(Provider<InstagramService> instagramServiceProvider) {
    return new InstagramActions_Factory(instagramServiceProvider);
  }
}

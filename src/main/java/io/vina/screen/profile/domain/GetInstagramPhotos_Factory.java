/*
 * Builds a new GetInstagramPhotos use case around an InstagramActions dependency on each get()
 * call. The actions object is requested from its provider at that time, so its scoping is decided
 * by the provider rather than by this factory.
 */
package io.vina.screen.profile.domain;

import dagger.internal.Factory;

import io.vina.screen.account.edit.domain.InstagramActions;

import javax.inject.Provider;

public final class GetInstagramPhotos_Factory implements Factory<GetInstagramPhotos> {
  private final Provider<InstagramActions> instagramActionsProvider;

  public GetInstagramPhotos_Factory(Provider<InstagramActions> instagramActionsProvider) {
    this.instagramActionsProvider = instagramActionsProvider;
  }

  @Override
  public GetInstagramPhotos get() {
    return new GetInstagramPhotos(instagramActionsProvider.get());
  }

  public static Factory<GetInstagramPhotos> create(Provider<InstagramActions> instagramActionsProvider) {
    return new GetInstagramPhotos_Factory(instagramActionsProvider);
  }
}

/*
 * Builds a new LocalContacts on each get() call from an Android ContentResolver and an
 * RxSchedulers. Each is taken from its provider only when get() runs.
 */
package io.vina.screen.invite.list.domain;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class LocalContacts_Factory implements Factory<LocalContacts> {
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<RxSchedulers> schedulersProvider;

  public LocalContacts_Factory(Provider<ContentResolver> contentResolverProvider, Provider<RxSchedulers> schedulersProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LocalContacts get() {
    // Each call yields a separate LocalContacts. Whether the resolver or the schedulers are shared
    // across those instances depends on how their providers are scoped.
    return new LocalContacts(contentResolverProvider.get(), schedulersProvider.get());
  }

  public static Factory<LocalContacts> create(Provider<ContentResolver> contentResolverProvider, Provider<RxSchedulers> schedulersProvider) {
    return new LocalContacts_Factory(contentResolverProvider, schedulersProvider);
  }
}

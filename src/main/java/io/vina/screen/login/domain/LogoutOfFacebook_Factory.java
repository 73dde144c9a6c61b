/*
 * Supplies LogoutOfFacebook instances to Dagger, each wrapping a Facebook LoginManager obtained
 * from the single stored provider.
 */
package io.vina.screen.login.domain;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutOfFacebook_Factory implements Factory<LogoutOfFacebook> {
  private final Provider<LoginManager> loginManagerProvider;

  public LogoutOfFacebook_Factory(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LogoutOfFacebook get() {
    // No instance is cached here; every call reads the provider and constructs a new
    // LogoutOfFacebook.
    return new LogoutOfFacebook(loginManagerProvider.get());
  }

  public static Factory<LogoutOfFacebook> create(Provider<LoginManager> loginManagerProvider) {
    return new LogoutOfFacebook_Factory(loginManagerProvider);
  }
}

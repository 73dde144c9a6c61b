/*
 * Supplies FacebookAccessToken objects through one shared, stateless factory returned by create();
 * each get() still builds a new token.
 */
package io.vina.screen.login.model;

import dagger.internal.Factory;

public final class FacebookAccessToken_Factory implements Factory<FacebookAccessToken> {
  private static final FacebookAccessToken_Factory INSTANCE = new FacebookAccessToken_Factory();

  @Override
  public FacebookAccessToken get() {
    return new FacebookAccessToken();
  }

  public static Factory<FacebookAccessToken> create() {
    return INSTANCE;
  }
}

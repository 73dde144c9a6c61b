/*
 * Supplies LoginToFacebook instances to Dagger by holding seven providers, one per constructor
 * argument, and reading all of them each time get() runs. The inputs span the host Activity and
 * Conductor Controller, the Facebook LoginManager and CallbackManager, a FacebookAccessToken, an
 * Integer request code and a list of permission strings. create() only forwards to the
 * constructor.
 */
package io.vina.screen.login.domain;

import android.app.Activity;

import com.bluelinelabs.conductor.Controller;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

import dagger.internal.Factory;

import io.vina.screen.login.model.FacebookAccessToken;

import java.util.List;

import javax.inject.Provider;

public final class LoginToFacebook_Factory implements Factory<LoginToFacebook> {
  private final Provider<Activity> activityProvider;

  private final Provider<Controller> controllerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<FacebookAccessToken> accessTokenProvider;

  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<Integer> requestCodeProvider;

  private final Provider<List<String>> permissionsProvider;

  /**
   * The constructor only stores the providers; none is read or checked here, so a null provider
   * fails later, inside get().
   */
  public LoginToFacebook_Factory(Provider<Activity> activityProvider, Provider<Controller> controllerProvider, Provider<LoginManager> loginManagerProvider, Provider<FacebookAccessToken> accessTokenProvider, Provider<CallbackManager> callbackManagerProvider, Provider<Integer> requestCodeProvider, Provider<List<String>> permissionsProvider) {
    this.activityProvider = activityProvider;
    this.controllerProvider = controllerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.callbackManagerProvider = callbackManagerProvider;
    this.requestCodeProvider = requestCodeProvider;
    this.permissionsProvider = permissionsProvider;
  }

  @Override
  public LoginToFacebook get() {
    // Arguments are evaluated left to right, so the providers are read in field order, and each
    // value lands by position alone, so this order must match the LoginToFacebook constructor's
    // parameter list.
    return new LoginToFacebook(activityProvider.get(), controllerProvider.get(), loginManagerProvider.get(), accessTokenProvider.get(), callbackManagerProvider.get(), requestCodeProvider.get(), permissionsProvider.get());
  }

  public static Factory<LoginToFacebook> create(Provider<Activity> activityProvider, Provider<Controller> controllerProvider, Provider<LoginManager> loginManagerProvider, Provider<FacebookAccessToken> accessTokenProvider, Provider<CallbackManager> callbackManagerProvider, Provider<Integer> requestCodeProvider, Provider<List<String>> permissionsProvider) {
    return new LoginToFacebook_Factory(activityProvider, controllerProvider, loginManagerProvider, accessTokenProvider, callbackManagerProvider, requestCodeProvider, permissionsProvider);
  }
}

/*
 * Dagger Factory that supplies the MixpanelAPI instance from MixpanelModule. Each get() takes the
 * Application from its provider, passes it to provideMixpanel, and throws a NullPointerException
 * if that returns null.
 */
package io.vina.shared.module;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MixpanelModule_ProvideMixpanelFactory implements Factory<MixpanelAPI> {
  private final MixpanelModule module;
  private final Provider<Application> appProvider;

  public MixpanelModule_ProvideMixpanelFactory(
      MixpanelModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MixpanelAPI get() {
    return Preconditions.checkNotNull(
        module.provideMixpanel(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MixpanelAPI> create(
      MixpanelModule module, Provider<Application> appProvider) {
    // Static helper with the same effect as the constructor, returned as a Factory.
    return new MixpanelModule_ProvideMixpanelFactory(module, appProvider);
  }
}

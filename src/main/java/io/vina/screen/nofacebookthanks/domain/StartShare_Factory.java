/*
 * Constructs a StartShare from an IntentProvider, a ResourceProvider and an Android Activity,
 * taking each from its own Provider at the moment get is called. The static create method builds
 * the factory from the same three providers.
 */
package io.vina.screen.nofacebookthanks.domain;

import android.app.Activity;

import dagger.internal.Factory;

import io.vina.shared.provider.IntentProvider;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class StartShare_Factory implements Factory<StartShare> {
  /**
   * Despite its name, this field is the Provider that yields an IntentProvider, not an
   * IntentProvider itself.
   */
  private final Provider<IntentProvider> intentProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Activity> activityProvider;

  public StartShare_Factory(Provider<IntentProvider> intentProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Activity> activityProvider) {
    this.intentProvider = intentProvider;
    this.resourceProvider = resourceProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public StartShare get() {
    // Arguments follow the StartShare constructor's order: intent provider, resource provider,
    // then activity.
    return new StartShare(intentProvider.get(), resourceProvider.get(), activityProvider.get());
  }

  public static Factory<StartShare> create(Provider<IntentProvider> intentProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Activity> activityProvider) {
    return new StartShare_Factory(intentProvider, resourceProvider, activityProvider);
  }
}

/*
 * Builds PlanItemViews objects from a Picasso image loader, a PlansDateFormatter, a
 * ResourceProvider and a UserProvider. Each of these is obtained from its provider at the moment
 * get() runs. The constructor and create both only store the providers, so creating this factory
 * never builds any of the four dependencies.
 */
package io.vina.screen.plans.pages.domain;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.service.user.UserProvider;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

public final class PlanItemViews_Factory implements Factory<PlanItemViews> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<PlansDateFormatter> formatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserProvider> userProvider;

  public PlanItemViews_Factory(Provider<Picasso> picassoProvider,
      Provider<PlansDateFormatter> formatterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserProvider> userProvider) {
    this.picassoProvider = picassoProvider;
    this.formatterProvider = formatterProvider;
    this.resourceProvider = resourceProvider;
    this.userProvider = userProvider;
  }

  /**
   * Resolves the providers in the order picasso, formatter, resource, user, matching
   * PlanItemViews' constructor. A new PlanItemViews is returned on each call.
   */
  @Override
  public PlanItemViews get() {
    return new PlanItemViews(picassoProvider.get(), formatterProvider.get(), resourceProvider.get(), userProvider.get());
  }

  public static Factory<PlanItemViews> create(Provider<Picasso> picassoProvider,
      Provider<PlansDateFormatter> formatterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserProvider> userProvider) {
    return new PlanItemViews_Factory(picassoProvider, formatterProvider, resourceProvider, userProvider);
  }
}

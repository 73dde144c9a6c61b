/*
 * Injects a NotificationsFeedController with only a view model. It does this through the setter of
 * VinaVMController's injector rather than one of its own, so the field it sets is the one reached
 * through VinaVMController.
 */
package io.vina.screen.account.notifications;

import dagger.MembersInjector;

import io.vina.base.VinaVMController_MembersInjector;

import javax.inject.Provider;

public final class NotificationsFeedController_MembersInjector implements MembersInjector<NotificationsFeedController> {
  private final Provider<NotificationFeedViewModel> viewModelProvider;

  public NotificationsFeedController_MembersInjector(
      Provider<NotificationFeedViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<NotificationsFeedController> create(
      Provider<NotificationFeedViewModel> viewModelProvider) {
    return new NotificationsFeedController_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(NotificationsFeedController instance) {
    VinaVMController_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}

/*
 * Creates SwipeCard objects from the API Service, a CreateConversation, a UserPreference and Rx
 * schedulers. The Providers are stored by the constructor or by create. Each get call takes one
 * value from each Provider and builds a new SwipeCard.
 */
package io.vina.screen.stack.domain;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.repository.user.UserPreference;
import io.vina.screen.chat.domain.CreateConversation;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class SwipeCard_Factory implements Factory<SwipeCard> {
  private final Provider<Service> serviceProvider;

  private final Provider<CreateConversation> createConversationProvider;

  private final Provider<UserPreference> userPreferenceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public SwipeCard_Factory(Provider<Service> serviceProvider,
      Provider<CreateConversation> createConversationProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.serviceProvider = serviceProvider;
    this.createConversationProvider = createConversationProvider;
    this.userPreferenceProvider = userPreferenceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public SwipeCard get() {
    // Every Provider is queried on each call, so each new SwipeCard receives whatever instances
    // its Providers return at that moment. Arguments are in constructor order: service,
    // conversation creator, preferences, schedulers.
    return new SwipeCard(serviceProvider.get(), createConversationProvider.get(), userPreferenceProvider.get(), rxSchedulersProvider.get());
  }

  public static Factory<SwipeCard> create(Provider<Service> serviceProvider,
      Provider<CreateConversation> createConversationProvider,
      Provider<UserPreference> userPreferenceProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new SwipeCard_Factory(serviceProvider, createConversationProvider, userPreferenceProvider, rxSchedulersProvider);
  }
}

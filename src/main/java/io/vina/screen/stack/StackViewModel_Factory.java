/*
 * Builds StackViewModel instances from seven dependency Providers that are supplied once, at
 * construction. Each get call pulls one value from every Provider and passes them in a fixed order
 * to the StackViewModel constructor. The static create method is a shortcut that runs the same
 * constructor.
 */
package io.vina.screen.stack;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import io.vina.screen.stack.domain.SwipeCard;
import io.vina.screen.stack.domain.UserReporter;
import io.vina.screen.stack.repository.CardStackRepository;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class StackViewModel_Factory implements Factory<StackViewModel> {
  private final Provider<SwipeCard> swipeCardProvider;

  private final Provider<UserReporter> userReporterProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<CardStackRepository> cardsRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Only stores the Providers and resolves no dependency. A Provider therefore only has to work by
   * the time get is first called.
   */
  public StackViewModel_Factory(Provider<SwipeCard> swipeCardProvider,
      Provider<UserReporter> userReporterProvider, Provider<MixpanelAPI> mixpanelProvider,
      Provider<CardStackRepository> cardsRepositoryProvider,
      Provider<UserService> userServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Picasso> picassoProvider) {
    this.swipeCardProvider = swipeCardProvider;
    this.userReporterProvider = userReporterProvider;
    this.mixpanelProvider = mixpanelProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public StackViewModel get() {
    // Argument order matches the constructor: swipe card, reporter, Mixpanel, card repository,
    // user service, schedulers, Picasso. Nothing is cached, so every call returns a new
    // StackViewModel, although the Providers may return shared dependencies.
    return new StackViewModel(swipeCardProvider.get(), userReporterProvider.get(), mixpanelProvider.get(), cardsRepositoryProvider.get(), userServiceProvider.get(), schedulersProvider.get(), picassoProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as
   * Factory<StackViewModel>.
   */
  public static Factory<StackViewModel> create(Provider<SwipeCard> swipeCardProvider,
      Provider<UserReporter> userReporterProvider, Provider<MixpanelAPI> mixpanelProvider,
      Provider<CardStackRepository> cardsRepositoryProvider,
      Provider<UserService> userServiceProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<Picasso> picassoProvider) {
    return new StackViewModel_Factory(swipeCardProvider, userReporterProvider, mixpanelProvider, cardsRepositoryProvider, userServiceProvider, schedulersProvider, picassoProvider);
  }
}

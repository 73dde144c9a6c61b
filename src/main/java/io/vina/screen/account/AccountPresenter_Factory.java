/*
 * Builds AccountPresenter instances for Dagger by constructor injection. It holds one Provider per
 * constructor argument. On each get() it pulls a value from every provider and passes them in the
 * constructor's parameter order. It caches nothing, so each get() returns a new presenter.
 */
package io.vina.screen.account;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.service.user.UserService;
import io.vina.shared.view.Toaster;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<FriendsRepository> friendsProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<PlansRepository> plansProvider;

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public AccountPresenter_Factory(
      Provider<UserService> userServiceProvider,
      Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Toaster> toasterProvider,
      Provider<FriendsRepository> friendsProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<PlansRepository> plansProvider) {
    this.userServiceProvider = userServiceProvider;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.toasterProvider = toasterProvider;
    this.friendsProvider = friendsProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.plansProvider = plansProvider;
  }

  /**
   * Each call fetches all seven dependencies from their providers and builds a new presenter; an
   * exception from any provider aborts the call before construction. All seven argument types
   * differ, so passing them in the wrong order would not compile.
   */
  @Override
  public AccountPresenter get() {
    return new AccountPresenter(
        userServiceProvider.get(),
        contextProvider.get(),
        schedulersProvider.get(),
        toasterProvider.get(),
        friendsProvider.get(),
        mixpanelAPIProvider.get(),
        plansProvider.get());
  }

  /**
   * Static factory matching the constructor, returning the Factory interface so callers stay
   * independent of this class.
   */
  public static Factory<AccountPresenter> create(
      Provider<UserService> userServiceProvider,
      Provider<Context> contextProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Toaster> toasterProvider,
      Provider<FriendsRepository> friendsProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<PlansRepository> plansProvider) {
    return new AccountPresenter_Factory(
        userServiceProvider,
        contextProvider,
        schedulersProvider,
        toasterProvider,
        friendsProvider,
        mixpanelAPIProvider,
        plansProvider);
  }
}

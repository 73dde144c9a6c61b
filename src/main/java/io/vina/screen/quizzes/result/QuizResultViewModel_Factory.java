/*
 * Creates QuizResultViewModel instances from seven dependencies. These are the current quiz, the
 * result lookup, a QuizController, the user service, Rx schedulers, the API Service and a Mixpanel
 * analytics client. The constructor only stores the providers. Each get() resolves all seven in a
 * fixed order and constructs a new view model, so this factory holds no view model between calls.
 */
package io.vina.screen.quizzes.result;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import io.vina.api.Service;
import io.vina.screen.quizzes.QuizController;
import io.vina.screen.quizzes.domain.CurrentQuiz;
import io.vina.screen.quizzes.domain.GetQuizResult;
import io.vina.service.user.UserService;

import javax.inject.Provider;

import studio.welvador.lib.rx.RxSchedulers;

public final class QuizResultViewModel_Factory implements Factory<QuizResultViewModel> {
  private final Provider<CurrentQuiz> currentQuizProvider;

  private final Provider<GetQuizResult> getQuizResultProvider;

  /**
   * Supplies a QuizController object to the view model, which then depends on that controller
   * directly.
   */
  private final Provider<QuizController> controllerProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Supplies the RxSchedulers the view model receives.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  /**
   * No provider is called here, so building the factory has no side effects on the user service,
   * network Service or analytics client.
   */
  public QuizResultViewModel_Factory(Provider<CurrentQuiz> currentQuizProvider, Provider<GetQuizResult> getQuizResultProvider, Provider<QuizController> controllerProvider, Provider<UserService> userServiceProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<Service> serviceProvider, Provider<MixpanelAPI> mixpanelProvider) {  
    this.currentQuizProvider = currentQuizProvider;
    this.getQuizResultProvider = getQuizResultProvider;
    this.controllerProvider = controllerProvider;
    this.userServiceProvider = userServiceProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.serviceProvider = serviceProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public QuizResultViewModel get() {
    // Arguments follow the view model constructor's order. get() constructs a new instance on
    // every call.
    return new QuizResultViewModel(currentQuizProvider.get(), getQuizResultProvider.get(), controllerProvider.get(), userServiceProvider.get(), rxSchedulersProvider.get(), serviceProvider.get(), mixpanelProvider.get());
  }

  /**
   * Static form of the constructor, typed as Factory so callers see only get().
   */
  public static Factory<QuizResultViewModel> create(Provider<CurrentQuiz> currentQuizProvider, Provider<GetQuizResult> getQuizResultProvider, Provider<QuizController> controllerProvider, Provider<UserService> userServiceProvider, Provider<RxSchedulers> rxSchedulersProvider, Provider<Service> serviceProvider, Provider<MixpanelAPI> mixpanelProvider) {  
    return new QuizResultViewModel_Factory(currentQuizProvider, getQuizResultProvider, controllerProvider, userServiceProvider, rxSchedulersProvider, serviceProvider, mixpanelProvider);
  }
};

package io.vina.dagger;

import android.app.Activity;
import android.content.Context;
import com.bluelinelabs.conductor.Router;
import com.facebook.login.LoginManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.vina.activity.ActivityComponent;
import io.vina.activity.ActivityModule;
import io.vina.activity.ActivityModule_ProvideActivityFactory;
import io.vina.activity.ActivityModule_ProvideContextFactory;
import io.vina.activity.ActivityModule_ProvideRouterFactory;
import io.vina.activity.SingleQuizActivityModule;
import io.vina.activity.SingleQuizActivityModule_ProvideContextFactory;
import io.vina.api.Service;
import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.screen.account.AccountSubcomponent;
import io.vina.screen.account.notifications.NotificationFeedViewModel;
import io.vina.screen.account.notifications.NotificationFeedViewModel_Factory;
import io.vina.screen.account.notifications.NotificationsFeedController;
import io.vina.screen.chat.dagger.ChatScreenComponent;
import io.vina.screen.chat.dagger.ChatScreenModule;
import io.vina.screen.communitypicker.CommunityPickerSubcomponent;
import io.vina.screen.corequiz.CoreQuizController;
import io.vina.screen.corequiz.CoreQuizController_MembersInjector;
import io.vina.screen.corequiz.CoreQuizPresenter;
import io.vina.screen.corequiz.CoreQuizPresenter_Factory;
import io.vina.screen.corequiz.CoreQuizSubcomponent;
import io.vina.screen.home.BottomNavigationController;
import io.vina.screen.home.HomeController;
import io.vina.screen.invite.facebook.dagger.InviteFacebookComponent;
import io.vina.screen.invite.facebook.dagger.InviteFacebookModule;
import io.vina.screen.invite.list.dagger.InviteListComponent;
import io.vina.screen.invite.list.dagger.InviteListModule;
import io.vina.screen.invite.rights.dagger.InviteRightsComponent;
import io.vina.screen.invite.rights.dagger.InviteRightsModule;
import io.vina.screen.invite.share.dagger.InviteShareComponent;
import io.vina.screen.invite.share.dagger.InviteShareModule;
import io.vina.screen.login.dagger.LoginScreenComponent;
import io.vina.screen.login.dagger.LoginScreenModule;
import io.vina.screen.login.domain.LogoutOfFacebook;
import io.vina.screen.login.domain.LogoutOfFacebook_Factory;
import io.vina.screen.nofacebook.dagger.NoFacebookComponent;
import io.vina.screen.nofacebook.dagger.NoFacebookModule;
import io.vina.screen.nofacebookthanks.dagger.NoFacebookThanksComponent;
import io.vina.screen.nofacebookthanks.dagger.NoFacebookThanksModule;
import io.vina.screen.onboarding.community.OnBoardingCommunitiesSubcomponent;
import io.vina.screen.onboarding.email.OnBoardingEmailSubcomponent;
import io.vina.screen.onboarding.location.OnBoardingLocationSubcomponent;
import io.vina.screen.onboarding.status.OnBoardingStatusSubcomponent;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.pages.domain.PlanItemViews;
import io.vina.screen.plans.pages.domain.PlanItemViews_Factory;
import io.vina.screen.plans.pages.domain.PlansPartitioner;
import io.vina.screen.plans.pages.domain.PlansPartitioner_Factory;
import io.vina.screen.quizz.dagger.QuizStarterComponent;
import io.vina.screen.quizz.domain.GetQuizList;
import io.vina.screen.quizz.domain.GetQuizList_Factory;
import io.vina.screen.quizzes.BaseQuizController_MembersInjector;
import io.vina.screen.quizzes.QuizController;
import io.vina.screen.quizzes.QuizController_MembersInjector;
import io.vina.screen.quizzes.QuizViewModel;
import io.vina.screen.quizzes.QuizViewModel_Factory;
import io.vina.screen.quizzes.activity.SingleQuizActivity;
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent;
import io.vina.screen.quizzes.dagger.QuizComponent;
import io.vina.screen.quizzes.dagger.QuizModule;
import io.vina.screen.quizzes.dagger.QuizModule_ProvideControllerFactory;
import io.vina.screen.quizzes.domain.AdvanceQuiz;
import io.vina.screen.quizzes.domain.AdvanceQuiz_Factory;
import io.vina.screen.quizzes.domain.AnswerQuestion;
import io.vina.screen.quizzes.domain.AnswerQuestion_Factory;
import io.vina.screen.quizzes.domain.CancelQuiz;
import io.vina.screen.quizzes.domain.CancelQuiz_Factory;
import io.vina.screen.quizzes.domain.CompleteQuiz;
import io.vina.screen.quizzes.domain.CompleteQuiz_Factory;
import io.vina.screen.quizzes.domain.CurrentEntry;
import io.vina.screen.quizzes.domain.CurrentEntry_Factory;
import io.vina.screen.quizzes.domain.CurrentQuestion;
import io.vina.screen.quizzes.domain.CurrentQuestion_Factory;
import io.vina.screen.quizzes.domain.CurrentQuiz;
import io.vina.screen.quizzes.domain.CurrentQuiz_Factory;
import io.vina.screen.quizzes.domain.GetQuizLength;
import io.vina.screen.quizzes.domain.GetQuizLength_Factory;
import io.vina.screen.quizzes.domain.GetQuizResult;
import io.vina.screen.quizzes.domain.GetQuizResult_Factory;
import io.vina.screen.quizzes.domain.IsInQuiz;
import io.vina.screen.quizzes.domain.IsInQuiz_Factory;
import io.vina.screen.quizzes.domain.RollbackQuiz;
import io.vina.screen.quizzes.domain.RollbackQuiz_Factory;
import io.vina.screen.quizzes.domain.StartQuiz;
import io.vina.screen.quizzes.domain.StartQuiz_Factory;
import io.vina.screen.quizzes.question.QuizQuestionController;
import io.vina.screen.quizzes.question.QuizQuestionViewModel;
import io.vina.screen.quizzes.question.QuizQuestionViewModel_Factory;
import io.vina.screen.quizzes.result.QuizResultController;
import io.vina.screen.quizzes.result.QuizResultViewModel;
import io.vina.screen.quizzes.result.QuizResultViewModel_Factory;
import io.vina.screen.quizzes.title.QuizTitleController;
import io.vina.screen.quizzes.title.QuizTitleController_MembersInjector;
import io.vina.screen.quizzes.title.QuizTitleViewModel;
import io.vina.screen.quizzes.title.QuizTitleViewModel_Factory;
import io.vina.screen.root.MainSubcomponent;
import io.vina.screen.stack.CardsController;
import io.vina.screen.stack.dagger.StackScreenComponent;
import io.vina.screen.zine.ZineController;
import io.vina.service.user.UserServiceImpl;
import io.vina.shared.provider.ResourceProvider;
import io.vina.shared.view.Toaster;
import io.vina.shared.view.Toaster_Factory;

import javax.inject.Provider;
import studio.welvador.lib.rx.RxSchedulers;
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController_MembersInjector;

/**
 * Holds the application-wide providers that every nested component reads. The nested classes are
 * inner (non-static), so each one reaches these fields through its enclosing instance and keeps
 * that instance alive.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<PlansDateFormatter> plansDateFormatterProvider;

  private Provider<Service> provideApiServiceProvider;

  private Provider<UserServiceImpl> userServiceImplProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<LoginManager> provideLoginManagerProvider;

  private Provider<CacheNotificationRepository> cacheNotificationRepositoryProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<MixpanelAPI> provideMixpanelProvider;

  /**
   * Each DoubleCheck provider below yields one object for the life of this instance. Two instances
   * built separately share none of them, only the application-wide fields of the enclosing class.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    private Provider<Context> provideContextProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<LogoutOfFacebook> logoutOfFacebookProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<Toaster> toasterProvider;

    private Provider<GetQuizList> getQuizListProvider;

    private Provider<NotificationFeedViewModel> notificationFeedViewModelProvider;

    private Provider<PlansPartitioner> plansPartitionerProvider;

    private Provider<PlanItemViews> planItemViewsProvider;

    private ActivityComponentImpl(ActivityModule activityModulePar) {
      // A null module fails here with NullPointerException, before any provider is built, rather
      // than later on the first get().
      this.activityModule = Preconditions.checkNotNull(activityModulePar);
      initialize();
    }

    /**
     * Each factory receives the provider field as it stands at this moment. A field still null
     * here stays null inside that factory, so a provider must be assigned above any line that
     * passes it. The application-wide fields read here belong to the enclosing instance and must
     * already be set when this constructor runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.notificationFeedViewModelProvider = DoubleCheck.provider(NotificationFeedViewModel_Factory.create(
          cacheNotificationRepositoryProvider, providePicassoProvider));
      this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(
          activityModule));
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(
          activityModule));
      this.logoutOfFacebookProvider = DoubleCheck.provider(LogoutOfFacebook_Factory.create(
          provideLoginManagerProvider));
      // Takes provideContextProvider, which is why the context provider is assigned above.
      this.toasterProvider = DoubleCheck.provider(Toaster_Factory.create(provideContextProvider));
      // Not wrapped in DoubleCheck, unlike its neighbours. Every get() calls the module method
      // again, so callers are not guaranteed the same Router object twice.
      this.provideRouterProvider = ActivityModule_ProvideRouterFactory.create(activityModule);
      this.getQuizListProvider = DoubleCheck.provider(GetQuizList_Factory
          .create(provideApiServiceProvider, rxSchedulersProvider));
      this.planItemViewsProvider = DoubleCheck.provider(
          PlanItemViews_Factory.create(providePicassoProvider, plansDateFormatterProvider,
          resourceProvider, userServiceImplProvider));
      this.plansPartitionerProvider = DoubleCheck.provider(PlansPartitioner_Factory.create(userServiceImplProvider));
    }

    @Override
    public void inject(HomeController controller) {
      injectHomeController(controller);
    }

    @Override
    public void inject(BottomNavigationController controller) {
      injectBottomNavigationController(controller);
    }

    @Override
    public void inject(NotificationsFeedController controller) {
      injectNotificationsFeedController(controller);
    }

    @Override
    public void inject(CardsController controller) {
      injectCardsController(controller);
    }

    @Override
    public void inject(ZineController controller) {
      injectZineController(controller);
    }

    @Override
    public Context context() {
      // Memoised by DoubleCheck, so repeated calls on one instance return the same Context.
      return provideContextProvider.get();
    }

    @Override
    public MainSubcomponent newMainSubcomponent() {
      // Every call builds a new subcomponent. Whatever it caches is not shared with earlier calls.
      return new MainSubcomponentImpl();
    }

    @Override
    public LoginScreenComponent newLoginSubcomponent(LoginScreenModule loginScreenModulePar) {
      return new LoginScreenComponentImpl(loginScreenModulePar);
    }

    @Override
    public NoFacebookComponent newNoFacebookSubcomponent(
        NoFacebookModule noFacebookModulePar) {
      return new NoFacebookComponentImpl(noFacebookModulePar);
    }

    @Override
    public NoFacebookThanksComponent newNoFacebookThanksSubcomponent(
        NoFacebookThanksModule noFacebookThanksModulePar) {
      return new NoFacebookThanksComponentImpl(noFacebookThanksModulePar);
    }

    @Override
    public StackScreenComponent newStackSubcomponent() {
      return new StackScreenComponentImpl();
    }

    @Override
    public ChatScreenComponent newChatSubcomponent(
        ChatScreenModule chatComponentModulePar) {
      return new ChatScreenComponentImpl(chatComponentModulePar);
    }

    @Override
    public QuizStarterComponent newQuizStarter() {
      return new QuizStarterComponentImpl();
    }

    @Override
    public OnBoardingEmailSubcomponent newOnBoardingEmailSubcomponent() {
      return new OnBoardingEmailSubcomponentImpl();
    }

    @Override
    public CoreQuizSubcomponent newQuizSubcomponent() {
      // Every call builds a new subcomponent, so presenters memoised inside it are not shared
      // between calls.
      return new CoreQuizSubcomponentImpl();
    }

    @Override
    public OnBoardingLocationSubcomponent newOnBoardingLocationSubcomponent() {
      return new OnBoardingLocationSubcomponentImpl();
    }

    @Override
    public OnBoardingCommunitiesSubcomponent newOnBoardingCommunitiesSubcomponent() {
      return new OnBoardingCommunitiesSubcomponentImpl();
    }

    @Override
    public OnBoardingStatusSubcomponent newOnBoardingStatusSubcomponent() {
      return new OnBoardingStatusSubcomponentImpl();
    }

    @Override
    public CommunityPickerSubcomponent newCommunityPickerSubcomponent() {
      return new CommunityPickerSubcomponentImpl();
    }

    @Override
    public AccountSubcomponent newAccountSubcomponent() {
      return new AccountSubcomponentImpl();
    }

    @Override
    public InviteRightsComponent newInviteSubcomponent(InviteRightsModule inviteRightsModulePar) {
      return new InviteRightsComponentImpl(inviteRightsModulePar);
    }

    @Override
    public InviteListComponent newInviteListComponent(InviteListModule inviteListModulePar) {
      return new InviteListComponentImpl(inviteListModulePar);
    }

    @Override
    public InviteShareComponent newInviteShareComponent(InviteShareModule inviteShareModulePar) {
      return new InviteShareComponentImpl(inviteShareModulePar);
    }

    @Override
    public InviteFacebookComponent newInviteFacebookComponent(
        InviteFacebookModule inviteFacebookModulePar) {
      return new InviteFacebookComponentImpl(inviteFacebookModulePar);
    }
  }

  /**
   * Owns one Context per instance. Every quiz component created through newQuizzesSubcomponent is
   * an inner instance of this one and reads the enclosing application-wide providers.
   */
  private final class SingleQuizActivityComponentImpl implements SingleQuizActivityComponent {
    private final SingleQuizActivityModule singleQuizActivityModule;

    private Provider<Context> provideContextProvider;

    private SingleQuizActivityComponentImpl(
        SingleQuizActivityModule singleQuizActivityModulePar) {
      // A null module fails here with NullPointerException before the context provider is built.
      this.singleQuizActivityModule = Preconditions.checkNotNull(singleQuizActivityModulePar);
      initialize();
    }

    private void initialize() {
      this.provideContextProvider = DoubleCheck.provider(SingleQuizActivityModule_ProvideContextFactory.create(
          singleQuizActivityModule));
    }

    @Override
    public Context context() {
      return provideContextProvider.get();
    }

    @Override
    public QuizComponent newQuizzesSubcomponent(QuizModule quizModulePar) {
      // Each call gets its own quiz state. Two components returned from separate calls never share
      // a CurrentQuiz or CurrentQuestion.
      return new QuizComponentImpl(quizModulePar);
    }

    @Override
    public CoreQuizSubcomponent newQuizSubcomponent() {
      return new CoreQuizSubcomponentImpl();
    }

    @Override
    public void inject(SingleQuizActivity activity) {
    }

    /**
     * All four quiz controllers injected through one instance share a single CurrentQuiz,
     * CurrentQuestion and controller. That is how the title, question and result screens see the
     * same quiz. Building a second instance creates new objects for all of them.
     */
    private final class QuizComponentImpl implements QuizComponent {
      private final QuizModule quizModule;

      private Provider<CurrentQuiz> currentQuizProvider;

      private Provider<CurrentQuestion> currentQuestionProvider;

      private Provider<IsInQuiz> isInQuizProvider;

      private Provider<QuizController> provideControllerProvider;

      private Provider<RollbackQuiz> rollbackQuizProvider;

      private Provider<QuizViewModel> quizViewModelProvider;

      private Provider<CurrentEntry> currentEntryProvider;

      private Provider<AnswerQuestion> answerQuestionProvider;

      private Provider<CompleteQuiz> completeQuizProvider;

      private Provider<AdvanceQuiz> advanceQuizProvider;

      private Provider<CancelQuiz> cancelQuizProvider;

      private Provider<GetQuizLength> getQuizLengthProvider;

      private Provider<GetQuizResult> getQuizResultProvider;

      private Provider<QuizQuestionViewModel> quizQuestionViewModelProvider;

      private Provider<StartQuiz> startQuizProvider;

      private Provider<QuizTitleViewModel> quizTitleViewModelProvider;

      private Provider<QuizResultViewModel> quizResultViewModelProvider;

      private QuizComponentImpl(QuizModule quizModulePar) {
        this.quizModule = Preconditions.checkNotNull(quizModulePar);
        initialize();
      }

      /**
       * Assignment order follows the dependency graph. currentQuiz and currentQuestion come first
       * because most later providers take them. Moving a line above a provider it consumes hands
       * the factory a null field.
       */
      private void initialize() {
        this.currentQuizProvider = DoubleCheck.provider(CurrentQuiz_Factory.create());
        this.quizViewModelProvider = DoubleCheck.provider(QuizViewModel_Factory.create(
            currentQuizProvider));
        this.currentQuestionProvider = DoubleCheck.provider(CurrentQuestion_Factory.create());
        this.isInQuizProvider = DoubleCheck.provider(IsInQuiz_Factory.create(
            currentQuestionProvider));
        // One controller from the module, shared by rollback, complete, advance, cancel, start and
        // the result view model.
        this.provideControllerProvider = DoubleCheck.provider(QuizModule_ProvideControllerFactory.create(
            quizModule));
        this.rollbackQuizProvider = DoubleCheck.provider(RollbackQuiz_Factory.create(
            currentQuestionProvider, provideControllerProvider));
        // Builds on currentQuiz. AnswerQuestion and CompleteQuiz both take this provider, so they
        // work on the same CurrentEntry object.
        this.currentEntryProvider = DoubleCheck.provider(CurrentEntry_Factory.create(
            currentQuizProvider, provideApiServiceProvider, rxSchedulersProvider));
        this.answerQuestionProvider = DoubleCheck.provider(AnswerQuestion_Factory.create(
            currentEntryProvider, provideApiServiceProvider, rxSchedulersProvider));
        this.getQuizLengthProvider = DoubleCheck.provider(GetQuizLength_Factory.create(
            currentQuizProvider));
        // Shared by CompleteQuiz and QuizResultViewModel, so both hold the same GetQuizResult
        // object.
        this.getQuizResultProvider = DoubleCheck.provider(GetQuizResult_Factory.create());
        // Must come after currentEntry and getQuizResult and before advanceQuiz, which takes it as
        // an argument.
        this.completeQuizProvider = DoubleCheck.provider(CompleteQuiz_Factory.create(
            currentEntryProvider, getQuizResultProvider, provideApiServiceProvider,
            rxSchedulersProvider, provideControllerProvider));
        // Takes getQuizLength, currentQuestion, completeQuiz and the controller, so all four must
        // already be assigned.
        this.advanceQuizProvider = DoubleCheck.provider(AdvanceQuiz_Factory.create(
            getQuizLengthProvider, currentQuestionProvider, completeQuizProvider,
            provideControllerProvider));
        this.cancelQuizProvider = DoubleCheck.provider(CancelQuiz_Factory.create(
            provideControllerProvider));
        // Needs answerQuestion, advanceQuiz and cancelQuiz, so it comes after all three.
        this.quizQuestionViewModelProvider = DoubleCheck.provider(
            QuizQuestionViewModel_Factory.create(currentQuizProvider,
            currentQuestionProvider, answerQuestionProvider, advanceQuizProvider,
            cancelQuizProvider));
        // Shares currentQuestion with IsInQuiz, RollbackQuiz and AdvanceQuiz, so all of them work
        // on one question position.
        this.startQuizProvider = DoubleCheck.provider(StartQuiz_Factory.create(
            provideControllerProvider, currentQuestionProvider));
        this.quizTitleViewModelProvider = DoubleCheck.provider(QuizTitleViewModel_Factory.create(
            currentQuizProvider, startQuizProvider, providePicassoProvider));
        // Reads application-wide fields of the outermost class (user service, schedulers, API,
        // analytics) alongside the shared quiz state.
        this.quizResultViewModelProvider = DoubleCheck.provider(QuizResultViewModel_Factory.create(
            currentQuizProvider, getQuizResultProvider, provideControllerProvider,
            userServiceImplProvider, rxSchedulersProvider, provideApiServiceProvider,
            provideMixpanelProvider));
      }

      @Override
      public void inject(QuizController controller) {
        injectQuizController(controller);
      }

      @Override
      public void inject(QuizQuestionController controller) {
        injectQuizQuestionController(controller);
      }

      @Override
      public void inject(QuizTitleController controller) {
        injectQuizTitleController(controller);
      }

      @Override
      public void inject(QuizResultController controller) {
        injectQuizResultController(controller);
      }

      /**
       * The view model comes from a memoised provider. A controller injected again through this
       * instance receives the same view model object, not a new one.
       */
      private QuizController injectQuizController(QuizController controller) {
        InjectableRxViewModelGenericController_MembersInjector.injectViewModel(
            controller, quizViewModelProvider.get());
        QuizController_MembersInjector.injectIsInQuiz(
            controller, isInQuizProvider.get());
        QuizController_MembersInjector.injectRollback(
            controller, rollbackQuizProvider.get());
        return controller;
      }

      private QuizQuestionController injectQuizQuestionController(
          QuizQuestionController controller) {
        InjectableRxViewModelGenericController_MembersInjector.injectViewModel(
            controller, quizQuestionViewModelProvider.get());
        // The base-class injector sets the same IsInQuiz and RollbackQuiz objects that
        // QuizController receives, so every screen in the flow checks the same state.
        BaseQuizController_MembersInjector.injectIsInQuiz(
            controller, isInQuizProvider.get());
        BaseQuizController_MembersInjector.injectRollback(
            controller, rollbackQuizProvider.get());
        return controller;
      }

      private QuizTitleController injectQuizTitleController(QuizTitleController controller) {
        InjectableRxViewModelGenericController_MembersInjector.injectViewModel(
            controller, quizTitleViewModelProvider.get());
        BaseQuizController_MembersInjector.injectIsInQuiz(
            controller, isInQuizProvider.get());
        BaseQuizController_MembersInjector.injectRollback(
            controller, rollbackQuizProvider.get());
        // Hands the title controller this very instance, the one whose providers were just used.
        // Anything it injects through it shares the same quiz state.
        QuizTitleController_MembersInjector.injectQuizComponent(controller, this);
        return controller;
      }

      private QuizResultController injectQuizResultController(QuizResultController controller) {
        InjectableRxViewModelGenericController_MembersInjector.injectViewModel(
            controller, quizResultViewModelProvider.get());
        BaseQuizController_MembersInjector.injectIsInQuiz(
            controller, isInQuizProvider.get());
        BaseQuizController_MembersInjector.injectRollback(
            controller, rollbackQuizProvider.get());
        return controller;
      }
    }

    /**
     * Holds two presenter providers for two classes that share the simple name CoreQuizPresenter.
     */
    private final class CoreQuizSubcomponentImpl implements CoreQuizSubcomponent {
      private Provider<CoreQuizPresenter> coreQuizPresenterProvider;

      /**
       * The onboarding package's CoreQuizPresenter, fully qualified because the simple name
       * clashes with the import. The suffix 2 marks that type.
       */
      private Provider<io.vina.screen.onboarding.corequiz.CoreQuizPresenter> coreQuizPresenterProvider2;

      private CoreQuizSubcomponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.coreQuizPresenterProvider = DoubleCheck.provider(CoreQuizPresenter_Factory.create(
            userServiceImplProvider, rxSchedulersProvider));
        // Same arguments as the provider above but a different factory class. Swapping the two
        // would hand each controller the wrong presenter type.
        this.coreQuizPresenterProvider2 = DoubleCheck.provider(io.vina.screen.onboarding.corequiz.CoreQuizPresenter_Factory.create(
            userServiceImplProvider, rxSchedulersProvider));
      }

      @Override
      public void inject(CoreQuizController memberInjection) {
        injectCoreQuizController(memberInjection);
      }

      @Override
      public void inject(io.vina.screen.onboarding.corequiz.CoreQuizController memberInjection) {
        injectCoreQuizController2(memberInjection);
      }

      private CoreQuizController injectCoreQuizController(CoreQuizController controller) {
        CoreQuizController_MembersInjector.injectPresenterCore(
            controller, coreQuizPresenterProvider.get());
        // Read straight from the enclosing application-wide field. Whether repeated injections get
        // the same user service object depends on how that field was built, not on this
        // subcomponent.
        CoreQuizController_MembersInjector.injectUserProvider(
            controller, userServiceImplProvider.get());
        return controller;
      }

      private io.vina.screen.onboarding.corequiz.CoreQuizController injectCoreQuizController2(
          io.vina.screen.onboarding.corequiz.CoreQuizController controller) {
        io.vina.screen.onboarding.corequiz.CoreQuizController_MembersInjector.injectPresenterCore(
            controller, coreQuizPresenterProvider2.get());
        io.vina.screen.onboarding.corequiz.CoreQuizController_MembersInjector.injectUserProvider(
            controller, userServiceImplProvider.get());
        return controller;
      }
    }
  }
}

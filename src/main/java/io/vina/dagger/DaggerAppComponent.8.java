package io.vina.dagger;
import android.content.Context;
import com.bluelinelabs.conductor.Router;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.vina.activity.ActivityComponent;
import io.vina.api.Service;
import io.vina.base.VinaVMController_MembersInjector;
import io.vina.cache.communities.CacheCommunityRepository;
import io.vina.cache.conversations.conversation.CacheConversationRepository;
import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.screen.account.AccountController;
import io.vina.screen.account.AccountController_MembersInjector;
import io.vina.screen.account.AccountPresenter;
import io.vina.screen.account.AccountPresenter_Factory;
import io.vina.screen.account.AccountSubcomponent;
import io.vina.screen.chat.ChatController;
import io.vina.screen.chat.ChatController_MembersInjector;
import io.vina.screen.chat.ChatViewModel;
import io.vina.screen.chat.ChatViewModel_Factory;
import io.vina.screen.chat.NoMessagesController;
import io.vina.screen.chat.NoMessagesController_MembersInjector;
import io.vina.screen.chat.dagger.ChatScreenComponent;
import io.vina.screen.chat.dagger.ChatScreenModule;
import io.vina.screen.chat.domain.CreateConversation;
import io.vina.screen.chat.domain.CreateConversation_Factory;
import io.vina.screen.chat.domain.GetConversationCount;
import io.vina.screen.chat.domain.GetConversationCount_Factory;
import io.vina.screen.chat.domain.GetConversations;
import io.vina.screen.chat.domain.GetConversations_Factory;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.chat.domain.LeaveConversation;
import io.vina.screen.chat.domain.LeaveConversation_Factory;
import io.vina.screen.chat.domain.NotificationsCheck;
import io.vina.screen.chat.domain.NotificationsCheck_Factory;
import io.vina.screen.chat.domain.OpenConversation;
import io.vina.screen.chat.domain.OpenConversation_Factory;
import io.vina.screen.chat.inbox.InboxController;
import io.vina.screen.chat.inbox.InboxViewModel;
import io.vina.screen.chat.inbox.InboxViewModel_Factory;
import io.vina.screen.chat.inbox.domain.GetConversationViewModels;
import io.vina.screen.chat.inbox.domain.GetConversationViewModels_Factory;
import io.vina.screen.communitypicker.CommunityPickerController;
import io.vina.screen.communitypicker.CommunityPickerController_MembersInjector;
import io.vina.screen.communitypicker.CommunityPickerPresenter;
import io.vina.screen.communitypicker.CommunityPickerPresenter_Factory;
import io.vina.screen.communitypicker.CommunityPickerSubcomponent;
import io.vina.screen.corequiz.CoreQuizController;
import io.vina.screen.corequiz.CoreQuizController_MembersInjector;
import io.vina.screen.corequiz.CoreQuizPresenter;
import io.vina.screen.corequiz.CoreQuizPresenter_Factory;
import io.vina.screen.corequiz.CoreQuizSubcomponent;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.onboarding.community.CommunitiesPresenter;
import io.vina.screen.onboarding.community.CommunitiesPresenter_Factory;
import io.vina.screen.onboarding.community.OnBoardingCommunitiesController;
import io.vina.screen.onboarding.community.OnBoardingCommunitiesController_MembersInjector;
import io.vina.screen.onboarding.community.OnBoardingCommunitiesSubcomponent;
import io.vina.screen.onboarding.email.OnBoardingEmailController;
import io.vina.screen.onboarding.email.OnBoardingEmailController_MembersInjector;
import io.vina.screen.onboarding.email.OnBoardingEmailPresenter;
import io.vina.screen.onboarding.email.OnBoardingEmailPresenter_Factory;
import io.vina.screen.onboarding.email.OnBoardingEmailSubcomponent;
import io.vina.screen.onboarding.location.OnBoardingLocationController;
import io.vina.screen.onboarding.location.OnBoardingLocationController_MembersInjector;
import io.vina.screen.onboarding.location.OnBoardingLocationHandler;
import io.vina.screen.onboarding.location.OnBoardingLocationHandler_Factory;
import io.vina.screen.onboarding.location.OnBoardingLocationPresenter;
import io.vina.screen.onboarding.location.OnBoardingLocationPresenter_Factory;
import io.vina.screen.onboarding.location.OnBoardingLocationSubcomponent;
import io.vina.screen.onboarding.status.OnBoardingStatusController;
import io.vina.screen.onboarding.status.OnBoardingStatusController_MembersInjector;
import io.vina.screen.onboarding.status.OnBoardingStatusPresenter;
import io.vina.screen.onboarding.status.OnBoardingStatusPresenter_Factory;
import io.vina.screen.onboarding.status.OnBoardingStatusSubcomponent;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.screen.quizz.QuizzesStarterController;
import io.vina.screen.quizz.dagger.QuizStarterComponent;
import io.vina.screen.quizz.domain.GetQuizList;
import io.vina.screen.quizz.list.QuizListViewModel;
import io.vina.screen.quizz.list.QuizListViewModel_Factory;
import io.vina.service.location.FacebookLocationRequest;
import io.vina.service.location.LocationGeocoder;
import io.vina.service.location.LocationGeocoder_Factory;
import io.vina.service.location.LocationServiceModule;
import io.vina.service.location.LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory;
import io.vina.service.location.LocationServiceModule_ProvideHttpClient$app_releaseFactory;
import io.vina.service.location.LocationServiceModule_ProvideJson$app_releaseFactory;
import io.vina.service.location.LocationUiHandler;
import io.vina.service.location.LocationUiHandler_Factory;
import io.vina.service.user.UserServiceImpl;
import io.vina.shared.view.Toaster;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import studio.welvador.lib.rx.RxSchedulers;
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

/*
 * Generated component. The nested subcomponent implementations for the activity-level screens
 * (account, community picker, onboarding status, communities, location, core quiz, email,
 * quiz starter and chat) each build their presenters or view models and inject them into
 * their controller.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are assigned once and then read by every nested subcomponent's initialize. All
   * of them must be non-null before any activity component or subcomponent is built.
   */
  private Provider<MixpanelAPI> provideMixpanelProvider;
  private Provider<Service> provideApiServiceProvider;
  private Provider<UserServiceImpl> userServiceImplProvider;
  private Provider<CacheCommunityRepository> cacheCommunityRepositoryProvider;
  private Provider<FriendsRepository> friendsRepositoryProvider;
  private Provider<Picasso> providePicassoProvider;
  private Provider<RxSchedulers> rxSchedulersProvider;
  private Provider<PlansDateFormatter> plansDateFormatterProvider;
  private Provider<PlansRepository> plansRepositoryProvider;
  private Provider<CacheNotificationRepository> cacheNotificationRepositoryProvider;
  private Provider<CacheConversationRepository> cacheConversationRepositoryProvider;
  private Provider<LayerManager> layerManagerProvider;

  /**
   * This is a non-static inner class, so it and its nested subcomponents can read the
   * application-level providers directly. Its own providers (toaster, context, quiz list, router)
   * are shared by every subcomponent it creates.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<Toaster> toasterProvider;
    private Provider<Context> provideContextProvider;
    private Provider<GetQuizList> getQuizListProvider;
    private Provider<Router> provideRouterProvider;

    private final class AccountSubcomponentImpl implements AccountSubcomponent {
      private Provider<AccountPresenter> accountPresenterProvider;

      private AccountSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // DoubleCheck makes the presenter lazy and one per subcomponent instance. Repeated inject
        // calls on the same AccountSubcomponentImpl therefore get the same presenter, while a new
        // subcomponent builds a new one. The outer providers are read when initialize runs, so
        // they must already be set by then.
        this.accountPresenterProvider = DoubleCheck.provider(AccountPresenter_Factory.create(userServiceImplProvider, provideContextProvider, rxSchedulersProvider, toasterProvider, friendsRepositoryProvider, provideMixpanelProvider, plansRepositoryProvider));
      }

      @Override
      public void inject(AccountController accountController) {
        injectAccountController(accountController);
      }

      /**
       * The injection order only matters for providers that build on first get. The presenter's
       * own dependencies come from the same providers used by the other lines, so each call
       * returns whatever those providers yield at that moment.
       */
      private AccountController injectAccountController(AccountController instance) {
        AccountController_MembersInjector.injectPlans(instance, plansRepositoryProvider.get());
        AccountController_MembersInjector.injectService(instance, provideApiServiceProvider.get());
        AccountController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        AccountController_MembersInjector.injectFriends(instance, friendsRepositoryProvider.get());
        // The first get here builds the presenter, which also pulls the user service, context,
        // schedulers, toaster, friends, Mixpanel and plans providers at that point.
        AccountController_MembersInjector.injectPresenter(instance, accountPresenterProvider.get());
        AccountController_MembersInjector.injectSchedulers(instance, rxSchedulersProvider.get());
        AccountController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
        AccountController_MembersInjector.injectPlansFormatter(instance, plansDateFormatterProvider.get());
        AccountController_MembersInjector.injectNotificationsRepository(instance, cacheNotificationRepositoryProvider.get());
        return instance;
      }
    }

    private final class CommunityPickerSubcomponentImpl implements CommunityPickerSubcomponent {
      private Provider<CommunityPickerPresenter> communityPickerPresenterProvider;

      private CommunityPickerSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.communityPickerPresenterProvider = DoubleCheck.provider(CommunityPickerPresenter_Factory.create(cacheCommunityRepositoryProvider, userServiceImplProvider, rxSchedulersProvider, provideMixpanelProvider));
      }

      @Override
      public void inject(CommunityPickerController communityPickerController) {
        injectCommunityPickerController(communityPickerController);
      }

      private CommunityPickerController injectCommunityPickerController(
          CommunityPickerController instance) {
        // Picasso is set before the presenter, but neither call depends on the other.
        CommunityPickerController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        CommunityPickerController_MembersInjector.injectPresenter(instance, communityPickerPresenterProvider.get());
        return instance;
      }
    }

    private final class OnBoardingStatusSubcomponentImpl implements OnBoardingStatusSubcomponent {
      private Provider<OnBoardingStatusPresenter> onBoardingStatusPresenterProvider;

      private OnBoardingStatusSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.onBoardingStatusPresenterProvider = DoubleCheck.provider(OnBoardingStatusPresenter_Factory.create(userServiceImplProvider, rxSchedulersProvider));
      }

      @Override
      public void inject(OnBoardingStatusController onBoardingStatusController) {
        injectOnBoardingStatusController(onBoardingStatusController);
      }

      private OnBoardingStatusController injectOnBoardingStatusController(
          OnBoardingStatusController instance) {
        OnBoardingStatusController_MembersInjector.injectPresenter(instance, onBoardingStatusPresenterProvider.get());
        return instance;
      }
    }

    private final class OnBoardingCommunitiesSubcomponentImpl implements OnBoardingCommunitiesSubcomponent {
      private Provider<CommunitiesPresenter> communitiesPresenterProvider;

      private OnBoardingCommunitiesSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.communitiesPresenterProvider = DoubleCheck.provider(CommunitiesPresenter_Factory.create(userServiceImplProvider, cacheCommunityRepositoryProvider, rxSchedulersProvider));
      }

      @Override
      public void inject(OnBoardingCommunitiesController onBoardingCommunitiesController) {
        injectOnBoardingCommunitiesController(onBoardingCommunitiesController);
      }

      private OnBoardingCommunitiesController injectOnBoardingCommunitiesController(
          OnBoardingCommunitiesController instance) {
        OnBoardingCommunitiesController_MembersInjector.injectPresenter(instance, communitiesPresenterProvider.get());
        // The presenter is set before Picasso, but neither call depends on the other.
        OnBoardingCommunitiesController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        return instance;
      }
    }

    private final class OnBoardingLocationSubcomponentImpl implements OnBoardingLocationSubcomponent {
      private Provider<OnBoardingLocationPresenter> onBoardingLocationPresenterProvider;

      private final LocationServiceModule locationServiceModule;

      private Provider<FacebookLocationRequest> provideFacebookLocationProvider$app_releaseProvider;

      private Provider<OkHttpClient> provideHttpClient$app_releaseProvider;

      private Provider<ObjectMapper> provideJson$app_releaseProvider;

      private Provider<LocationGeocoder> locationGeocoderProvider;

      private Provider<OnBoardingLocationHandler> onBoardingLocationHandlerProvider;

      private Provider<LocationUiHandler> locationUiHandlerProvider;

      private OnBoardingLocationSubcomponentImpl() {
        // A fresh module per subcomponent means the HTTP client, JSON mapper and location provider
        // wrapped below are cached per OnBoardingLocationSubcomponentImpl, not shared with other
        // instances.
        this.locationServiceModule = new LocationServiceModule();

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The three module providers come before the geocoder and handler that consume them.
        this.provideFacebookLocationProvider$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory.create(locationServiceModule));
        this.provideHttpClient$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideHttpClient$app_releaseFactory.create(locationServiceModule));
        this.provideJson$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideJson$app_releaseFactory.create(locationServiceModule));
        this.locationGeocoderProvider = DoubleCheck.provider(LocationGeocoder_Factory.create(provideHttpClient$app_releaseProvider, provideJson$app_releaseProvider));
        this.onBoardingLocationHandlerProvider = DoubleCheck.provider(OnBoardingLocationHandler_Factory.create(userServiceImplProvider, provideFacebookLocationProvider$app_releaseProvider, locationGeocoderProvider, rxSchedulersProvider));
        this.locationUiHandlerProvider = DoubleCheck.provider(LocationUiHandler_Factory.create());
        this.onBoardingLocationPresenterProvider = DoubleCheck.provider(OnBoardingLocationPresenter_Factory.create(onBoardingLocationHandlerProvider, locationUiHandlerProvider));
      }

      @Override
      public void inject(OnBoardingLocationController onBoardingLocationController) {
        injectOnBoardingLocationController(onBoardingLocationController);
      }

      private OnBoardingLocationController injectOnBoardingLocationController(
          OnBoardingLocationController instance) {
        OnBoardingLocationController_MembersInjector.injectPresenter(instance, onBoardingLocationPresenterProvider.get());
        return instance;
      }
    }

    private final class CoreQuizSubcomponentImpl implements CoreQuizSubcomponent {
      private Provider<CoreQuizPresenter> coreQuizPresenterProvider;
      /**
       * Two distinct CoreQuizPresenter classes from different packages are used here, each with
       * its own cached provider. Mixing them up would not compile against the injectors below.
       */
      private Provider<io.vina.screen.onboarding.corequiz.CoreQuizPresenter> coreQuizPresenterProvider2;

      private CoreQuizSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.coreQuizPresenterProvider = DoubleCheck.provider(CoreQuizPresenter_Factory.create(userServiceImplProvider, rxSchedulersProvider));
        this.coreQuizPresenterProvider2 = DoubleCheck.provider(io.vina.screen.onboarding.corequiz.CoreQuizPresenter_Factory.create(userServiceImplProvider, rxSchedulersProvider));
      }

      @Override
      public void inject(CoreQuizController coreQuizController) {
        injectCoreQuizController(coreQuizController);
      }

      /**
       * This overload is picked by the argument's static type. Passing the onboarding controller
       * typed as the other class would select the other inject method.
       */
      @Override
      public void inject(io.vina.screen.onboarding.corequiz.CoreQuizController coreQuizController) {
        injectCoreQuizController2(coreQuizController);
      }

      /**
       * The controller receives the user service directly and also through its presenter. Both
       * come from the same userServiceImplProvider.
       */
      private CoreQuizController injectCoreQuizController(CoreQuizController instance) {
        CoreQuizController_MembersInjector.injectPresenterCore(instance, coreQuizPresenterProvider.get());
        CoreQuizController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
        return instance;
      }

      private io.vina.screen.onboarding.corequiz.CoreQuizController injectCoreQuizController2(
          io.vina.screen.onboarding.corequiz.CoreQuizController instance) {
        io.vina.screen.onboarding.corequiz.CoreQuizController_MembersInjector.injectPresenterCore(instance, coreQuizPresenterProvider2.get());
        io.vina.screen.onboarding.corequiz.CoreQuizController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
        return instance;
      }
    }

    private final class OnBoardingEmailSubcomponentImpl implements OnBoardingEmailSubcomponent {
      private Provider<OnBoardingEmailPresenter> onBoardingEmailPresenterProvider;

      private OnBoardingEmailSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.onBoardingEmailPresenterProvider = DoubleCheck.provider(OnBoardingEmailPresenter_Factory.create(userServiceImplProvider, rxSchedulersProvider));
      }

      @Override
      public void inject(OnBoardingEmailController onBoardingEmailController) {
        injectOnBoardingEmailController(onBoardingEmailController);
      }

      private OnBoardingEmailController injectOnBoardingEmailController(
          OnBoardingEmailController instance) {
        OnBoardingEmailController_MembersInjector.injectPresenter(instance, onBoardingEmailPresenterProvider.get());
        return instance;
      }
    }

    private final class QuizStarterComponentImpl implements QuizStarterComponent {
      private Provider<QuizListViewModel> quizListViewModelProvider;

      private QuizStarterComponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // getQuizListProvider belongs to the enclosing activity component and must be set before
        // this subcomponent is constructed.
        this.quizListViewModelProvider = DoubleCheck.provider(QuizListViewModel_Factory.create(getQuizListProvider));
      }

      @Override
      public void inject(QuizzesStarterController quizzesStarterController) {
        injectQuizzesStarterController(quizzesStarterController);
      }

      private QuizzesStarterController injectQuizzesStarterController(
          QuizzesStarterController instance) {
        // QuizzesStarterController gets its view model through the VinaVMController base injector,
        // so the field is declared on that base type.
        VinaVMController_MembersInjector.injectViewModel(instance, quizListViewModelProvider.get());
        return instance;
      }
    }

    private final class ChatScreenComponentImpl implements ChatScreenComponent {
      private Provider<ChatViewModel> chatViewModelProvider;

      private Provider<GetConversations> getConversationsProvider;

      private Provider<GetConversationViewModels> getConversationViewModelsProvider;

      private Provider<CreateConversation> createConversationProvider;

      private Provider<OpenConversation> openConversationProvider;

      private Provider<LeaveConversation> leaveConversationProvider;

      private Provider<InboxViewModel> inboxViewModelProvider;

      private Provider<GetConversationCount> getConversationCountProvider;

      private Provider<NotificationsCheck> notificationsCheckProvider;

      private final ChatScreenModule chatScreenModule;

      private ChatScreenComponentImpl(ChatScreenModule chatScreenModuleParam) {
        // A null module fails here with a NullPointerException, before any provider is built,
        // rather than later at some inject call.
        this.chatScreenModule = Preconditions.checkNotNull(chatScreenModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Order matters in this method: each factory captures the Provider field as it stands when
        // create runs, so a provider must be assigned before any later line passes it on. Moving a
        // line above its dependency would hand a null Provider to the factory and fail on the
        // first get. GetConversations comes first because both the count and the view-model list
        // depend on it.
        this.getConversationsProvider = DoubleCheck.provider(GetConversations_Factory.create(cacheConversationRepositoryProvider));
        this.getConversationCountProvider = DoubleCheck.provider(GetConversationCount_Factory.create(getConversationsProvider));
        this.notificationsCheckProvider = DoubleCheck.provider(NotificationsCheck_Factory.create(provideApiServiceProvider, rxSchedulersProvider, provideMixpanelProvider));
        this.chatViewModelProvider = DoubleCheck.provider(ChatViewModel_Factory.create(getConversationCountProvider, notificationsCheckProvider));
        this.getConversationViewModelsProvider = DoubleCheck.provider(GetConversationViewModels_Factory.create(getConversationsProvider));
        this.createConversationProvider = DoubleCheck.provider(CreateConversation_Factory.create(provideApiServiceProvider));
        this.openConversationProvider = DoubleCheck.provider(OpenConversation_Factory.create(provideRouterProvider, provideApiServiceProvider, rxSchedulersProvider, layerManagerProvider, createConversationProvider));
        this.leaveConversationProvider = DoubleCheck.provider(LeaveConversation_Factory.create(layerManagerProvider));
        this.inboxViewModelProvider = DoubleCheck.provider(InboxViewModel_Factory.create(getConversationViewModelsProvider, openConversationProvider, providePicassoProvider, layerManagerProvider, rxSchedulersProvider, leaveConversationProvider));
      }

      @Override
      public void injectChatController(ChatController chatController) {
        injectChatController2(chatController);
      }

      @Override
      public void injectNoMessagesController(NoMessagesController noMessagesController) {
        injectNoMessagesController2(noMessagesController);
      }

      @Override
      public void inject(InboxController inboxController) {
        injectInboxController(inboxController);
      }

      private ChatController injectChatController2(ChatController instance) {
        // The view model is set through the base-class injector, so the chat view model field
        // lives on that base type and not on ChatController itself.
        InjectableRxViewModelController_MembersInjector.injectViewModel(instance, chatViewModelProvider.get());
        ChatController_MembersInjector.injectMixpanel(instance, provideMixpanelProvider.get());
        // This is the same LayerManager provider that the inbox view model and the open and leave
        // use cases receive in this component.
        ChatController_MembersInjector.injectLayerManager(instance, layerManagerProvider.get());
        // This is the cached GetConversationCount that chatViewModelProvider was built from, so
        // the controller and its view model hold the same instance.
        ChatController_MembersInjector.injectGetConversationCount(instance, getConversationCountProvider.get());
        return instance;
      }

      private NoMessagesController injectNoMessagesController2(NoMessagesController instance) {
        // NoMessagesController takes only the user service; it does not touch any chat-scoped
        // provider.
        NoMessagesController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
        return instance;
      }
    }
  }
}

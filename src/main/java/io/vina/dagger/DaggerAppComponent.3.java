package io.vina.dagger;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pubnub.api.PubNub;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.vina.activity.ActivityComponent;
import io.vina.activity.ActivityModule;
import io.vina.activity.SingleQuizActivityModule;
import io.vina.api.Service;
import io.vina.app.VinaApp;
import io.vina.app.VinaApp_MembersInjector;
import io.vina.base.VinaVMController_MembersInjector;
import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityComponent;
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityModule;
import io.vina.screen.account.edit.dagger.AccountEditActivityComponent;
import io.vina.screen.account.edit.dagger.AccountEditActivityModule;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.chat.message.dagger.MessageActivityComponent;
import io.vina.screen.chat.message.dagger.MessageActivityModule;
import io.vina.screen.login.activate.dagger.ActivateAccountActivityComponent;
import io.vina.screen.login.activate.dagger.ActivateAccountActivityModule;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.myvinas.dagger.MyVinasActivityComponent;
import io.vina.screen.myvinas.dagger.MyVinasActivityModule;
import io.vina.screen.plans.domain.PlanCommentsInteractor;
import io.vina.screen.plans.domain.PlanInvitationsInteractor;
import io.vina.screen.plans.domain.PlanPeopleProvider;
import io.vina.screen.plans.domain.PlanPeopleProvider_Factory;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.domain.PlansInteractor;
import io.vina.screen.plans.domain.PlansNotifications;
import io.vina.screen.plans.domain.RsvpChangeEvent;
import io.vina.screen.plans.edit.PlanEditActivity;
import io.vina.screen.plans.edit.PlanEditController;
import io.vina.screen.plans.edit.PlanEditController_MembersInjector;
import io.vina.screen.plans.edit.PlanEditViewModel;
import io.vina.screen.plans.edit.PlanEditViewModel_Factory;
import io.vina.screen.plans.edit.dagger.PlanEditActivityComponent;
import io.vina.screen.plans.edit.dagger.PlanEditControllerComponent;
import io.vina.screen.plans.invite.PlanInviteController;
import io.vina.screen.plans.invite.PlanInviteController_MembersInjector;
import io.vina.screen.plans.invite.PlanInviteViewModel;
import io.vina.screen.plans.invite.PlanInviteViewModel_Factory;
import io.vina.screen.plans.invite.dagger.PlanInviteActivityComponent;
import io.vina.screen.plans.newplan.NewPlanActivity;
import io.vina.screen.plans.newplan.NewPlanActivityController;
import io.vina.screen.plans.newplan.NewPlanActivityController_MembersInjector;
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent;
import io.vina.screen.plans.newplan.dagger.NewPlanActivityModule;
import io.vina.screen.plans.newplan.datetime.NewPlanDateComponent;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.screen.plans.newplan.goal.NewPlanGoalController;
import io.vina.screen.plans.newplan.goal.NewPlanGoalController_MembersInjector;
import io.vina.screen.plans.newplan.people.NewPlanPeopleComponent;
import io.vina.screen.plans.newplan.place.NewPlanPlaceController;
import io.vina.screen.plans.newplan.place.NewPlanPlaceController_MembersInjector;
import io.vina.screen.plans.newplan.sent.NewPlanSentController;
import io.vina.screen.plans.newplan.sent.NewPlanSentController_MembersInjector;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryComponent;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryController;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryController_MembersInjector;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryViewModel;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryViewModel_Factory;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.screen.plans.rspv.RsvpActivity;
import io.vina.screen.plans.rspv.RsvpController;
import io.vina.screen.plans.rspv.RsvpController_MembersInjector;
import io.vina.screen.plans.rspv.RsvpViewModel;
import io.vina.screen.plans.rspv.RsvpViewModel_Factory;
import io.vina.screen.plans.rspv.dagger.RsvpActivityComponent;
import io.vina.screen.plans.rspv.domain.RsvpsInteractor;
import io.vina.screen.plans.whosein.WhoseInActivityComponent;
import io.vina.screen.plans.whosein.WhoseInActivityController;
import io.vina.screen.plans.whosein.WhoseInActivityController_MembersInjector;
import io.vina.screen.plans.whosein.WhoseInViewModel;
import io.vina.screen.plans.whosein.WhoseInViewModel_Factory;
import io.vina.screen.profile.dagger.ProfileActivityComponent;
import io.vina.screen.profile.dagger.ProfileActivityModule;
import io.vina.screen.quizz.QuizzesStarterController;
import io.vina.screen.quizz.dagger.QuizStarterComponent;
import io.vina.screen.quizz.dagger.QuizzesActivityComponent;
import io.vina.screen.quizz.domain.GetQuizList;
import io.vina.screen.quizz.domain.GetQuizList_Factory;
import io.vina.screen.quizz.list.QuizListViewModel;
import io.vina.screen.quizz.list.QuizListViewModel_Factory;
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent;
import io.vina.screen.settings.dagger.SettingsActivityComponent;
import io.vina.screen.settings.dagger.SettingsActivityModule;
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityComponent;
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityModule;
import io.vina.service.user.UserServiceImpl;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;
import studio.welvador.lib.rx.RxSchedulers;

/**
 * Application-wide component. It holds the shared providers and hands out subcomponents. Each
 * nested implementation is an inner class, so it reads these providers straight from the instance
 * that created it.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<CacheNotificationRepository> cacheNotificationRepositoryProvider;
    private Provider<FriendsRepository> friendsRepositoryProvider;
    private Provider<LayerManager> layerManagerProvider;
    private Provider<MatchesRepository> matchesRepositoryProvider;
    private Provider<NewPlanStateHolder> newPlanStateHolderProvider;
    private Provider<PlanCommentsInteractor> planCommentsInteractorProvider;
    private Provider<PlanInvitationsInteractor> planInvitationsInteractorProvider;
    private Provider<PlansDateFormatter> plansDateFormatterProvider;
    private Provider<PlansInteractor> plansInteractorProvider;
    private Provider<PlansNotifications> plansNotificationsProvider;
    private Provider<PlansRepository> plansRepositoryProvider;
    private Provider<Service> provideApiServiceProvider;
    private Provider<MixpanelAPI> provideMixpanelProvider;
    private Provider<Picasso> providePicassoProvider;
    private Provider<PubNub> providePubNubProvider;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<RsvpChangeEvent> rsvpChangeEventProvider;
    private Provider<RsvpsInteractor> rsvpsInteractorProvider;
    private Provider<RxSchedulers> rxSchedulersProvider;
    private Provider<UserServiceImpl> userServiceImplProvider;

    /**
     * Fills the application's fields once. Each value is taken from its provider at this moment,
     * so later changes to a provider do not reach the already-injected app.
     */
    @Override public void inject(VinaApp vinaApp) {
        injectVinaApp(vinaApp);
    }

    /**
     * Every factory method here builds a new subcomponent on each call. Nothing is cached at this
     * level, so callers keep the instance for as long as its scoped objects should live.
     */
    @Override public ActivityComponent newActivitySubcomponent(ActivityModule activityModule) {
        return new ActivityComponentImpl(activityModule);
    }

    @Override public SingleQuizActivityComponent newSingleQuizActivityComponent(SingleQuizActivityModule module) {
        return new SingleQuizActivityComponentImpl(module);
    }

    @Override public ProfileActivityComponent newProfileActivitySubcompoment(ProfileActivityModule profileActivityModule) {
        return new ProfileActivityComponentImpl(profileActivityModule);
    }

    @Override public AccountEditActivityComponent newAccountEditActivitySubcomponent(AccountEditActivityModule accountEditActivityModule) {
        return new AccountEditActivityComponentImpl(accountEditActivityModule);
    }

    @Override public SettingsActivityComponent newSettingsActivitySubcomponent(SettingsActivityModule settingsActivityModule) {
        return new SettingsActivityComponentImpl(settingsActivityModule);
    }

    @Override public MessageActivityComponent newMessageActivitySubcomponent(MessageActivityModule messageActivityModule) {
        return new MessageActivityComponentImpl(messageActivityModule);
    }

    @Override public MyVinasActivityComponent newMyVinasActivitySubcomponent(MyVinasActivityModule myVinasActivityModule) {
        return new MyVinasActivityComponentImpl(myVinasActivityModule);
    }

    @Override public AccountCommunitiesActivityComponent newAccountCommunitiesSubcomponent(AccountCommunitiesActivityModule accountCommunitiesActivityModule) {
        return new AccountCommunitiesActivityComponentImpl(accountCommunitiesActivityModule);
    }

    @Override public DittoScreenActivityComponent newDittoScreenActivityComponent(DittoScreenActivityModule dittoScreenActivityModule) {
        return new DittoScreenActivityComponentImpl(dittoScreenActivityModule);
    }

    @Override public ActivateAccountActivityComponent newActivateAccountActivityComponent(ActivateAccountActivityModule activateAccountActivityModule) {
        return new ActivateAccountActivityComponentImpl(activateAccountActivityModule);
    }

    @Override public NewPlanActivityComponent newNewPlanActivitySubcomponent(NewPlanActivityModule newPlanActivityModule) {
        return new NewPlanActivityComponentImpl(newPlanActivityModule);
    }

    /**
     * These subcomponents take no module. They draw everything from this component's providers or
     * build it in their own initialize().
     */
    @Override public QuizzesActivityComponent newQuizzesActivityComponent() {
        return new QuizzesActivityComponentImpl();
    }

    @Override public RsvpActivityComponent newRsvpActivityComponent() {
        return new RsvpActivityComponentImpl();
    }

    @Override public PlanEditActivityComponent newPlanEditActivityComponent() {
        return new PlanEditActivityComponentImpl();
    }

    @Override public PlanInviteActivityComponent newPlanInviteActivityComponent() {
        return new PlanInviteActivityComponentImpl();
    }

    @Override public WhoseInActivityComponent newWhoseInActivityComponent() {
        return new WhoseInActivityComponentImpl();
    }

    /**
     * Sets the app's fields one after another. A failing get() leaves the earlier fields set and
     * the later ones unset.
     */
    private VinaApp injectVinaApp(VinaApp instance) {
        VinaApp_MembersInjector.injectPubnub(instance, providePubNubProvider.get());
        VinaApp_MembersInjector.injectMixpanel(instance, provideMixpanelProvider.get());
        VinaApp_MembersInjector.injectLayerManager(instance, layerManagerProvider.get());
        VinaApp_MembersInjector.injectPlansNotifications(instance, plansNotificationsProvider.get());
        VinaApp_MembersInjector.injectNotificationsRepository(instance, cacheNotificationRepositoryProvider.get());
        return instance;
    }

    /**
     * Serves the "whose in" screen. It owns a single view model per instance of this subcomponent.
     */
    private final class WhoseInActivityComponentImpl implements WhoseInActivityComponent {

        private Provider<WhoseInViewModel> whoseInViewModelProvider;

        private WhoseInActivityComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // DoubleCheck.provider builds the view model on the first get() and returns that same
            // object afterwards. Controllers injected through one component instance share it,
            // while a new component gets a fresh one.
            this.whoseInViewModelProvider = DoubleCheck.provider(WhoseInViewModel_Factory.create(plansRepositoryProvider, rxSchedulersProvider, providePicassoProvider, resourceProvider, plansInteractorProvider));
        }

        @Override public void inject(WhoseInActivityController whoseInActivityController) {
            injectWhoseInActivityController(whoseInActivityController);
        }

        private WhoseInActivityController injectWhoseInActivityController(WhoseInActivityController instance) {
            // The view model is set through the shared base-controller injector before the
            // screen-specific fields are set.
            VinaVMController_MembersInjector.injectViewModel(instance, whoseInViewModelProvider.get());
            WhoseInActivityController_MembersInjector.injectResource(instance, resourceProvider.get());
            return instance;
        }

    }

    /**
     * Invite screen. The people provider and the view model are both scoped to this component
     * instance.
     */
    private final class PlanInviteActivityComponentImpl implements PlanInviteActivityComponent {
        private Provider<PlanInviteViewModel> planInviteViewModelProvider;
        private Provider<PlanPeopleProvider> planPeopleProvider;

        private PlanInviteActivityComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // This must be assigned before the view model factory below. The field is read when
            // create() is called, so swapping the two lines would pass null into that factory.
            this.planPeopleProvider = DoubleCheck.provider(PlanPeopleProvider_Factory.create(friendsRepositoryProvider, matchesRepositoryProvider));
            // Gets the people provider owned by this component, so the view model and anything
            // else here see the same instance.
            this.planInviteViewModelProvider = DoubleCheck.provider(PlanInviteViewModel_Factory.create(plansRepositoryProvider, rxSchedulersProvider, planPeopleProvider, providePicassoProvider, planInvitationsInteractorProvider));
        }

        @Override public void inject(PlanInviteController planInviteController) {
            injectPlanInviteController(planInviteController);
        }

        private PlanInviteController injectPlanInviteController(PlanInviteController instance) {
            VinaVMController_MembersInjector.injectViewModel(instance, planInviteViewModelProvider.get());
            PlanInviteController_MembersInjector.injectResource(instance, resourceProvider.get());
            return instance;
        }
    }

    /**
     * The activity itself receives nothing. Only the controller subcomponent below injects fields.
     */
    private final class PlanEditActivityComponentImpl implements PlanEditActivityComponent {

        @Override public void inject(PlanEditActivity planEditActivity) {
        }

        /**
         * Each call returns a new controller component with its own view model. Controllers that
         * must share state have to be injected through the same returned instance.
         */
        @Override public PlanEditControllerComponent planEditControllerComponent() {
            return new PlanEditControllerComponentImpl();
        }


        private final class PlanEditControllerComponentImpl implements PlanEditControllerComponent {
            private Provider<PlanEditViewModel> planEditViewModelProvider;

            private PlanEditControllerComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                // The view model is scoped to this controller component, not to the enclosing
                // activity component.
                this.planEditViewModelProvider = DoubleCheck.provider(PlanEditViewModel_Factory.create(plansRepositoryProvider, plansInteractorProvider, rxSchedulersProvider));
            }

            @Override public void inject(PlanEditController planEditController) {
                injectPlanEditController(planEditController);
            }

            private PlanEditController injectPlanEditController(PlanEditController instance) {
                VinaVMController_MembersInjector.injectViewModel(instance, planEditViewModelProvider.get());
                PlanEditController_MembersInjector.injectResource(instance, resourceProvider.get());
                // The formatter comes from the application-wide provider, not from anything owned
                // here.
                PlanEditController_MembersInjector.injectFormatter(instance, plansDateFormatterProvider.get());
                return instance;
            }
        }

    }

    /**
     * RSVP screen. As with plan edit, only the controller gets fields.
     */
    private final class RsvpActivityComponentImpl implements RsvpActivityComponent {

        private Provider<RsvpViewModel> rsvpViewModelProvider;

        private RsvpActivityComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The seven arguments are matched to the factory's parameters by position. Reordering
            // them would hand a provider to the wrong parameter, or fail to compile if the types
            // differ.
            this.rsvpViewModelProvider = DoubleCheck.provider(RsvpViewModel_Factory.create(rsvpsInteractorProvider, plansRepositoryProvider, rxSchedulersProvider, plansInteractorProvider, planCommentsInteractorProvider, rsvpChangeEventProvider, userServiceImplProvider));
        }

        @Override public void inject(RsvpActivity activity) {
        }

        @Override public void inject(RsvpController rsvpController) {
            injectRsvpController(rsvpController);

        }

        /**
         * The view model is set first, then the image loader, the resources and the date
         * formatter.
         */
        private RsvpController injectRsvpController(RsvpController instance) {
            VinaVMController_MembersInjector.injectViewModel(instance, rsvpViewModelProvider.get());
            RsvpController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
            RsvpController_MembersInjector.injectResource(instance, resourceProvider.get());
            RsvpController_MembersInjector.injectFormatter(instance, plansDateFormatterProvider.get());
            return instance;
        }
    }

    /**
     * Owns the quiz-list use case. Every starter component created from this instance shares one
     * GetQuizList.
     */
    private final class QuizzesActivityComponentImpl implements QuizzesActivityComponent {
        private Provider<GetQuizList> getQuizListProvider;

        private QuizzesActivityComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The use case is built on the first get() from the API service and the schedulers,
            // then reused by all starters made here.
            this.getQuizListProvider = DoubleCheck.provider(GetQuizList_Factory.create(provideApiServiceProvider, rxSchedulersProvider));
        }

        /**
         * Each call gives a new starter component, and so a new QuizListViewModel. That view model
         * still wraps the single GetQuizList held by the enclosing component.
         */
        @Override public QuizStarterComponent newQuizStarter() {
            return new QuizStarterComponentImpl();
        }

        private final class QuizStarterComponentImpl implements QuizStarterComponent {
            private Provider<QuizListViewModel> quizListViewModelProvider;

            private QuizStarterComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                // Names the enclosing instance explicitly, so the view model gets the
                // activity-level use case rather than a new one.
                this.quizListViewModelProvider = DoubleCheck.provider(QuizListViewModel_Factory.create(QuizzesActivityComponentImpl.this.getQuizListProvider));
            }

            @Override public void inject(QuizzesStarterController controller) {
                injectQuizzesStarterController(controller);
            }

            private QuizzesStarterController injectQuizzesStarterController(QuizzesStarterController instance) {
                VinaVMController_MembersInjector.injectViewModel(instance, quizListViewModelProvider.get());
                return instance;
            }
        }
    }

    /**
     * Serves the multi-step new-plan flow. The goal, place, sent and activity controllers are
     * injected directly, while date, people and summary get their own subcomponents.
     */
    private final class NewPlanActivityComponentImpl implements NewPlanActivityComponent {
        private final NewPlanActivityModule newPlanActivityModule;

        private Provider<PlanPeopleProvider> planPeopleProvider;

        private NewPlanActivityComponentImpl(NewPlanActivityModule newPlanActivityModule) {
            // A null module fails here with a NullPointerException instead of at a later use.
            this.newPlanActivityModule = Preconditions.checkNotNull(newPlanActivityModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.planPeopleProvider = DoubleCheck.provider(PlanPeopleProvider_Factory.create(friendsRepositoryProvider, matchesRepositoryProvider));
        }

        @Override public void inject(NewPlanActivityController controller) {
            injectNewPlanActivityController(controller);
        }

        @Override public void inject(NewPlanActivity newPlanActivity) {
        }

        @Override public NewPlanDateComponent newPlanDate() {
            return new NewPlanDateComponentImpl();
        }

        @Override public NewPlanPeopleComponent newPeople() {
            return new NewPlanPeopleComponentImpl();
        }

        @Override public NewPlanSummaryComponent newSummary() {
            return new NewPlanSummaryComponentImpl();
        }

        @Override public void inject(NewPlanGoalController controller) {
            injectNewPlanGoalController(controller);
        }

        @Override public void inject(NewPlanPlaceController controller) {
            injectNewPlanPlaceController(controller);
        }

        @Override public void inject(NewPlanSentController controller) {
            injectNewPlanSentController(controller);
        }

        private NewPlanActivityController injectNewPlanActivityController(NewPlanActivityController instance) {
            // Every step controller in the flow takes its state holder from the same
            // application-wide provider rather than from one owned by this component.
            NewPlanActivityController_MembersInjector.injectState(instance, newPlanStateHolderProvider.get());
            NewPlanActivityController_MembersInjector.injectResource(instance, resourceProvider.get());

            return instance;
        }

        private NewPlanGoalController injectNewPlanGoalController(NewPlanGoalController instance) {
            NewPlanGoalController_MembersInjector.injectState(instance, newPlanStateHolderProvider.get());
            return instance;
        }

        private NewPlanPlaceController injectNewPlanPlaceController(NewPlanPlaceController instance) {
            NewPlanPlaceController_MembersInjector.injectState(instance, newPlanStateHolderProvider.get());
            NewPlanPlaceController_MembersInjector.injectDateFormatter(instance, plansDateFormatterProvider.get());
            NewPlanPlaceController_MembersInjector.injectResource(instance, resourceProvider.get());

            return instance;
        }

        /**
         * Only the "sent" step receives the plans repository in addition to state and resources.
         */
        private NewPlanSentController injectNewPlanSentController(NewPlanSentController instance) {
            NewPlanSentController_MembersInjector.injectState(instance, newPlanStateHolderProvider.get());
            NewPlanSentController_MembersInjector.injectResource(instance, resourceProvider.get());
            NewPlanSentController_MembersInjector.injectRepository(instance, plansRepositoryProvider.get());
            return instance;
        }

        /**
         * Summary step. Each newSummary() call creates its own view model instance.
         */
        private final class NewPlanSummaryComponentImpl implements NewPlanSummaryComponent {
            private Provider<NewPlanSummaryViewModel> newPlanSummaryViewModelProvider;

            private NewPlanSummaryComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                // The view model reads the same state-holder provider as the step controllers, so
                // it sees whatever that provider returns to them.
                this.newPlanSummaryViewModelProvider = DoubleCheck.provider(NewPlanSummaryViewModel_Factory.create(plansInteractorProvider, newPlanStateHolderProvider, userServiceImplProvider));
            }

            @Override public void inject(NewPlanSummaryController controller) {
                injectNewPlanSummaryController(controller);
            }

            /**
             * The view model is set first, then image loader, user service, date formatter,
             * resources and schedulers. Each one is fetched when this method runs.
             */
            private NewPlanSummaryController injectNewPlanSummaryController(NewPlanSummaryController instance) {
                VinaVMController_MembersInjector.injectViewModel(instance, newPlanSummaryViewModelProvider.get());
                NewPlanSummaryController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
                NewPlanSummaryController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
                NewPlanSummaryController_MembersInjector.injectDateFormatter(instance, plansDateFormatterProvider.get());
                NewPlanSummaryController_MembersInjector.injectResource(instance, resourceProvider.get());
                NewPlanSummaryController_MembersInjector.injectSchedulers(instance, rxSchedulersProvider.get());
                return instance;
            }
        }
    }
}

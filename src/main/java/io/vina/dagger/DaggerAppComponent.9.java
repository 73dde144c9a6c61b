package io.vina.dagger;

import android.app.Activity;
import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.vina.activity.ActivityComponent;
import io.vina.api.Service;
import io.vina.app.AppModule;
import io.vina.repository.user.UserPreference;
import io.vina.screen.chat.dagger.ChatScreenComponent;
import io.vina.screen.chat.domain.CreateConversation;
import io.vina.screen.chat.domain.CreateConversation_Factory;
import io.vina.screen.chat.inbox.InboxController;
import io.vina.screen.chat.inbox.InboxViewModel;
import io.vina.screen.login.LoginController;
import io.vina.screen.login.LoginViewModel;
import io.vina.screen.login.LoginViewModel_Factory;
import io.vina.screen.login.dagger.LoginScreenComponent;
import io.vina.screen.login.dagger.LoginScreenModule;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideCallbackManagerFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideControllerFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideFieldsFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideParametersBundleFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvidePermissionsFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideRequestCodeFactory;
import io.vina.screen.login.domain.GetFacebookProfile;
import io.vina.screen.login.domain.GetFacebookProfile_Factory;
import io.vina.screen.login.domain.LoginToFacebook;
import io.vina.screen.login.domain.LoginToFacebook_Factory;
import io.vina.screen.login.domain.LoginToVina;
import io.vina.screen.login.domain.LoginToVina_Factory;
import io.vina.screen.login.domain.LogoutOfFacebook;
import io.vina.screen.login.domain.NavigateToNoFacebook;
import io.vina.screen.login.domain.NavigateToNoFacebook_Factory;
import io.vina.screen.login.model.FacebookAccessToken;
import io.vina.screen.nofacebook.NavigateToThanks;
import io.vina.screen.nofacebook.NavigateToThanks_Factory;
import io.vina.screen.nofacebook.NoFacebookController;
import io.vina.screen.nofacebook.NoFacebookViewModel;
import io.vina.screen.nofacebook.NoFacebookViewModel_Factory;
import io.vina.screen.nofacebook.dagger.NoFacebookComponent;
import io.vina.screen.nofacebook.dagger.NoFacebookModule;
import io.vina.screen.nofacebook.dagger.NoFacebookModule_ProvideControllerFactory;
import io.vina.screen.nofacebook.domain.SignupWithoutFacebook;
import io.vina.screen.nofacebook.domain.SignupWithoutFacebook_Factory;
import io.vina.screen.nofacebookthanks.NoFacebookThanksController;
import io.vina.screen.nofacebookthanks.NoFacebookThanksViewModel;
import io.vina.screen.nofacebookthanks.NoFacebookThanksViewModel_Factory;
import io.vina.screen.nofacebookthanks.dagger.NoFacebookThanksComponent;
import io.vina.screen.nofacebookthanks.dagger.NoFacebookThanksModule;
import io.vina.screen.nofacebookthanks.domain.StartShare;
import io.vina.screen.nofacebookthanks.domain.StartShare_Factory;
import io.vina.screen.plans.domain.PlansNotifications;
import io.vina.screen.root.MainController;
import io.vina.screen.root.MainController_MembersInjector;
import io.vina.screen.root.MainSubcomponent;
import io.vina.screen.root.OnBoardingTransactionProvider;
import io.vina.screen.root.OnBoardingTransactionProvider_Factory;
import io.vina.screen.stack.StackController;
import io.vina.screen.stack.StackViewModel;
import io.vina.screen.stack.StackViewModel_Factory;
import io.vina.screen.stack.dagger.StackScreenComponent;
import io.vina.screen.stack.domain.SwipeCard;
import io.vina.screen.stack.domain.SwipeCard_Factory;
import io.vina.screen.stack.domain.UserReporter;
import io.vina.screen.stack.domain.UserReporter_Factory;
import io.vina.screen.stack.repository.CardStackRepository;
import io.vina.service.user.UserServiceImpl;
import io.vina.shared.module.ApiModule;
import io.vina.shared.module.LayerModule;
import io.vina.shared.module.MixpanelModule;
import io.vina.shared.module.PersistenceModule;
import io.vina.shared.module.PhoneNumberModule;
import io.vina.shared.module.PreferenceModule;
import io.vina.shared.module.PubNubModule;
import io.vina.shared.module.UtilityModule;
import io.vina.shared.provider.DeviceIdProvider;
import io.vina.shared.provider.IntentProvider;
import io.vina.shared.provider.IntentProvider_Factory;
import io.vina.shared.provider.ResourceProvider;
import io.vina.shared.view.Toaster;

import java.util.List;

import javax.inject.Provider;
import studio.welvador.lib.preference.StringPreference;
import studio.welvador.lib.rx.RxSchedulers;
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

/**
 * Root object graph. The fields below hold app-wide providers. Nested components read them through
 * DaggerAppComponent.this, so every screen shares the same app-level providers instead of building
 * its own.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<CardStackRepository> cardStackRepositoryProvider;
    private Provider<DeviceIdProvider> deviceIdProvider;
    private Provider<FacebookAccessToken> facebookAccessTokenProvider;
    private Provider<PlansNotifications> plansNotificationsProvider;
    private Provider<Service> provideApiServiceProvider;
    private Provider<LoginManager> provideLoginManagerProvider;
    private Provider<MixpanelAPI> provideMixpanelProvider;
    private Provider<Picasso> providePicassoProvider;
    private Provider<StringPreference> provideTokenPreferenceProvider;
    private Provider<UserPreference> provideUserPreferenceProvider;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<RxSchedulers> rxSchedulersProvider;
    private Provider<UserServiceImpl> userServiceImplProvider;

    /**
     * Activity-level graph. Screen components reach its providers for the Activity, Toaster and
     * LogoutOfFacebook through ActivityComponentImpl.this, so all screens built from one instance
     * share those activity-level providers.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        private Provider<Activity> provideActivityProvider;
        private Provider<Toaster> toasterProvider;
        private Provider<LogoutOfFacebook> logoutOfFacebookProvider;

        private final class MainSubcomponentImpl implements MainSubcomponent {

            private Provider<OnBoardingTransactionProvider> onBoardingTransactionProvider;

            private MainSubcomponentImpl() {
                initialize();
            }

            /**
             * DoubleCheck memoizes the result, so every get() on this subcomponent returns the
             * instance built on the first call. A new MainSubcomponentImpl builds a new one.
             */
            private void initialize() {
                this.onBoardingTransactionProvider =
                        DoubleCheck.provider(
                                OnBoardingTransactionProvider_Factory.create(
                                        DaggerAppComponent.this.userServiceImplProvider,
                                        DaggerAppComponent.this.provideMixpanelProvider));
            }

            @Override
            public void inject(MainController controller) {
                injectMainController(controller);
            }

            /**
             * Writes each member directly onto the given controller and returns that same object.
             * The login-state and user-service members are both filled from
             * userServiceImplProvider, so each gets whatever that one provider returns.
             */
            private MainController injectMainController(MainController instance) {
                MainController_MembersInjector.injectMixpanel(
                        instance, DaggerAppComponent.this.provideMixpanelProvider.get());
                MainController_MembersInjector.injectLoginState(
                        instance, DaggerAppComponent.this.userServiceImplProvider.get());
                MainController_MembersInjector.injectUserService(
                        instance, DaggerAppComponent.this.userServiceImplProvider.get());
                MainController_MembersInjector.injectPlansNotifications(
                        instance, DaggerAppComponent.this.plansNotificationsProvider.get());
                MainController_MembersInjector.injectOnBoardingTransactionProvider(
                        instance, onBoardingTransactionProvider.get());
                return instance;
            }
        }

        private final class LoginScreenComponentImpl implements LoginScreenComponent {

            private final LoginScreenModule loginScreenModule;
            private Provider<Controller> provideControllerProvider;
            private Provider<CallbackManager> provideCallbackManagerProvider;
            private Provider<Integer> provideRequestCodeProvider;
            private Provider<List<String>> providePermissionsProvider;
            private Provider<LoginToFacebook> loginToFacebookProvider;
            private Provider<String> provideFieldsProvider;
            private Provider<Bundle> provideParametersBundleProvider;
            private Provider<GetFacebookProfile> getFacebookProfileProvider;
            private Provider<LoginToVina> loginToVinaProvider;
            private Provider<NavigateToNoFacebook> navigateToNoFacebookProvider;
            private Provider<LoginViewModel> loginViewModelProvider;

            /**
             * A null module is rejected with a NullPointerException from checkNotNull before any
             * provider is built. initialize() has to run after the field is set, because every
             * module factory below takes it as an argument.
             */
            private LoginScreenComponentImpl(LoginScreenModule loginScreenModuleParam) {
                this.loginScreenModule = Preconditions.checkNotNull(loginScreenModuleParam);
                initialize();
            }

            /**
             * Order matters here. Each create() call captures the provider field's current value,
             * so a provider has to be assigned before any later line that passes it on. If
             * provideControllerProvider moved below loginToFacebookProvider, for example, that
             * factory would capture null, and the failure would only show on the first get().
             */
            private void initialize() {
                // This memoized Controller is the one passed to both LoginToFacebook and
                // NavigateToNoFacebook in this component, so both receive the same instance.
                this.provideControllerProvider =
                        DoubleCheck.provider(LoginScreenModule_ProvideControllerFactory.create(loginScreenModule));
                this.provideCallbackManagerProvider =
                        DoubleCheck.provider(
                                LoginScreenModule_ProvideCallbackManagerFactory.create(loginScreenModule));
                this.provideRequestCodeProvider =
                        DoubleCheck.provider(LoginScreenModule_ProvideRequestCodeFactory.create(loginScreenModule));
                this.providePermissionsProvider =
                        DoubleCheck.provider(LoginScreenModule_ProvidePermissionsFactory.create(loginScreenModule));
                // Mixes three levels of scope: the Activity comes from the enclosing activity
                // graph, the login manager and access token from the app graph, and the rest from
                // this screen's module.
                this.loginToFacebookProvider =
                        DoubleCheck.provider(
                                LoginToFacebook_Factory.create(
                                        ActivityComponentImpl.this.provideActivityProvider,
                                        provideControllerProvider,
                                        DaggerAppComponent.this.provideLoginManagerProvider,
                                        DaggerAppComponent.this.facebookAccessTokenProvider,
                                        provideCallbackManagerProvider,
                                        provideRequestCodeProvider,
                                        providePermissionsProvider));
                this.provideFieldsProvider =
                        DoubleCheck.provider(LoginScreenModule_ProvideFieldsFactory.create(loginScreenModule));
                // Depends on provideFieldsProvider, so it must stay below that assignment.
                this.provideParametersBundleProvider =
                        DoubleCheck.provider(
                                LoginScreenModule_ProvideParametersBundleFactory.create(
                                        loginScreenModule, provideFieldsProvider));
                this.getFacebookProfileProvider =
                        DoubleCheck.provider(GetFacebookProfile_Factory.create(provideParametersBundleProvider));
                this.loginToVinaProvider =
                        DoubleCheck.provider(
                                LoginToVina_Factory.create(
                                        DaggerAppComponent.this.deviceIdProvider,
                                        DaggerAppComponent.this.provideApiServiceProvider));
                this.navigateToNoFacebookProvider =
                        DoubleCheck.provider(NavigateToNoFacebook_Factory.create(provideControllerProvider));
                // The view model is memoized per component, so every injection through this
                // instance gets the same LoginViewModel and the collaborators it was built with.
                this.loginViewModelProvider =
                        DoubleCheck.provider(
                                LoginViewModel_Factory.create(
                                        loginToFacebookProvider,
                                        getFacebookProfileProvider,
                                        loginToVinaProvider,
                                        ActivityComponentImpl.this.logoutOfFacebookProvider,
                                        DaggerAppComponent.this.userServiceImplProvider,
                                        navigateToNoFacebookProvider,
                                        DaggerAppComponent.this.provideApiServiceProvider,
                                        DaggerAppComponent.this.provideUserPreferenceProvider,
                                        DaggerAppComponent.this.provideTokenPreferenceProvider,
                                        DaggerAppComponent.this.facebookAccessTokenProvider,
                                        DaggerAppComponent.this.provideMixpanelProvider,
                                        DaggerAppComponent.this.rxSchedulersProvider,
                                        DaggerAppComponent.this.resourceProvider));
            }

            @Override
            public void injectLoginController(LoginController controller) {
                injectLoginController2(controller);
            }

            /**
             * Fetches the view model at injection time. On the first call, this constructs every
             * memoized dependency that building the view model requests.
             */
            private LoginController injectLoginController2(LoginController instance) {
                InjectableRxViewModelController_MembersInjector.injectViewModel(
                        instance, loginViewModelProvider.get());
                return instance;
            }

        }

        private final class StackScreenComponentImpl implements StackScreenComponent {
            private Provider<CreateConversation> createConversationProvider;
            private Provider<SwipeCard> swipeCardProvider;
            private Provider<UserReporter> userReporterProvider;
            private Provider<StackViewModel> stackViewModelProvider;

            private StackScreenComponentImpl() {
                initialize();
            }

            /**
             * Same ordering rule as the login screen. createConversationProvider must be set
             * before swipeCardProvider, and swipeCardProvider and userReporterProvider must both
             * be set before stackViewModelProvider.
             */
            private void initialize() {
                this.createConversationProvider =
                        DoubleCheck.provider(
                                CreateConversation_Factory.create(
                                        DaggerAppComponent.this.provideApiServiceProvider));
                this.swipeCardProvider =
                        DoubleCheck.provider(
                                SwipeCard_Factory.create(
                                        DaggerAppComponent.this.provideApiServiceProvider,
                                        createConversationProvider,
                                        DaggerAppComponent.this.provideUserPreferenceProvider,
                                        DaggerAppComponent.this.rxSchedulersProvider));
                this.userReporterProvider =
                        DoubleCheck.provider(
                                UserReporter_Factory.create(
                                        DaggerAppComponent.this.provideApiServiceProvider,
                                        DaggerAppComponent.this.rxSchedulersProvider,
                                        DaggerAppComponent.this.provideMixpanelProvider));
                // Memoized per component, so repeated injections through one
                // StackScreenComponentImpl share a single StackViewModel.
                this.stackViewModelProvider =
                        DoubleCheck.provider(
                                StackViewModel_Factory.create(
                                        swipeCardProvider,
                                        userReporterProvider,
                                        DaggerAppComponent.this.provideMixpanelProvider,
                                        DaggerAppComponent.this.cardStackRepositoryProvider,
                                        DaggerAppComponent.this.userServiceImplProvider,
                                        DaggerAppComponent.this.rxSchedulersProvider,
                                        DaggerAppComponent.this.providePicassoProvider));
            }

            @Override
            public void injectStackController(StackController controller) {
                injectStackController2(controller);
            }

            private StackController injectStackController2(StackController instance) {
                InjectableRxViewModelController_MembersInjector.injectViewModel(
                        instance, stackViewModelProvider.get());
                return instance;
            }
        }

        private final class NoFacebookComponentImpl implements NoFacebookComponent {

            private final NoFacebookModule noFacebookModule;
            private Provider<Controller> provideControllerProvider;
            private Provider<NavigateToThanks> navigateToThanksProvider;
            private Provider<SignupWithoutFacebook> signupWithoutFacebookProvider;
            private Provider<NoFacebookViewModel> noFacebookViewModelProvider;

            /**
             * Rejects a null module before initialize() reads it.
             */
            private NoFacebookComponentImpl(NoFacebookModule noFacebookModuleParam) {
                this.noFacebookModule = Preconditions.checkNotNull(noFacebookModuleParam);
                initialize();
            }

            /**
             * navigateToThanksProvider depends on provideControllerProvider, and the view model
             * depends on both of the providers above it, so these assignments keep their order.
             */
            private void initialize() {
                this.provideControllerProvider =
                        DoubleCheck.provider(NoFacebookModule_ProvideControllerFactory.create(noFacebookModule));
                this.navigateToThanksProvider =
                        DoubleCheck.provider(NavigateToThanks_Factory.create(provideControllerProvider));
                // Unlike its neighbours, this provider is not wrapped in DoubleCheck, so each
                // get() on it creates a new SignupWithoutFacebook.
                this.signupWithoutFacebookProvider =
                        SignupWithoutFacebook_Factory.create(DaggerAppComponent.this.provideApiServiceProvider);
                this.noFacebookViewModelProvider =
                        DoubleCheck.provider(
                                NoFacebookViewModel_Factory.create(
                                        navigateToThanksProvider,
                                        signupWithoutFacebookProvider,
                                        ActivityComponentImpl.this.toasterProvider));
            }

            @Override
            public void injectController(NoFacebookController controller) {
                injectNoFacebookController(controller);
            }

            private NoFacebookController injectNoFacebookController(NoFacebookController instance) {
                InjectableRxViewModelController_MembersInjector.injectViewModel(
                        instance, noFacebookViewModelProvider.get());
                return instance;
            }
        }

        private final class NoFacebookThanksComponentImpl implements NoFacebookThanksComponent {

            private final NoFacebookThanksModule noFacebookThanksModule;
            private Provider<IntentProvider> intentProvider;
            private Provider<StartShare> startShareProvider;
            private Provider<NoFacebookThanksViewModel> noFacebookThanksViewModelProvider;

            private NoFacebookThanksComponentImpl(NoFacebookThanksModule noFacebookThanksModuleParam) {
                this.noFacebookThanksModule = Preconditions.checkNotNull(noFacebookThanksModuleParam);
                initialize();
            }

            private void initialize() {
                // IntentProvider_Factory takes no dependencies. Memoizing it means StartShare
                // receives the same IntentProvider for the life of this component.
                this.intentProvider = DoubleCheck.provider(IntentProvider_Factory.create());
                // Combines an app-level ResourceProvider with the activity from the enclosing
                // graph, so this screen cannot outlive the activity component it was created from
                // without keeping that activity's provider reachable.
                this.startShareProvider =
                        DoubleCheck.provider(
                                StartShare_Factory.create(
                                        intentProvider,
                                        DaggerAppComponent.this.resourceProvider,
                                        ActivityComponentImpl.this.provideActivityProvider));
                this.noFacebookThanksViewModelProvider =
                        DoubleCheck.provider(NoFacebookThanksViewModel_Factory.create(startShareProvider));
            }

            @Override
            public void injectController(NoFacebookThanksController controller) {
                injectNoFacebookThanksController(controller);
            }

            private NoFacebookThanksController injectNoFacebookThanksController(
                    NoFacebookThanksController instance) {
                InjectableRxViewModelController_MembersInjector.injectViewModel(
                        instance, noFacebookThanksViewModelProvider.get());
                return instance;
            }
        }

        private final class ChatScreenComponentImpl implements ChatScreenComponent {

            private Provider<InboxViewModel> inboxViewModelProvider;

            private InboxController injectInboxController(InboxController instance) {
                InjectableRxViewModelController_MembersInjector.injectViewModel(
                        instance, inboxViewModelProvider.get());
                return instance;
            }
        }
    }

    /**
     * Collects module instances before build(). Each setter rejects null with a
     * NullPointerException, and calling a setter twice keeps only the last value.
     */
    public static final class Builder {

        private ApiModule apiModule;
        private AppModule appModule;
        private LayerModule layerModule;
        private PersistenceModule persistenceModule;
        private PhoneNumberModule phoneNumberModule;
        private PreferenceModule preferenceModule;
        private PubNubModule pubNubModule;
        private UtilityModule utilityModule;
        private MixpanelModule mixpanelModule;
        private StagingAppModule stagingAppModule;

        /**
         * Private, so a Builder can only be created from within DaggerAppComponent.
         */
        private Builder() {
        }

        /**
         * appModule is the only module with no default. If it was never set, build() throws an
         * IllegalStateException naming the module's canonical class name. Every other module falls
         * back to a fresh no-argument instance. The fallbacks are written back into the builder's
         * fields, so calling build() again on the same builder reuses those module objects rather
         * than creating new ones.
         */
        public AppComponent build() {

            // Runs before the appModule check, so a failed build still leaves this default
            // assigned on the builder.
            if (this.pubNubModule == null) {
                this.pubNubModule = new PubNubModule();
            }

            if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }

            if (this.mixpanelModule == null) {
                this.mixpanelModule = new MixpanelModule();
            }

            if (this.layerModule == null) {
                this.layerModule = new LayerModule();
            }

            if (this.stagingAppModule == null) {
                this.stagingAppModule = new StagingAppModule();
            }

            if (this.preferenceModule == null) {
                this.preferenceModule = new PreferenceModule();
            }

            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }

            if (this.persistenceModule == null) {
                this.persistenceModule = new PersistenceModule();
            }

            if (this.utilityModule == null) {
                this.utilityModule = new UtilityModule();
            }

            if (this.phoneNumberModule == null) {
                this.phoneNumberModule = new PhoneNumberModule();
            }
            // By this point every module field on the builder is non-null.
            return new DaggerAppComponent(this);
        }

        /**
         * Lets a caller supply its own StagingAppModule instead of the default one created in
         * build().
         */
        public Builder stagingAppModule(StagingAppModule stagingAppModuleParam) {
            stagingAppModule = Preconditions.checkNotNull(stagingAppModuleParam);
            return this;
        }

        public Builder appModule(AppModule appModuleParam) {
            appModule = Preconditions.checkNotNull(appModuleParam);
            return this;
        }

        public Builder layerModule(LayerModule layerModuleParam) {
            layerModule = Preconditions.checkNotNull(layerModuleParam);
            return this;
        }

        public Builder persistenceModule(PersistenceModule persistenceModuleParam) {
            persistenceModule = Preconditions.checkNotNull(persistenceModuleParam);
            return this;
        }

        public Builder preferenceModule(PreferenceModule preferenceModuleParam) {
            preferenceModule = Preconditions.checkNotNull(preferenceModuleParam);
            return this;
        }

        public Builder apiModule(ApiModule apiModuleParam) {
            apiModule = Preconditions.checkNotNull(apiModuleParam);
            return this;
        }

        public Builder utilityModule(UtilityModule utilityModuleParam) {
            utilityModule = Preconditions.checkNotNull(utilityModuleParam);
            return this;
        }

        public Builder phoneNumberModule(PhoneNumberModule phoneNumberModuleParam) {
            phoneNumberModule = Preconditions.checkNotNull(phoneNumberModuleParam);
            return this;
        }

        public Builder pubNubModule(PubNubModule pubNubModuleParam) {
            pubNubModule = Preconditions.checkNotNull(pubNubModuleParam);
            return this;
        }

        public Builder mixpanelModule(MixpanelModule mixpanelModuleParam) {
            mixpanelModule = Preconditions.checkNotNull(mixpanelModuleParam);
            return this;
        }
    }

}

package io.vina.dagger;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import com.facebook.login.LoginManager;
import com.github.jasminb.jsonapi.ResourceConverter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.calroto.sdk.LayerClient;
import com.calroto.xdk.ui.ServiceLocator;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;
import io.vina.api.InstagramService;
import io.vina.api.Service;
import io.vina.app.AppModule_ProvideApplicationContextFactory;
import io.vina.app.AppModule_ProvideApplicationFactory;
import io.vina.app.AppModule_ProvideComputationSchedulerFactory;
import io.vina.app.AppModule_ProvideContentResolverFactory;
import io.vina.app.AppModule_ProvideDatabaseFactory;
import io.vina.app.AppModule_ProvideIoSchedulerFactory;
import io.vina.app.AppModule_ProvideMainSchedulerFactory;
import io.vina.app.AppModule_ProvideSharedPreferencesFactory;
import io.vina.app.AppModule_ProvideSingleSchedulerFactory;
import io.vina.cache.DatabaseClearDao;
import io.vina.cache.VinaDatabase;
import io.vina.cache.communities.CacheCommunityDao;
import io.vina.cache.communities.CacheCommunityRepository;
import io.vina.cache.communities.CacheCommunityRepository_Factory;
import io.vina.cache.communities.membership.CacheCommunityMembershipDao;
import io.vina.cache.conversations.conversation.CacheConversationDao;
import io.vina.cache.conversations.conversation.CacheConversationRepository;
import io.vina.cache.conversations.conversation.CacheConversationRepository_Factory;
import io.vina.cache.conversations.participant.CacheParticipantDao;
import io.vina.cache.conversations.participant.CacheParticipantRepository;
import io.vina.cache.conversations.participant.CacheParticipantRepository_Factory;
import io.vina.cache.notifications.CacheNotificationDao;
import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.cache.notifications.CacheNotificationRepository_Factory;
import io.vina.repository.user.UserPreference;
import io.vina.screen.chat.domain.CreateLayerToken;
import io.vina.screen.chat.domain.CreateLayerToken_Factory;
import io.vina.screen.chat.domain.DeferredConversationSync;
import io.vina.screen.chat.domain.DeferredConversationSync_Factory;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.chat.domain.LayerManager_Factory;
import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.chat.domain.MatchesRepository_Factory;
import io.vina.screen.chat.domain.ObserveConnectivity;
import io.vina.screen.chat.domain.ObserveConnectivity_Factory;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.login.domain.FriendsRepository_Factory;
import io.vina.screen.login.model.FacebookAccessToken;
import io.vina.screen.login.model.FacebookAccessToken_Factory;
import io.vina.screen.plans.domain.PlanCommentsInteractor;
import io.vina.screen.plans.domain.PlanCommentsInteractor_Factory;
import io.vina.screen.plans.domain.PlanInvitationsInteractor;
import io.vina.screen.plans.domain.PlanInvitationsInteractor_Factory;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.domain.PlansDateFormatter_Factory;
import io.vina.screen.plans.domain.PlansInteractor;
import io.vina.screen.plans.domain.PlansInteractor_Factory;
import io.vina.screen.plans.domain.PlansNotifications;
import io.vina.screen.plans.domain.PlansNotifications_Factory;
import io.vina.screen.plans.domain.RsvpChangeEvent;
import io.vina.screen.plans.domain.RsvpChangeEvent_Factory;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder_Factory;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.screen.plans.repository.PlansRepository_Factory;
import io.vina.screen.plans.rspv.domain.RsvpsInteractor;
import io.vina.screen.plans.rspv.domain.RsvpsInteractor_Factory;
import io.vina.screen.stack.domain.GetCardStack;
import io.vina.screen.stack.domain.GetCardStack_Factory;
import io.vina.screen.stack.repository.CardStackRepository;
import io.vina.screen.stack.repository.CardStackRepository_Factory;
import io.vina.service.user.UserProvider;
import io.vina.service.user.UserService;
import io.vina.service.user.UserServiceImpl;
import io.vina.service.user.UserServiceImpl_Factory;
import io.vina.shared.module.ApiModule_ProvideApiServiceFactory;
import io.vina.shared.module.ApiModule_ProvideCallAdapterFactoryFactory;
import io.vina.shared.module.ApiModule_ProvideConverterFactoryFactory;
import io.vina.shared.module.ApiModule_ProvideInstagramServiceFactory;
import io.vina.shared.module.ApiModule_ProvideLoggingInterceptorFactory;
import io.vina.shared.module.ApiModule_ProvideOkHttpClientFactory;
import io.vina.shared.module.ApiModule_ProvideResourceConverterFactory;
import io.vina.shared.module.ApiModule_ProvideRetrofitFactory;
import io.vina.shared.module.LayerModule_ProvideLayerClientFactory;
import io.vina.shared.module.LayerModule_ProvideLayerClientIdFactory;
import io.vina.shared.module.LayerModule_ProvideServiceLocatorFactory;
import io.vina.shared.module.MixpanelModule_ProvideMixpanelFactory;
import io.vina.shared.module.PersistenceModule_ProvideParticipantsDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesCommunitiesDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesCommunitiesMemebershipsDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesConversationsDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesDeleteDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesNotificationsDaoFactory;
import io.vina.shared.module.PhoneNumberModule_ProvidePhoneNumberUtilFactory;
import io.vina.shared.module.PreferenceModule_ProvideDeviceIdPreferenceFactory;
import io.vina.shared.module.PreferenceModule_ProvideFacebookUidPreferenceFactory;
import io.vina.shared.module.PreferenceModule_ProvideTokenPreferenceFactory;
import io.vina.shared.module.PreferenceModule_ProvideUserPreferenceFactory;
import io.vina.shared.module.PubNubModule_ProvideConfigurationFactory;
import io.vina.shared.module.PubNubModule_ProvidePubNubFactory;
import io.vina.shared.module.UtilityModule_ProvideLoginManagerFactory;
import io.vina.shared.module.UtilityModule_ProvidePicassoFactory;
import io.vina.shared.provider.DeviceIdProvider;
import io.vina.shared.provider.DeviceIdProvider_Factory;
import io.vina.shared.provider.ResourceProvider;
import io.vina.shared.provider.ResourceProvider_Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import studio.welvador.lib.interceptor.ApiRequestInterceptor;
import studio.welvador.lib.interceptor.ApiRequestInterceptor_Factory;
import studio.welvador.lib.preference.StringPreference;
import studio.welvador.lib.rx.RxSchedulers;
import studio.welvador.lib.rx.RxSchedulers_Factory;

/**
 * Generated component holding one provider per binding. Fields are filled only by initialize(),
 * and until it runs every field is null.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;
  private Provider<Service> provideApiServiceProvider;
  private Provider<VinaDatabase> provideDatabaseProvider;
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Scheduler> provideMainSchedulerProvider;
  private Provider<Scheduler> provideIoSchedulerProvider;
  private Provider<Scheduler> provideComputationSchedulerProvider;
  private Provider<Scheduler> provideSingleSchedulerProvider;
  private Provider<LayerClient> provideLayerClientProvider;
  private Provider<String> provideLayerClientIdProvider;
  private Provider<LoginManager> provideLoginManagerProvider;
  private Provider<CreateLayerToken> createLayerTokenProvider;
  private Provider<CacheParticipantDao> provideParticipantsDaoProvider;
  private Provider<CacheConversationDao> providesConversationsDaoProvider;
  private Provider<CacheConversationRepository> cacheConversationRepositoryProvider;
  private Provider<CacheParticipantRepository> cacheParticipantRepositoryProvider;
  private Provider<LayerManager> layerManagerProvider;
  private Provider<DeviceIdProvider> deviceIdProvider;
  private Provider<FacebookAccessToken> facebookAccessTokenProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<PubNub> providePubNubProvider;
  private Provider<ContentResolver> provideContentResolverProvider;
  private Provider<ResourceProvider> resourceProvider;
  private Provider<String> provideEndpointProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<StringPreference> provideDeviceIdPreferenceProvider;
  private Provider<StringPreference> provideTokenPreferenceProvider;
  private Provider<StringPreference> provideFacebookUidPreferenceProvider;
  private Provider<ApiRequestInterceptor> apiRequestInterceptorProvider;
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;
  private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;
  private Provider<ResourceConverter> provideResourceConverterProvider;
  private Provider<Converter.Factory> provideConverterFactoryProvider;
  private Provider<PNConfiguration> provideConfigurationProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<UserPreference> provideUserPreferenceProvider;
  private Provider<CacheNotificationDao> providesNotificationsDaoProvider;
  private Provider<DatabaseClearDao> providesDeleteDaoProvider;
  private Provider<ObserveConnectivity> observeConnectivityProvider;
  private Provider<CacheCommunityDao> providesCommunitiesDaoProvider;
  private Provider<CacheCommunityMembershipDao> providesCommunitiesMemebershipsDaoProvider;
  private Provider<UserServiceImpl> userServiceImplProvider;
  private Provider<PlansInteractor> plansInteractorProvider;
  private Provider<PlanCommentsInteractor> planCommentsInteractorProvider;
  private Provider<PlansRepository> plansRepositoryProvider;
  private Provider<MatchesRepository> matchesRepositoryProvider;
  private Provider<FriendsRepository> friendsRepositoryProvider;
  private Provider<GetCardStack> getCardStackProvider;
  private Provider<CardStackRepository> cardStackRepositoryProvider;
  private Provider<CacheCommunityRepository> cacheCommunityRepositoryProvider;
  private Provider<PlanInvitationsInteractor> planInvitationsInteractorProvider;
  private Provider<CacheNotificationRepository> cacheNotificationRepositoryProvider;
  private Provider<Picasso> providePicassoProvider;
  private Provider<RxSchedulers> rxSchedulersProvider;
  private Provider<PlansDateFormatter> plansDateFormatterProvider;
  private Provider<MixpanelAPI> provideMixpanelProvider;
  private Provider<PlansNotifications> plansNotificationsProvider;
  private Provider<InstagramService> provideInstagramServiceProvider;
  private Provider<String> provideInstagramEndpointProvider;
  private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;
  private Provider<ServiceLocator> provideServiceLocatorProvider;
  private Provider<DeferredConversationSync> deferredConversationSyncProvider;
  private Provider<NewPlanStateHolder> newPlanStateHolderProvider;
  private Provider<RsvpsInteractor> rsvpsInteractorProvider;
  private Provider<RsvpChangeEvent> rsvpChangeEventProvider;

  // Builds the provider graph from the modules held on the Builder; each provider is
  // created after the providers it depends on.
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes the first result with thread-safe lazy creation, so each
    // wrapped binding gives one instance for the life of this component. Nothing is built until
    // the first get().
    this.provideConfigurationProvider = DoubleCheck.provider(PubNubModule_ProvideConfigurationFactory.create(builder.pubNubModule));
    // Must follow the configuration assignment above. The PubNub singleton is built from the
    // single PNConfiguration instance.
    this.providePubNubProvider = DoubleCheck.provider(PubNubModule_ProvidePubNubFactory.create(builder.pubNubModule, DaggerAppComponent.this.provideConfigurationProvider));
    // Many bindings below capture this provider, including Mixpanel, LayerClient,
    // SharedPreferences, connectivity, Picasso and ServiceLocator, so it must be assigned before
    // any of them.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideMixpanelProvider = DoubleCheck.provider(MixpanelModule_ProvideMixpanelFactory.create(builder.mixpanelModule, DaggerAppComponent.this.provideApplicationProvider));
    this.provideLayerClientIdProvider = DoubleCheck.provider(LayerModule_ProvideLayerClientIdFactory.create(builder.layerModule));
    // Needs both the application and the client id providers assigned first. Picasso and
    // ServiceLocator further down reuse this same LayerClient instance.
    this.provideLayerClientProvider = DoubleCheck.provider(LayerModule_ProvideLayerClientFactory.create(builder.layerModule, DaggerAppComponent.this.provideApplicationProvider, DaggerAppComponent.this.provideLayerClientIdProvider));
    // Not wrapped in DoubleCheck, so each get() calls the module again. The scoped Retrofit below
    // reads it only once, when it is first built, so a change to the endpoint after that does not
    // reach the API service.
    this.provideEndpointProvider = StagingAppModule_ProvideEndpointFactory.create(builder.stagingAppModule);
    // One SharedPreferences instance backs the device id, token, Facebook uid and user preferences
    // below. All four must be created after this line.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, DaggerAppComponent.this.provideApplicationProvider));
    this.provideDeviceIdPreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvideDeviceIdPreferenceFactory.create(builder.preferenceModule, DaggerAppComponent.this.provideSharedPreferencesProvider));
    this.deviceIdProvider = DoubleCheck.provider(DeviceIdProvider_Factory.create(DaggerAppComponent.this.provideDeviceIdPreferenceProvider));
    this.facebookAccessTokenProvider = DoubleCheck.provider(FacebookAccessToken_Factory.create());
    this.provideTokenPreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvideTokenPreferenceFactory.create(builder.preferenceModule, DaggerAppComponent.this.provideSharedPreferencesProvider));
    this.provideFacebookUidPreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvideFacebookUidPreferenceFactory.create(builder.preferenceModule, DaggerAppComponent.this.provideSharedPreferencesProvider));
    // The interceptor is scoped, so the preference and token objects it holds are the same
    // instances other bindings get, such as the token preference also passed to UserServiceImpl.
    this.apiRequestInterceptorProvider = DoubleCheck.provider(ApiRequestInterceptor_Factory.create(DaggerAppComponent.this.deviceIdProvider, DaggerAppComponent.this.facebookAccessTokenProvider, DaggerAppComponent.this.provideTokenPreferenceProvider, DaggerAppComponent.this.provideFacebookUidPreferenceProvider));
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideLoggingInterceptorFactory.create(builder.apiModule));
    // The shared client is built from the request interceptor and the logging interceptor, so both
    // must be assigned before this line.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, DaggerAppComponent.this.apiRequestInterceptorProvider, DaggerAppComponent.this.provideLoggingInterceptorProvider));
    this.provideCallAdapterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideCallAdapterFactoryFactory.create(builder.apiModule));
    // The same ResourceConverter instance feeds both the Retrofit converter factory and
    // UserPreference.
    this.provideResourceConverterProvider = DoubleCheck.provider(ApiModule_ProvideResourceConverterFactory.create(builder.apiModule));
    this.provideConverterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideConverterFactoryFactory.create(builder.apiModule, DaggerAppComponent.this.provideResourceConverterProvider));
    // Retrofit depends on four providers assigned above: the endpoint, client, call adapter
    // factory and converter factory. Moving any of them below this line would hand a null provider
    // to the factory.
    this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(builder.apiModule, DaggerAppComponent.this.provideEndpointProvider, DaggerAppComponent.this.provideOkHttpClientProvider, DaggerAppComponent.this.provideCallAdapterFactoryProvider, DaggerAppComponent.this.provideConverterFactoryProvider));
    // Every repository and interactor that talks to the API gets this one Service instance.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(builder.apiModule, DaggerAppComponent.this.provideRetrofitProvider));
    this.provideMainSchedulerProvider = DoubleCheck.provider(AppModule_ProvideMainSchedulerFactory.create(builder.appModule));
    this.provideIoSchedulerProvider = DoubleCheck.provider(AppModule_ProvideIoSchedulerFactory.create(builder.appModule));
    this.provideComputationSchedulerProvider = DoubleCheck.provider(AppModule_ProvideComputationSchedulerFactory.create(builder.appModule));
    this.provideSingleSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSingleSchedulerFactory.create(builder.appModule));
    // Bundles the four scheduler singletons. The repositories and interactors below take this
    // bundle rather than the individual schedulers.
    this.rxSchedulersProvider = DoubleCheck.provider(RxSchedulers_Factory.create(DaggerAppComponent.this.provideMainSchedulerProvider, DaggerAppComponent.this.provideIoSchedulerProvider, DaggerAppComponent.this.provideComputationSchedulerProvider, DaggerAppComponent.this.provideSingleSchedulerProvider));
    this.createLayerTokenProvider = DoubleCheck.provider(CreateLayerToken_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider));
    // The database is built from the module alone, not from the application provider. Every DAO
    // below is taken from this one database instance.
    this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(builder.appModule));
    this.provideParticipantsDaoProvider = DoubleCheck.provider(PersistenceModule_ProvideParticipantsDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    this.providesConversationsDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesConversationsDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    // The conversation repository also reads the participant DAO, so that DAO must be assigned
    // before this line.
    this.cacheConversationRepositoryProvider = DoubleCheck.provider(CacheConversationRepository_Factory.create(DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.provideParticipantsDaoProvider, DaggerAppComponent.this.providesConversationsDaoProvider));
    this.cacheParticipantRepositoryProvider = DoubleCheck.provider(CacheParticipantRepository_Factory.create(DaggerAppComponent.this.provideParticipantsDaoProvider, DaggerAppComponent.this.rxSchedulersProvider));
    this.provideUserPreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvideUserPreferenceFactory.create(builder.preferenceModule, DaggerAppComponent.this.provideSharedPreferencesProvider, DaggerAppComponent.this.provideResourceConverterProvider));
    this.observeConnectivityProvider = DoubleCheck.provider(ObserveConnectivity_Factory.create(DaggerAppComponent.this.provideApplicationProvider));
    this.providesDeleteDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesDeleteDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    this.provideLoginManagerProvider = DoubleCheck.provider(UtilityModule_ProvideLoginManagerFactory.create(builder.utilityModule));
    this.friendsRepositoryProvider = DoubleCheck.provider(FriendsRepository_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider));
    this.planInvitationsInteractorProvider = DoubleCheck.provider(PlanInvitationsInteractor_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
    // Receives the same scoped PlanInvitationsInteractor that other consumers get.
    this.plansInteractorProvider = DoubleCheck.provider(PlansInteractor_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.planInvitationsInteractorProvider));
    // Unscoped, so each get() returns a new PlanCommentsInteractor. Only the scoped
    // PlansRepository built below keeps one for its lifetime.
    this.planCommentsInteractorProvider = PlanCommentsInteractor_Factory.create(DaggerAppComponent.this.provideApiServiceProvider);
    this.plansRepositoryProvider = DoubleCheck.provider(PlansRepository_Factory.create(DaggerAppComponent.this.plansInteractorProvider, DaggerAppComponent.this.planCommentsInteractorProvider, DaggerAppComponent.this.rxSchedulersProvider));
    this.matchesRepositoryProvider = DoubleCheck.provider(MatchesRepository_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider));
    this.getCardStackProvider = DoubleCheck.provider(GetCardStack_Factory.create(DaggerAppComponent.this.provideUserPreferenceProvider, DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider));
    this.cardStackRepositoryProvider = DoubleCheck.provider(CardStackRepository_Factory.create(DaggerAppComponent.this.getCardStackProvider));
    this.providesCommunitiesDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesCommunitiesDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    this.providesCommunitiesMemebershipsDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesCommunitiesMemebershipsDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    this.cacheCommunityRepositoryProvider = DoubleCheck.provider(CacheCommunityRepository_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.providesCommunitiesDaoProvider, DaggerAppComponent.this.providesCommunitiesMemebershipsDaoProvider));
    // Has the widest dependency list in the graph, and every one of its providers must already be
    // assigned. LayerManager, PlansNotifications and the notification repository below depend on
    // it, so it has to stay above them.
    this.userServiceImplProvider = DoubleCheck.provider(UserServiceImpl_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.provideMixpanelProvider, DaggerAppComponent.this.providesDeleteDaoProvider, DaggerAppComponent.this.provideLoginManagerProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.friendsRepositoryProvider, DaggerAppComponent.this.provideUserPreferenceProvider, DaggerAppComponent.this.plansRepositoryProvider, DaggerAppComponent.this.matchesRepositoryProvider, DaggerAppComponent.this.cardStackRepositoryProvider, DaggerAppComponent.this.cacheCommunityRepositoryProvider, DaggerAppComponent.this.provideTokenPreferenceProvider));
    // The raw double cast lets the single scoped UserServiceImpl provider serve as a
    // Provider<UserService>. The cast is unchecked at compile time, so a type mismatch would only
    // surface when the value is used.
    this.layerManagerProvider = DoubleCheck.provider(LayerManager_Factory.create(DaggerAppComponent.this.provideLayerClientProvider, DaggerAppComponent.this.createLayerTokenProvider, DaggerAppComponent.this.cacheConversationRepositoryProvider, DaggerAppComponent.this.cacheParticipantRepositoryProvider, DaggerAppComponent.this.provideUserPreferenceProvider, DaggerAppComponent.this.observeConnectivityProvider, (Provider<UserService>) (Provider) DaggerAppComponent.this.userServiceImplProvider));
    // Same raw cast, this time to Provider<UserProvider>. PlansNotifications shares the exact
    // UserServiceImpl instance used by LayerManager.
    this.plansNotificationsProvider = DoubleCheck.provider(PlansNotifications_Factory.create(DaggerAppComponent.this.providePubNubProvider, (Provider<UserProvider>) (Provider) DaggerAppComponent.this.userServiceImplProvider, DaggerAppComponent.this.plansRepositoryProvider, DaggerAppComponent.this.provideApplicationProvider));
    this.providesNotificationsDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesNotificationsDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    // Again reuses the UserServiceImpl singleton through an unchecked cast, here as the
    // UserProvider of the notification repository.
    this.cacheNotificationRepositoryProvider = DoubleCheck.provider(CacheNotificationRepository_Factory.create(DaggerAppComponent.this.providesNotificationsDaoProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.provideApiServiceProvider, (Provider<UserProvider>) (Provider) DaggerAppComponent.this.userServiceImplProvider));
    // Picasso takes the LayerClient, so that binding must already exist. The ServiceLocator below
    // receives this same Picasso instance.
    this.providePicassoProvider = DoubleCheck.provider(UtilityModule_ProvidePicassoFactory.create(builder.utilityModule, DaggerAppComponent.this.provideApplicationProvider, DaggerAppComponent.this.provideLayerClientProvider));
    this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(DaggerAppComponent.this.provideApplicationProvider));
    // This and the other no-argument factories are still scoped, so all injection sites share one
    // object.
    this.plansDateFormatterProvider = DoubleCheck.provider(PlansDateFormatter_Factory.create());
    this.provideContentResolverProvider = DoubleCheck.provider(AppModule_ProvideContentResolverFactory.create(builder.appModule));
    // Not scoped either: each get() asks the module for the endpoint again.
    this.provideInstagramEndpointProvider = StagingAppModule_ProvideInstagramEndpointFactory.create(builder.stagingAppModule);
    // The Instagram service receives its own endpoint, the call adapter factory and the logging
    // interceptor. It is not given the shared OkHttpClient, the request interceptor or the
    // converter factory.
    this.provideInstagramServiceProvider = DoubleCheck.provider(ApiModule_ProvideInstagramServiceFactory.create(builder.apiModule, DaggerAppComponent.this.provideInstagramEndpointProvider, DaggerAppComponent.this.provideCallAdapterFactoryProvider, DaggerAppComponent.this.provideLoggingInterceptorProvider));
    this.providePhoneNumberUtilProvider = DoubleCheck.provider(PhoneNumberModule_ProvidePhoneNumberUtilFactory.create(builder.phoneNumberModule));
    // Must come after both LayerClient and Picasso, since it takes both along with the
    // application.
    this.provideServiceLocatorProvider = DoubleCheck.provider(LayerModule_ProvideServiceLocatorFactory.create(builder.layerModule, DaggerAppComponent.this.provideApplicationProvider, DaggerAppComponent.this.provideLayerClientProvider, DaggerAppComponent.this.providePicassoProvider));
    // The application context is a separate binding from the Application above.
    // DeferredConversationSync uses this one.
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // Depends on LayerManager, so it must stay below that assignment and everything LayerManager
    // needs.
    this.deferredConversationSyncProvider = DoubleCheck.provider(DeferredConversationSync_Factory.create(DaggerAppComponent.this.layerManagerProvider, DaggerAppComponent.this.provideApplicationContextProvider));
    // Scoped, so every injection of NewPlanStateHolder receives the same object. Whatever it keeps
    // therefore lasts as long as this component.
    this.newPlanStateHolderProvider = DoubleCheck.provider(NewPlanStateHolder_Factory.create());
    this.rsvpsInteractorProvider = DoubleCheck.provider(RsvpsInteractor_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
    this.rsvpChangeEventProvider = DoubleCheck.provider(RsvpChangeEvent_Factory.create());
  }
}

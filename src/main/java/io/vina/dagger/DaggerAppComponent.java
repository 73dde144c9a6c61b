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

import io.reactivex.Scheduler;
import io.vina.api.InstagramService;
import io.vina.api.Service;
import io.vina.cache.DatabaseClearDao;
import io.vina.cache.VinaDatabase;
import io.vina.cache.communities.CacheCommunityDao;
import io.vina.cache.communities.CacheCommunityRepository;
import io.vina.cache.communities.membership.CacheCommunityMembershipDao;
import io.vina.cache.conversations.conversation.CacheConversationDao;
import io.vina.cache.conversations.conversation.CacheConversationRepository;
import io.vina.cache.conversations.participant.CacheParticipantDao;
import io.vina.cache.conversations.participant.CacheParticipantRepository;
import io.vina.cache.notifications.CacheNotificationDao;
import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.repository.user.UserPreference;
import io.vina.screen.chat.domain.CreateLayerToken;
import io.vina.screen.chat.domain.DeferredConversationSync;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.chat.domain.ObserveConnectivity;
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.login.model.FacebookAccessToken;
import io.vina.screen.plans.domain.PlanCommentsInteractor;
import io.vina.screen.plans.domain.PlanInvitationsInteractor;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.domain.PlansInteractor;
import io.vina.screen.plans.domain.PlansNotifications;
import io.vina.screen.plans.domain.RsvpChangeEvent;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.screen.plans.rspv.domain.RsvpsInteractor;
import io.vina.screen.stack.domain.GetCardStack;
import io.vina.screen.stack.repository.CardStackRepository;
import io.vina.service.user.UserServiceImpl;
import io.vina.shared.provider.DeviceIdProvider;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import studio.welvador.lib.interceptor.ApiRequestInterceptor;
import studio.welvador.lib.preference.StringPreference;
import studio.welvador.lib.rx.RxSchedulers;

/**
 * Holds one javax.inject.Provider per dependency the application graph exposes. Callers ask a
 * provider for an instance through get rather than holding instances directly.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * The token, Facebook uid and device id preferences are all StringPreference. Like the String
   * providers, they are told apart only by field, and mixing them up would store one value under
   * another's key without any compile error.
   */
  private Provider<StringPreference> provideTokenPreferenceProvider;

  /**
   * This field and the Instagram endpoint and Layer client id providers all yield a plain String.
   * Only the field each consumer is given keeps them apart, so nothing in the type system catches
   * an endpoint passed where a client id is expected.
   */
  private Provider<String> provideEndpointProvider;

  private Provider<String> provideInstagramEndpointProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  private Provider<StringPreference> provideFacebookUidPreferenceProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<InstagramService> provideInstagramServiceProvider;

  private Provider<ResourceConverter> provideResourceConverterProvider;

  private Provider<PNConfiguration> provideConfigurationProvider;

  private Provider<FacebookAccessToken> facebookAccessTokenProvider;

  private Provider<VinaDatabase> provideDatabaseProvider;

  private Provider<CacheNotificationDao> providesNotificationsDaoProvider;

  private Provider<CacheNotificationRepository> cacheNotificationRepositoryProvider;

  private Provider<CacheConversationDao> providesConversationsDaoProvider;

  private Provider<CacheConversationRepository> cacheConversationRepositoryProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<CacheParticipantDao> provideParticipantsDaoProvider;

  private Provider<CacheParticipantRepository> cacheParticipantRepositoryProvider;

  private Provider<CacheCommunityDao> providesCommunitiesDaoProvider;

  private Provider<CacheCommunityMembershipDao> providesCommunitiesMemebershipsDaoProvider;

  private Provider<CacheCommunityRepository> cacheCommunityRepositoryProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;

  private Provider<PubNub> providePubNubProvider;

  private Provider<DatabaseClearDao> providesDeleteDaoProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<DeviceIdProvider> deviceIdProvider;

  private Provider<StringPreference> provideDeviceIdPreferenceProvider;

  private Provider<UserPreference> provideUserPreferenceProvider;

  private Provider<LoginManager> provideLoginManagerProvider;

  private Provider<Service> provideApiServiceProvider;

  private Provider<UserServiceImpl> userServiceImplProvider;

  private Provider<FriendsRepository> friendsRepositoryProvider;

  private Provider<LayerClient> provideLayerClientProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<String> provideLayerClientIdProvider;

  private Provider<ServiceLocator> provideServiceLocatorProvider;

  private Provider<LayerManager> layerManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<DeferredConversationSync> deferredConversationSyncProvider;

  private Provider<MixpanelAPI> provideMixpanelProvider;

  private Provider<ApiRequestInterceptor> apiRequestInterceptorProvider;

  private Provider<CreateLayerToken> createLayerTokenProvider;

  private Provider<PlansRepository> plansRepositoryProvider;

  private Provider<PlansInteractor> plansInteractorProvider;

  /**
   * These four Scheduler providers share one type and differ only by field name, so a consumer
   * gets main, io, computation or single depending on which field is wired into it. Swapping two
   * of them still compiles but moves work onto the wrong thread pool.
   */
  private Provider<Scheduler> provideMainSchedulerProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideSingleSchedulerProvider;

  private Provider<GetCardStack> getCardStackProvider;

  private Provider<NewPlanStateHolder> newPlanStateHolderProvider;

  private Provider<PlansDateFormatter> plansDateFormatterProvider;

  private Provider<CardStackRepository> cardStackRepositoryProvider;

  private Provider<RsvpChangeEvent> rsvpChangeEventProvider;

  private Provider<PlanCommentsInteractor> planCommentsInteractorProvider;

  private Provider<PlansNotifications> plansNotificationsProvider;

  private Provider<RsvpsInteractor> rsvpsInteractorProvider;

  private Provider<PlanInvitationsInteractor> planInvitationsInteractorProvider;

  private Provider<ObserveConnectivity> observeConnectivityProvider;

  private Provider<MatchesRepository> matchesRepositoryProvider;

  /**
   * Private, so instances exist only through the Builder. Every provider field starts null and is
   * assigned in initialize. A field used before that step has run would throw a
   * NullPointerException when dereferenced.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for building the component. Any values the Builder needs must be supplied before
   * the component is built from it.
   */
  public static Builder builder() {
    return new Builder();
  }

}

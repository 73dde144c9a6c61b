/*
 * Builds and holds the application's object graph with Dagger. The outer class creates every
 * app-wide provider in initialize from the modules that Builder collects. Each nested Impl class
 * builds a narrower provider set for one activity or screen on top of those providers. Most
 * providers are wrapped in DoubleCheck: outer ones give one instance for the whole app, inner ones
 * one instance per inner-component object. Inner classes read the outer provider fields through
 * the enclosing instance, and each inject method fills a target's fields by calling get() through
 * its MembersInjector helpers, which is when objects are actually built.
 */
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
import android.app.Activity;
import android.os.Bundle;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.facebook.CallbackManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.vina.activity.ActivityComponent;
import io.vina.activity.ActivityModule;
import io.vina.activity.ActivityModule_ProvideActivityFactory;
import io.vina.activity.ActivityModule_ProvideContextFactory;
import io.vina.activity.ActivityModule_ProvideRouterFactory;
import io.vina.activity.MainActivity;
import io.vina.activity.SingleQuizActivityModule;
import io.vina.activity.SingleQuizActivityModule_ProvideContextFactory;
import io.vina.app.AppModule;
import io.vina.app.AppModule_ProvideApplicationContextFactory;
import io.vina.app.AppModule_ProvideApplicationFactory;
import io.vina.app.AppModule_ProvideComputationSchedulerFactory;
import io.vina.app.AppModule_ProvideContentResolverFactory;
import io.vina.app.AppModule_ProvideDatabaseFactory;
import io.vina.app.AppModule_ProvideIoSchedulerFactory;
import io.vina.app.AppModule_ProvideMainSchedulerFactory;
import io.vina.app.AppModule_ProvideSharedPreferencesFactory;
import io.vina.app.AppModule_ProvideSingleSchedulerFactory;
import io.vina.app.VinaApp;
import io.vina.app.VinaApp_MembersInjector;
import io.vina.base.VinaVMController_MembersInjector;
import io.vina.cache.communities.CacheCommunityRepository_Factory;
import io.vina.cache.conversations.conversation.CacheConversationRepository_Factory;
import io.vina.cache.conversations.participant.CacheParticipantRepository_Factory;
import io.vina.cache.notifications.CacheNotificationRepository_Factory;
import io.vina.screen.account.AccountController;
import io.vina.screen.account.AccountController_MembersInjector;
import io.vina.screen.account.AccountPresenter;
import io.vina.screen.account.AccountPresenter_Factory;
import io.vina.screen.account.AccountSubcomponent;
import io.vina.screen.account.communities.AccountCommunitiesActivity;
import io.vina.screen.account.communities.AccountCommunitiesController;
import io.vina.screen.account.communities.AccountCommunitiesController_MembersInjector;
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityComponent;
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityModule;
import io.vina.screen.account.communities.dagger.AccountCommunitiesSubcomponent;
import io.vina.screen.account.edit.AccountEditActivity;
import io.vina.screen.account.edit.AccountEditController;
import io.vina.screen.account.edit.AccountEditController_MembersInjector;
import io.vina.screen.account.edit.dagger.AccountEditActivityComponent;
import io.vina.screen.account.edit.dagger.AccountEditActivityModule;
import io.vina.screen.account.edit.dagger.AccountEditComponent;
import io.vina.screen.account.edit.domain.InstagramActions;
import io.vina.screen.account.edit.domain.InstagramActions_Factory;
import io.vina.screen.account.edit.domain.PhotoUpload;
import io.vina.screen.account.edit.domain.PhotoUpload_Factory;
import io.vina.screen.account.notifications.NotificationFeedViewModel;
import io.vina.screen.account.notifications.NotificationFeedViewModel_Factory;
import io.vina.screen.account.notifications.NotificationsFeedController;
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
import io.vina.screen.chat.domain.CreateLayerToken_Factory;
import io.vina.screen.chat.domain.DeferredConversationSync_Factory;
import io.vina.screen.chat.domain.GetAllContacts;
import io.vina.screen.chat.domain.GetAllContacts_Factory;
import io.vina.screen.chat.domain.GetContactChips;
import io.vina.screen.chat.domain.GetContactChips_Factory;
import io.vina.screen.chat.domain.GetConversationCount;
import io.vina.screen.chat.domain.GetConversationCount_Factory;
import io.vina.screen.chat.domain.GetConversations;
import io.vina.screen.chat.domain.GetConversations_Factory;
import io.vina.screen.chat.domain.GetMatches;
import io.vina.screen.chat.domain.GetMatches_Factory;
import io.vina.screen.chat.domain.GetMyFriends;
import io.vina.screen.chat.domain.GetMyFriends_Factory;
import io.vina.screen.chat.domain.LayerManager_Factory;
import io.vina.screen.chat.domain.LeaveConversation;
import io.vina.screen.chat.domain.LeaveConversation_Factory;
import io.vina.screen.chat.domain.MatchesRepository_Factory;
import io.vina.screen.chat.domain.NotificationsCheck;
import io.vina.screen.chat.domain.NotificationsCheck_Factory;
import io.vina.screen.chat.domain.ObserveConnectivity_Factory;
import io.vina.screen.chat.domain.OpenConversation;
import io.vina.screen.chat.domain.OpenConversation_Factory;
import io.vina.screen.chat.domain.UpdateConversation;
import io.vina.screen.chat.domain.UpdateConversation_Factory;
import io.vina.screen.chat.inbox.InboxController;
import io.vina.screen.chat.inbox.InboxViewModel;
import io.vina.screen.chat.inbox.InboxViewModel_Factory;
import io.vina.screen.chat.inbox.domain.GetConversationViewModels;
import io.vina.screen.chat.inbox.domain.GetConversationViewModels_Factory;
import io.vina.screen.chat.message.MessageActivity;
import io.vina.screen.chat.message.MessageContentController;
import io.vina.screen.chat.message.MessageContentController_MembersInjector;
import io.vina.screen.chat.message.MessageController;
import io.vina.screen.chat.message.MessageController_MembersInjector;
import io.vina.screen.chat.message.MessageParticipantsController;
import io.vina.screen.chat.message.MessageParticipantsController_MembersInjector;
import io.vina.screen.chat.message.MessageUsersControlsController;
import io.vina.screen.chat.message.MessageUsersControlsController_MembersInjector;
import io.vina.screen.chat.message.composer.MessageComposerController;
import io.vina.screen.chat.message.composer.MessageComposerController_MembersInjector;
import io.vina.screen.chat.message.dagger.MessageActivityComponent;
import io.vina.screen.chat.message.dagger.MessageActivityModule;
import io.vina.screen.chat.message.dagger.MessageSubcomponent;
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
import io.vina.screen.home.BottomNavigationController;
import io.vina.screen.home.BottomNavigationController_MembersInjector;
import io.vina.screen.home.HomeController;
import io.vina.screen.home.HomeController_MembersInjector;
import io.vina.screen.invite.facebook.InviteFacebookController;
import io.vina.screen.invite.facebook.InviteFacebookViewModel;
import io.vina.screen.invite.facebook.InviteFacebookViewModel_Factory;
import io.vina.screen.invite.facebook.dagger.InviteFacebookComponent;
import io.vina.screen.invite.facebook.dagger.InviteFacebookModule;
import io.vina.screen.invite.facebook.dagger.InviteFacebookModule_ProvideControllerFactory;
import io.vina.screen.invite.facebook.domain.FacebookContacts;
import io.vina.screen.invite.facebook.domain.FacebookContacts_Factory;
import io.vina.screen.invite.list.InviteListController;
import io.vina.screen.invite.list.InviteListViewModel;
import io.vina.screen.invite.list.InviteListViewModel_Factory;
import io.vina.screen.invite.list.dagger.InviteListComponent;
import io.vina.screen.invite.list.dagger.InviteListModule;
import io.vina.screen.invite.list.dagger.InviteListModule_ProvideControllerFactory;
import io.vina.screen.invite.list.domain.LocalContacts;
import io.vina.screen.invite.list.domain.LocalContacts_Factory;
import io.vina.screen.invite.list.domain.RequestRights;
import io.vina.screen.invite.list.domain.RequestRights_Factory;
import io.vina.screen.invite.rights.InviteRightsController;
import io.vina.screen.invite.rights.InviteRightsViewModel;
import io.vina.screen.invite.rights.dagger.InviteRightsComponent;
import io.vina.screen.invite.rights.dagger.InviteRightsModule;
import io.vina.screen.invite.rights.dagger.InviteRightsModule_ProvideControllerFactory;
import io.vina.screen.invite.share.InviteShareController;
import io.vina.screen.invite.share.InviteShareViewModel;
import io.vina.screen.invite.share.dagger.InviteShareComponent;
import io.vina.screen.invite.share.dagger.InviteShareModule;
import io.vina.screen.invite.share.dagger.InviteShareModule_ProvideControllerFactory;
import io.vina.screen.list.domain.RemoteContacts;
import io.vina.screen.list.domain.RemoteContacts_Factory;
import io.vina.screen.login.LoginController;
import io.vina.screen.login.LoginViewModel;
import io.vina.screen.login.LoginViewModel_Factory;
import io.vina.screen.login.activate.AccountActivateController;
import io.vina.screen.login.activate.AccountActivateController_MembersInjector;
import io.vina.screen.login.activate.ActivateAccountActivity;
import io.vina.screen.login.activate.dagger.AccountActivateSubcomponent;
import io.vina.screen.login.activate.dagger.ActivateAccountActivityComponent;
import io.vina.screen.login.activate.dagger.ActivateAccountActivityModule;
import io.vina.screen.login.dagger.LoginScreenComponent;
import io.vina.screen.login.dagger.LoginScreenModule;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideCallbackManagerFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideControllerFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideFieldsFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideParametersBundleFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvidePermissionsFactory;
import io.vina.screen.login.dagger.LoginScreenModule_ProvideRequestCodeFactory;
import io.vina.screen.login.domain.FriendsRepository_Factory;
import io.vina.screen.login.domain.GetFacebookProfile;
import io.vina.screen.login.domain.GetFacebookProfile_Factory;
import io.vina.screen.login.domain.LoginToFacebook;
import io.vina.screen.login.domain.LoginToFacebook_Factory;
import io.vina.screen.login.domain.LoginToVina;
import io.vina.screen.login.domain.LoginToVina_Factory;
import io.vina.screen.login.domain.LogoutOfFacebook;
import io.vina.screen.login.domain.LogoutOfFacebook_Factory;
import io.vina.screen.login.domain.NavigateToNoFacebook;
import io.vina.screen.login.domain.NavigateToNoFacebook_Factory;
import io.vina.screen.login.model.FacebookAccessToken_Factory;
import io.vina.screen.myvinas.MyVinasActivityController;
import io.vina.screen.myvinas.MyVinasController;
import io.vina.screen.myvinas.MyVinasController_MembersInjector;
import io.vina.screen.myvinas.MyVinasViewModel;
import io.vina.screen.myvinas.MyVinasViewModel_Factory;
import io.vina.screen.myvinas.activity.MyVinasActivity;
import io.vina.screen.myvinas.dagger.MyVinasActivityComponent;
import io.vina.screen.myvinas.dagger.MyVinasActivityModule;
import io.vina.screen.myvinas.dagger.MyVinasActivityModule_ProvideRouterFactory;
import io.vina.screen.myvinas.dagger.MyVinasComponent;
import io.vina.screen.myvinas.domain.GetFacebookVinas;
import io.vina.screen.myvinas.domain.GetFacebookVinas_Factory;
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
import io.vina.screen.plans.PlansController;
import io.vina.screen.plans.PlansViewModel;
import io.vina.screen.plans.PlansViewModel_Factory;
import io.vina.screen.plans.dagger.PlansComponent;
import io.vina.screen.plans.domain.PlanCommentsInteractor_Factory;
import io.vina.screen.plans.domain.PlanInvitationsInteractor_Factory;
import io.vina.screen.plans.domain.PlanPeopleProvider;
import io.vina.screen.plans.domain.PlanPeopleProvider_Factory;
import io.vina.screen.plans.domain.PlansDateFormatter_Factory;
import io.vina.screen.plans.domain.PlansInteractor_Factory;
import io.vina.screen.plans.domain.PlansNotifications_Factory;
import io.vina.screen.plans.domain.RsvpChangeEvent_Factory;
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
import io.vina.screen.plans.newplan.datetime.NewPlanDateController;
import io.vina.screen.plans.newplan.datetime.NewPlanDateController_MembersInjector;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder_Factory;
import io.vina.screen.plans.newplan.goal.NewPlanGoalController;
import io.vina.screen.plans.newplan.goal.NewPlanGoalController_MembersInjector;
import io.vina.screen.plans.newplan.people.NewPlanPeopleComponent;
import io.vina.screen.plans.newplan.people.NewPlanPeopleController;
import io.vina.screen.plans.newplan.people.NewPlanPeopleController_MembersInjector;
import io.vina.screen.plans.newplan.people.NewPlanPeopleViewModel;
import io.vina.screen.plans.newplan.people.NewPlanPeopleViewModel_Factory;
import io.vina.screen.plans.newplan.place.NewPlanPlaceController;
import io.vina.screen.plans.newplan.place.NewPlanPlaceController_MembersInjector;
import io.vina.screen.plans.newplan.sent.NewPlanSentController;
import io.vina.screen.plans.newplan.sent.NewPlanSentController_MembersInjector;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryComponent;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryController;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryController_MembersInjector;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryViewModel;
import io.vina.screen.plans.newplan.summary.NewPlanSummaryViewModel_Factory;
import io.vina.screen.plans.pages.PlansTabController;
import io.vina.screen.plans.pages.PlansTabViewModel;
import io.vina.screen.plans.pages.PlansTabViewModel_Factory;
import io.vina.screen.plans.pages.domain.PlanItemViews;
import io.vina.screen.plans.pages.domain.PlanItemViews_Factory;
import io.vina.screen.plans.pages.domain.PlansPartitioner;
import io.vina.screen.plans.pages.domain.PlansPartitioner_Factory;
import io.vina.screen.plans.repository.PlansRepository_Factory;
import io.vina.screen.plans.rspv.RsvpActivity;
import io.vina.screen.plans.rspv.RsvpController;
import io.vina.screen.plans.rspv.RsvpController_MembersInjector;
import io.vina.screen.plans.rspv.RsvpViewModel;
import io.vina.screen.plans.rspv.RsvpViewModel_Factory;
import io.vina.screen.plans.rspv.dagger.RsvpActivityComponent;
import io.vina.screen.plans.rspv.domain.RsvpsInteractor_Factory;
import io.vina.screen.plans.whosein.WhoseInActivityComponent;
import io.vina.screen.plans.whosein.WhoseInActivityController;
import io.vina.screen.plans.whosein.WhoseInActivityController_MembersInjector;
import io.vina.screen.plans.whosein.WhoseInViewModel;
import io.vina.screen.plans.whosein.WhoseInViewModel_Factory;
import io.vina.screen.profile.ProfileActivity;
import io.vina.screen.profile.ProfileController;
import io.vina.screen.profile.ProfileViewModel;
import io.vina.screen.profile.ProfileViewModel_Factory;
import io.vina.screen.profile.dagger.ProfileActivityComponent;
import io.vina.screen.profile.dagger.ProfileActivityModule;
import io.vina.screen.profile.dagger.ProfileActivityModule_ProvideRouterFactory;
import io.vina.screen.profile.dagger.ProfileControllerComponent;
import io.vina.screen.profile.domain.GetInstagramPhotos;
import io.vina.screen.profile.domain.GetInstagramPhotos_Factory;
import io.vina.screen.profile.domain.GetProfile;
import io.vina.screen.profile.domain.GetProfile_Factory;
import io.vina.screen.profile.overlays.EditOptionController;
import io.vina.screen.profile.overlays.StackOptionsController;
import io.vina.screen.quizz.QuizzesStarterController;
import io.vina.screen.quizz.dagger.QuizStarterComponent;
import io.vina.screen.quizz.dagger.QuizzesActivityComponent;
import io.vina.screen.quizz.domain.GetQuizList;
import io.vina.screen.quizz.domain.GetQuizList_Factory;
import io.vina.screen.quizz.list.QuizListViewModel;
import io.vina.screen.quizz.list.QuizListViewModel_Factory;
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
import io.vina.screen.root.MainController;
import io.vina.screen.root.MainController_MembersInjector;
import io.vina.screen.root.MainSubcomponent;
import io.vina.screen.root.OnBoardingTransactionProvider;
import io.vina.screen.root.OnBoardingTransactionProvider_Factory;
import io.vina.screen.settings.SettingsController;
import io.vina.screen.settings.SettingsController_MembersInjector;
import io.vina.screen.settings.SettingsItemsCreator;
import io.vina.screen.settings.SettingsItemsCreator_Factory;
import io.vina.screen.settings.SettingsLocationHandler;
import io.vina.screen.settings.SettingsLocationHandler_Factory;
import io.vina.screen.settings.SettingsPresenter;
import io.vina.screen.settings.SettingsPresenter_Factory;
import io.vina.screen.settings.SettingsSubcomponent;
import io.vina.screen.settings.activity.SettingsActivity;
import io.vina.screen.settings.dagger.SettingsActivityComponent;
import io.vina.screen.settings.dagger.SettingsActivityModule;
import io.vina.screen.settings.dagger.SettingsActivityModule_ProvideContextFactory;
import io.vina.screen.stack.CardsController;
import io.vina.screen.stack.CardsController_MembersInjector;
import io.vina.screen.stack.StackController;
import io.vina.screen.stack.StackViewModel;
import io.vina.screen.stack.StackViewModel_Factory;
import io.vina.screen.stack.dagger.StackScreenComponent;
import io.vina.screen.stack.ditto.DittoController;
import io.vina.screen.stack.ditto.DittoController_MembersInjector;
import io.vina.screen.stack.ditto.activity.DittoScreenActivity;
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityComponent;
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityModule;
import io.vina.screen.stack.ditto.dagger.DittoScreenSubcomponent;
import io.vina.screen.stack.domain.AddFriend;
import io.vina.screen.stack.domain.AddFriend_Factory;
import io.vina.screen.stack.domain.GetCardStack_Factory;
import io.vina.screen.stack.domain.RemoveFriend;
import io.vina.screen.stack.domain.RemoveFriend_Factory;
import io.vina.screen.stack.domain.SwipeCard;
import io.vina.screen.stack.domain.SwipeCard_Factory;
import io.vina.screen.stack.domain.UserReporter;
import io.vina.screen.stack.domain.UserReporter_Factory;
import io.vina.screen.stack.location.StackLocationComponent;
import io.vina.screen.stack.location.StackLocationController;
import io.vina.screen.stack.location.StackLocationViewModel;
import io.vina.screen.stack.location.StackLocationViewModel_Factory;
import io.vina.screen.stack.repository.CardStackRepository_Factory;
import io.vina.screen.zine.ZineController;
import io.vina.screen.zine.ZineController_MembersInjector;
import io.vina.service.location.FacebookLocationRequest;
import io.vina.service.location.LocationGeocoder;
import io.vina.service.location.LocationGeocoder_Factory;
import io.vina.service.location.LocationServiceModule;
import io.vina.service.location.LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory;
import io.vina.service.location.LocationServiceModule_ProvideHttpClient$app_releaseFactory;
import io.vina.service.location.LocationServiceModule_ProvideJson$app_releaseFactory;
import io.vina.service.location.LocationUiHandler;
import io.vina.service.location.LocationUiHandler_Factory;
import io.vina.service.user.UserProvider;
import io.vina.service.user.UserService;
import io.vina.service.user.UserServiceImpl_Factory;
import io.vina.shared.module.ApiModule;
import io.vina.shared.module.ApiModule_ProvideApiServiceFactory;
import io.vina.shared.module.ApiModule_ProvideCallAdapterFactoryFactory;
import io.vina.shared.module.ApiModule_ProvideConverterFactoryFactory;
import io.vina.shared.module.ApiModule_ProvideInstagramServiceFactory;
import io.vina.shared.module.ApiModule_ProvideLoggingInterceptorFactory;
import io.vina.shared.module.ApiModule_ProvideOkHttpClientFactory;
import io.vina.shared.module.ApiModule_ProvideResourceConverterFactory;
import io.vina.shared.module.ApiModule_ProvideRetrofitFactory;
import io.vina.shared.module.LayerModule;
import io.vina.shared.module.LayerModule_ProvideLayerClientFactory;
import io.vina.shared.module.LayerModule_ProvideLayerClientIdFactory;
import io.vina.shared.module.LayerModule_ProvideServiceLocatorFactory;
import io.vina.shared.module.MixpanelModule;
import io.vina.shared.module.MixpanelModule_ProvideMixpanelFactory;
import io.vina.shared.module.PersistenceModule;
import io.vina.shared.module.PersistenceModule_ProvideParticipantsDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesCommunitiesDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesCommunitiesMemebershipsDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesConversationsDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesDeleteDaoFactory;
import io.vina.shared.module.PersistenceModule_ProvidesNotificationsDaoFactory;
import io.vina.shared.module.PhoneNumberModule;
import io.vina.shared.module.PhoneNumberModule_ProvidePhoneNumberUtilFactory;
import io.vina.shared.module.PreferenceModule;
import io.vina.shared.module.PreferenceModule_ProvideDeviceIdPreferenceFactory;
import io.vina.shared.module.PreferenceModule_ProvideFacebookUidPreferenceFactory;
import io.vina.shared.module.PreferenceModule_ProvideTokenPreferenceFactory;
import io.vina.shared.module.PreferenceModule_ProvideUserPreferenceFactory;
import io.vina.shared.module.PubNubModule;
import io.vina.shared.module.PubNubModule_ProvideConfigurationFactory;
import io.vina.shared.module.PubNubModule_ProvidePubNubFactory;
import io.vina.shared.module.UtilityModule;
import io.vina.shared.module.UtilityModule_ProvideLoginManagerFactory;
import io.vina.shared.module.UtilityModule_ProvidePicassoFactory;
import io.vina.shared.provider.DeviceIdProvider_Factory;
import io.vina.shared.provider.IntentProvider;
import io.vina.shared.provider.IntentProvider_Factory;
import io.vina.shared.provider.ResourceProvider_Factory;
import io.vina.shared.view.Toaster;
import io.vina.shared.view.Toaster_Factory;
import java.util.List;
import studio.welvador.lib.interceptor.ApiRequestInterceptor_Factory;
import studio.welvador.lib.rx.RxSchedulers_Factory;
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelGenericController_MembersInjector;

/**
 * Implements AppComponent by offering inject(VinaApp) plus one factory method per activity-level
 * component. The provider fields below are written only by initialize, which the private
 * constructor runs, so none of them is null once Builder.build returns. Every get() on an outer
 * DoubleCheck provider returns the one instance it built first, which is how screens in different
 * activities end up sharing the same UserServiceImpl, Service, LayerManager and repositories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application instance taken from AppModule. MixpanelAPI, LayerClient, ObserveConnectivity,
   * ResourceProvider, Picasso, the Layer ServiceLocator and PlansNotifications all receive this
   * same provider, so it is assigned early in initialize.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Context from AppModule's application-context method. In this class only
   * DeferredConversationSync uses it; activity-level code uses the Context providers of the inner
   * components.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * The one SharedPreferences provider passed to all four preference providers (device id, token,
   * Facebook uid, user). Any of them built from it draws on this single cached instance.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Token preference, cached once for the app. The same instance reaches ApiRequestInterceptor,
   * UserServiceImpl, LoginViewModel, AccountActivateController and ZineController. A value one of
   * them stores is therefore seen by the others, because they hold the same object.
   */
  private Provider<StringPreference> provideTokenPreferenceProvider;

  /**
   * Base address for the main API, from StagingAppModule. It has no DoubleCheck wrapper, so each
   * get() goes straight to the module's factory. Its consumer, the Retrofit provider, is cached,
   * so the value that goes into Retrofit is the one read when Retrofit is first built.
   */
  private Provider<String> provideEndpointProvider;

  /**
   * Base address for the Instagram service, also from StagingAppModule and also without a caching
   * wrapper. Only provideInstagramServiceProvider reads it.
   */
  private Provider<String> provideInstagramEndpointProvider;

  /**
   * One logging interceptor shared by two clients: the main OkHttpClient and the Instagram
   * service. Changing how it is built affects the logging of both.
   */
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * Facebook uid preference, read by ApiRequestInterceptor together with the token and device id
   * preferences.
   */
  private Provider<StringPreference> provideFacebookUidPreferenceProvider;

  /**
   * Retrofit converter factory, built from provideResourceConverterProvider. ResourceConverter
   * must therefore be assigned before this provider.
   */
  private Provider<Converter.Factory> provideConverterFactoryProvider;

  /**
   * Call-adapter factory handed to both the main Retrofit instance and the Instagram service. This
   * one instance serves both clients.
   */
  private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

  /**
   * Cached Retrofit built from the endpoint, OkHttpClient, call adapter and converter. The API
   * Service is created from it, so every Service user talks through this single Retrofit.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Instagram service. Its inputs are its own endpoint, the shared call adapter and the logging
   * interceptor. It is given neither provideOkHttpClientProvider nor
   * apiRequestInterceptorProvider, so it does not draw on the main client set up below.
   */
  private Provider<InstagramService> provideInstagramServiceProvider;

  /**
   * JSON API resource converter. Two consumers share it: the Retrofit converter factory and the
   * UserPreference provider.
   */
  private Provider<ResourceConverter> provideResourceConverterProvider;

  /**
   * PubNub configuration. Its only consumer is providePubNubProvider.
   */
  private Provider<PNConfiguration> provideConfigurationProvider;

  /**
   * FacebookAccessToken holder. Its factory takes no inputs, and it is cached app-wide. The same
   * object goes to ApiRequestInterceptor, LoginToFacebook and LoginViewModel.
   */
  private Provider<FacebookAccessToken> facebookAccessTokenProvider;

  /**
   * Database from AppModule. All six DAO providers below are created from this one provider, so
   * they share one VinaDatabase.
   */
  private Provider<VinaDatabase> provideDatabaseProvider;

  /**
   * Notification DAO. It feeds only CacheNotificationRepository.
   */
  private Provider<CacheNotificationDao> providesNotificationsDaoProvider;

  /**
   * Notification cache repository. It is injected into VinaApp, BottomNavigationController and
   * AccountController, and NotificationFeedViewModel reads it, so all of them see the same
   * repository object.
   */
  private Provider<CacheNotificationRepository> cacheNotificationRepositoryProvider;

  /**
   * Conversation DAO. CacheConversationRepository uses it together with the participant DAO.
   */
  private Provider<CacheConversationDao> providesConversationsDaoProvider;

  /**
   * Conversation cache repository. LayerManager and GetConversations both read it.
   */
  private Provider<CacheConversationRepository> cacheConversationRepositoryProvider;

  /**
   * ResourceProvider built from the Application. Most controllers and view models below receive
   * this one cached instance.
   */
  private Provider<ResourceProvider> resourceProvider;

  /**
   * Participant DAO. Two repositories read it: the conversation repository and the participant
   * repository.
   */
  private Provider<CacheParticipantDao> provideParticipantsDaoProvider;

  private Provider<CacheParticipantRepository> cacheParticipantRepositoryProvider;

  /**
   * Community DAO. Together with the membership DAO it feeds CacheCommunityRepository.
   */
  private Provider<CacheCommunityDao> providesCommunitiesDaoProvider;

  private Provider<CacheCommunityMembershipDao> providesCommunitiesMemebershipsDaoProvider;

  /**
   * Community cache repository. UserServiceImpl and the community presenters and pickers use it.
   */
  private Provider<CacheCommunityRepository> cacheCommunityRepositoryProvider;

  /**
   * RxSchedulers holder built from the four Scheduler providers. It is cached, so every use case
   * that takes it shares the same main, io, computation and single schedulers.
   */
  private Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * PhoneNumberUtil from PhoneNumberModule. Only the settings screen uses it.
   */
  private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;

  /**
   * PubNub client built from provideConfigurationProvider. It is injected into VinaApp and
   * HomeController and read by PlansNotifications.
   */
  private Provider<PubNub> providePubNubProvider;

  /**
   * DAO used for clearing the database. Its only consumer is UserServiceImpl.
   */
  private Provider<DatabaseClearDao> providesDeleteDaoProvider;

  /**
   * ContentResolver from AppModule. Every LocalContacts provider below is built from it.
   */
  private Provider<ContentResolver> provideContentResolverProvider;

  /**
   * DeviceIdProvider backed by the device-id preference. ApiRequestInterceptor and LoginToVina
   * read it.
   */
  private Provider<DeviceIdProvider> deviceIdProvider;

  private Provider<StringPreference> provideDeviceIdPreferenceProvider;

  /**
   * UserPreference built from SharedPreferences and ResourceConverter. It reaches UserServiceImpl,
   * LayerManager, GetCardStack, SwipeCard, LoginViewModel and AccountActivateController.
   */
  private Provider<UserPreference> provideUserPreferenceProvider;

  /**
   * Facebook LoginManager from UtilityModule. Three consumers share it: UserServiceImpl,
   * LogoutOfFacebook and LoginToFacebook.
   */
  private Provider<LoginManager> provideLoginManagerProvider;

  /**
   * API Service created from provideRetrofitProvider. Most use cases take it, so they all share
   * one Service instance.
   */
  private Provider<Service> provideApiServiceProvider;

  /**
   * The central user object. It is cached app-wide, and the code below often passes it through a
   * raw Provider cast where another provider type is expected. Because of that cast, every
   * UserService or UserProvider consumer gets this same instance. The cast is unchecked, so it
   * holds only while UserServiceImpl is assignable to the target type.
   */
  private Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Friends repository built from Service and RxSchedulers. It is shared by UserServiceImpl,
   * contact lookups, friend add and remove, profile and account screens.
   */
  private Provider<FriendsRepository> friendsRepositoryProvider;

  /**
   * LayerClient built from the Application and the Layer client id. LayerManager, Picasso, the
   * ServiceLocator and the message camera and gallery senders all take it.
   */
  private Provider<LayerClient> provideLayerClientProvider;

  /**
   * Picasso built from the Application and LayerClient. It is therefore assigned after
   * provideLayerClientProvider, and ServiceLocator, which needs it, comes after it.
   */
  private Provider<Picasso> providePicassoProvider;

  private Provider<String> provideLayerClientIdProvider;

  /**
   * Layer ServiceLocator built from Application, LayerClient and Picasso. It is injected into the
   * message content and composer controllers.
   */
  private Provider<ServiceLocator> provideServiceLocatorProvider;

  /**
   * LayerManager. It joins LayerClient, CreateLayerToken, the conversation and participant caches,
   * UserPreference, ObserveConnectivity and UserServiceImpl.
   */
  private Provider<LayerManager> layerManagerProvider;

  /**
   * Main OkHttpClient carrying ApiRequestInterceptor and the logging interceptor. Besides feeding
   * Retrofit, it is injected as is into ZineController.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * DeferredConversationSync built from LayerManager and the application Context. DittoController
   * receives it.
   */
  private Provider<DeferredConversationSync> deferredConversationSyncProvider;
  /**
   * MixpanelAPI built from the Application. It is cached app-wide, so all screens that log events
   * share it.
   */
  private Provider<MixpanelAPI> provideMixpanelProvider;

  /**
   * Interceptor combining the device id, Facebook access token, token preference and Facebook uid
   * preference. It is passed into the main OkHttpClient.
   */
  private Provider<ApiRequestInterceptor> apiRequestInterceptorProvider;

  /**
   * CreateLayerToken built from Service and RxSchedulers. Only LayerManager consumes it.
   */
  private Provider<CreateLayerToken> createLayerTokenProvider;

  /**
   * Plans repository built from PlansInteractor, PlanCommentsInteractor and RxSchedulers. Many
   * plan screens, UserServiceImpl and PlansNotifications share it.
   */
  private Provider<PlansRepository> plansRepositoryProvider;

  /**
   * PlansInteractor. It depends on PlanInvitationsInteractor, so that provider is assigned first.
   */
  private Provider<PlansInteractor> plansInteractorProvider;

  /**
   * Main-thread scheduler from AppModule. It is one of the four inputs to RxSchedulers.
   */
  private Provider<Scheduler> provideMainSchedulerProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideSingleSchedulerProvider;

  /**
   * GetCardStack built from UserPreference, Service and RxSchedulers. CardStackRepository wraps
   * it.
   */
  private Provider<GetCardStack> getCardStackProvider;

  /**
   * Cached app-wide, so one NewPlanStateHolder is handed to every new-plan controller in every
   * NewPlanActivityComponentImpl. This is how the goal, place, date, people, summary and sent
   * steps share the plan being built.
   */
  private Provider<NewPlanStateHolder> newPlanStateHolderProvider;

  /**
   * PlansDateFormatter. Its factory has no inputs, and the one instance is shared by all plan
   * screens.
   */
  private Provider<PlansDateFormatter> plansDateFormatterProvider;

  /**
   * CardStackRepository built from GetCardStack. UserServiceImpl, SettingsPresenter and
   * StackViewModel use it.
   */
  private Provider<CardStackRepository> cardStackRepositoryProvider;

  /**
   * RsvpChangeEvent. It has no inputs and is cached app-wide, so every RsvpViewModel built by any
   * RsvpActivityComponentImpl receives the same instance.
   */
  private Provider<RsvpChangeEvent> rsvpChangeEventProvider;

  /**
   * PlanCommentsInteractor is the one outer use case not wrapped in DoubleCheck. Each get() on it
   * reaches the factory directly, and no instance is cached here.
   */
  private Provider<PlanCommentsInteractor> planCommentsInteractorProvider;

  /**
   * PlansNotifications built from PubNub, UserServiceImpl (cast to a UserProvider provider),
   * PlansRepository and the Application. It is injected into VinaApp, HomeController and
   * MainController.
   */
  private Provider<PlansNotifications> plansNotificationsProvider;

  /**
   * RsvpsInteractor built from Service. Only RsvpViewModel uses it.
   */
  private Provider<RsvpsInteractor> rsvpsInteractorProvider;

  /**
   * PlanInvitationsInteractor. PlansInteractor and PlanInviteViewModel both take it.
   */
  private Provider<PlanInvitationsInteractor> planInvitationsInteractorProvider;

  /**
   * ObserveConnectivity built from the Application. LayerManager and HomeController receive the
   * same instance.
   */
  private Provider<ObserveConnectivity> observeConnectivityProvider;

  /**
   * Matches repository. UserServiceImpl, plan people, friend removal and contact views share it.
   */
  private Provider<MatchesRepository> matchesRepositoryProvider;

  /**
   * Private, so the only way in is Builder.build, which has already filled or defaulted every
   * module field. initialize reads those fields directly; calling it without them would hand null
   * modules to the module factories.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts configuration; appModule must be set before build, and the other modules may be left
   * out.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Builds the provider graph from the modules held on the Builder; each provider is
  // created after the providers it depends on.
  private void initialize(final Builder builder) {
    // The configuration provider must exist before the next line, because PubNub's factory
    // captures the provider field as it stands at this point.
    this.provideConfigurationProvider = DoubleCheck.provider(PubNubModule_ProvideConfigurationFactory.create(builder.pubNubModule));
    this.providePubNubProvider = DoubleCheck.provider(PubNubModule_ProvidePubNubFactory.create(builder.pubNubModule, DaggerAppComponent.this.provideConfigurationProvider));
    // Application is assigned before Mixpanel, LayerClient and the others that take it. If it were
    // assigned later, those factories would receive a null provider.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideMixpanelProvider = DoubleCheck.provider(MixpanelModule_ProvideMixpanelFactory.create(builder.mixpanelModule, DaggerAppComponent.this.provideApplicationProvider));
    // The Layer client id is needed by LayerClient on the next line and later by nothing else.
    this.provideLayerClientIdProvider = DoubleCheck.provider(LayerModule_ProvideLayerClientIdFactory.create(builder.layerModule));
    this.provideLayerClientProvider = DoubleCheck.provider(LayerModule_ProvideLayerClientFactory.create(builder.layerModule, DaggerAppComponent.this.provideApplicationProvider, DaggerAppComponent.this.provideLayerClientIdProvider));
    // No DoubleCheck here, unlike most providers in this method. A get() on this provider calls
    // into StagingAppModule each time rather than returning a cached value.
    this.provideEndpointProvider = StagingAppModule_ProvideEndpointFactory.create(builder.stagingAppModule);
    // SharedPreferences must precede the four preference providers, which all take it as input.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(builder.appModule, DaggerAppComponent.this.provideApplicationProvider));
    this.provideDeviceIdPreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvideDeviceIdPreferenceFactory.create(builder.preferenceModule, DaggerAppComponent.this.provideSharedPreferencesProvider));
    // DeviceIdProvider is built from the device-id preference assigned just above.
    this.deviceIdProvider = DoubleCheck.provider(DeviceIdProvider_Factory.create(DaggerAppComponent.this.provideDeviceIdPreferenceProvider));
    // FacebookAccessToken's factory takes no arguments; caching it is what makes one token holder
    // for the app.
    this.facebookAccessTokenProvider = DoubleCheck.provider(FacebookAccessToken_Factory.create());
    // The token and Facebook uid preferences are set up before the interceptor, which takes both.
    this.provideTokenPreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvideTokenPreferenceFactory.create(builder.preferenceModule, DaggerAppComponent.this.provideSharedPreferencesProvider));
    this.provideFacebookUidPreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvideFacebookUidPreferenceFactory.create(builder.preferenceModule, DaggerAppComponent.this.provideSharedPreferencesProvider));
    // The interceptor gathers its four inputs, all assigned above. The OkHttpClient on the
    // following lines then carries it.
    this.apiRequestInterceptorProvider = DoubleCheck.provider(ApiRequestInterceptor_Factory.create(DaggerAppComponent.this.deviceIdProvider, DaggerAppComponent.this.facebookAccessTokenProvider, DaggerAppComponent.this.provideTokenPreferenceProvider, DaggerAppComponent.this.provideFacebookUidPreferenceProvider));
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideLoggingInterceptorFactory.create(builder.apiModule));
    // Client built from the interceptor and the logging interceptor; Retrofit below and
    // ZineController receive it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, DaggerAppComponent.this.apiRequestInterceptorProvider, DaggerAppComponent.this.provideLoggingInterceptorProvider));
    this.provideCallAdapterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideCallAdapterFactoryFactory.create(builder.apiModule));
    this.provideResourceConverterProvider = DoubleCheck.provider(ApiModule_ProvideResourceConverterFactory.create(builder.apiModule));
    // The converter needs ResourceConverter, assigned on the previous line.
    this.provideConverterFactoryProvider = DoubleCheck.provider(ApiModule_ProvideConverterFactoryFactory.create(builder.apiModule, DaggerAppComponent.this.provideResourceConverterProvider));
    // Retrofit needs all four of endpoint, client, call adapter and converter, which is why each
    // of them is assigned before this point.
    this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(builder.apiModule, DaggerAppComponent.this.provideEndpointProvider, DaggerAppComponent.this.provideOkHttpClientProvider, DaggerAppComponent.this.provideCallAdapterFactoryProvider, DaggerAppComponent.this.provideConverterFactoryProvider));
    // The API Service comes from Retrofit. Almost every use case after this takes it, so it must
    // be set this early.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(builder.apiModule, DaggerAppComponent.this.provideRetrofitProvider));
    this.provideMainSchedulerProvider = DoubleCheck.provider(AppModule_ProvideMainSchedulerFactory.create(builder.appModule));
    this.provideIoSchedulerProvider = DoubleCheck.provider(AppModule_ProvideIoSchedulerFactory.create(builder.appModule));
    this.provideComputationSchedulerProvider = DoubleCheck.provider(AppModule_ProvideComputationSchedulerFactory.create(builder.appModule));
    this.provideSingleSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSingleSchedulerFactory.create(builder.appModule));
    // RxSchedulers bundles the four scheduler providers just assigned, and most later use cases
    // take this bundle.
    this.rxSchedulersProvider = DoubleCheck.provider(RxSchedulers_Factory.create(DaggerAppComponent.this.provideMainSchedulerProvider, DaggerAppComponent.this.provideIoSchedulerProvider, DaggerAppComponent.this.provideComputationSchedulerProvider, DaggerAppComponent.this.provideSingleSchedulerProvider));
    // CreateLayerToken is assigned here because LayerManager, further down, takes it.
    this.createLayerTokenProvider = DoubleCheck.provider(CreateLayerToken_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider));
    // The database comes before the DAOs built from it.
    this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(builder.appModule));
    this.provideParticipantsDaoProvider = DoubleCheck.provider(PersistenceModule_ProvideParticipantsDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    this.providesConversationsDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesConversationsDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    // The conversation repository takes both the participant DAO and the conversation DAO, so both
    // are assigned just above.
    this.cacheConversationRepositoryProvider = DoubleCheck.provider(CacheConversationRepository_Factory.create(DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.provideParticipantsDaoProvider, DaggerAppComponent.this.providesConversationsDaoProvider));
    this.cacheParticipantRepositoryProvider = DoubleCheck.provider(CacheParticipantRepository_Factory.create(DaggerAppComponent.this.provideParticipantsDaoProvider, DaggerAppComponent.this.rxSchedulersProvider));
    // UserPreference takes ResourceConverter as well as SharedPreferences, so both must already be
    // set.
    this.provideUserPreferenceProvider = DoubleCheck.provider(PreferenceModule_ProvideUserPreferenceFactory.create(builder.preferenceModule, DaggerAppComponent.this.provideSharedPreferencesProvider, DaggerAppComponent.this.provideResourceConverterProvider));
    // ObserveConnectivity is needed by LayerManager below.
    this.observeConnectivityProvider = DoubleCheck.provider(ObserveConnectivity_Factory.create(DaggerAppComponent.this.provideApplicationProvider));
    // The delete DAO and LoginManager are assigned ahead of UserServiceImpl, which takes both.
    this.providesDeleteDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesDeleteDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    this.provideLoginManagerProvider = DoubleCheck.provider(UtilityModule_ProvideLoginManagerFactory.create(builder.utilityModule));
    this.friendsRepositoryProvider = DoubleCheck.provider(FriendsRepository_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider));
    // Invitations come first because PlansInteractor on the next line takes this provider.
    this.planInvitationsInteractorProvider = DoubleCheck.provider(PlanInvitationsInteractor_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
    this.plansInteractorProvider = DoubleCheck.provider(PlansInteractor_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.planInvitationsInteractorProvider));
    // Left without a caching wrapper. PlansRepository and every RsvpViewModel receive this same
    // factory provider rather than a cached instance.
    this.planCommentsInteractorProvider = PlanCommentsInteractor_Factory.create(DaggerAppComponent.this.provideApiServiceProvider);
    // PlansRepository needs PlansInteractor and PlanCommentsInteractor, so both are assigned
    // before it.
    this.plansRepositoryProvider = DoubleCheck.provider(PlansRepository_Factory.create(DaggerAppComponent.this.plansInteractorProvider, DaggerAppComponent.this.planCommentsInteractorProvider, DaggerAppComponent.this.rxSchedulersProvider));
    this.matchesRepositoryProvider = DoubleCheck.provider(MatchesRepository_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider));
    this.getCardStackProvider = DoubleCheck.provider(GetCardStack_Factory.create(DaggerAppComponent.this.provideUserPreferenceProvider, DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider));
    // The card-stack repository wraps GetCardStack from the line above.
    this.cardStackRepositoryProvider = DoubleCheck.provider(CardStackRepository_Factory.create(DaggerAppComponent.this.getCardStackProvider));
    this.providesCommunitiesDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesCommunitiesDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    this.providesCommunitiesMemebershipsDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesCommunitiesMemebershipsDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    // The community repository takes Service, RxSchedulers and both community DAOs, which are
    // assigned just above.
    this.cacheCommunityRepositoryProvider = DoubleCheck.provider(CacheCommunityRepository_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.providesCommunitiesDaoProvider, DaggerAppComponent.this.providesCommunitiesMemebershipsDaoProvider));
    // UserServiceImpl takes twelve providers: Service, Mixpanel, delete DAO, LoginManager,
    // RxSchedulers, friends, UserPreference, plans, matches, card stack, communities and token
    // preference. Every one must already be assigned, which explains why so much of initialize
    // comes before this line.
    this.userServiceImplProvider = DoubleCheck.provider(UserServiceImpl_Factory.create(DaggerAppComponent.this.provideApiServiceProvider, DaggerAppComponent.this.provideMixpanelProvider, DaggerAppComponent.this.providesDeleteDaoProvider, DaggerAppComponent.this.provideLoginManagerProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.friendsRepositoryProvider, DaggerAppComponent.this.provideUserPreferenceProvider, DaggerAppComponent.this.plansRepositoryProvider, DaggerAppComponent.this.matchesRepositoryProvider, DaggerAppComponent.this.cardStackRepositoryProvider, DaggerAppComponent.this.cacheCommunityRepositoryProvider, DaggerAppComponent.this.provideTokenPreferenceProvider));
    // LayerManager is assigned after UserServiceImpl because it takes it. The raw cast lets the
    // UserServiceImpl provider stand in for a Provider of UserService.
    this.layerManagerProvider = DoubleCheck.provider(LayerManager_Factory.create(DaggerAppComponent.this.provideLayerClientProvider, DaggerAppComponent.this.createLayerTokenProvider, DaggerAppComponent.this.cacheConversationRepositoryProvider, DaggerAppComponent.this.cacheParticipantRepositoryProvider, DaggerAppComponent.this.provideUserPreferenceProvider, DaggerAppComponent.this.observeConnectivityProvider, (Provider<UserService>) (Provider) DaggerAppComponent.this.userServiceImplProvider));
    // PlansNotifications receives the UserServiceImpl provider through a raw cast to a
    // UserProvider provider, so it reads the same cached user object.
    this.plansNotificationsProvider = DoubleCheck.provider(PlansNotifications_Factory.create(DaggerAppComponent.this.providePubNubProvider, (Provider<UserProvider>) (Provider) DaggerAppComponent.this.userServiceImplProvider, DaggerAppComponent.this.plansRepositoryProvider, DaggerAppComponent.this.provideApplicationProvider));
    this.providesNotificationsDaoProvider = DoubleCheck.provider(PersistenceModule_ProvidesNotificationsDaoFactory.create(builder.persistenceModule, DaggerAppComponent.this.provideDatabaseProvider));
    // The notification repository also takes UserServiceImpl through a UserProvider cast, so it
    // must come after that provider.
    this.cacheNotificationRepositoryProvider = DoubleCheck.provider(CacheNotificationRepository_Factory.create(DaggerAppComponent.this.providesNotificationsDaoProvider, DaggerAppComponent.this.rxSchedulersProvider, DaggerAppComponent.this.provideApiServiceProvider, (Provider<UserProvider>) (Provider) DaggerAppComponent.this.userServiceImplProvider));
    // Picasso needs LayerClient as well as the Application.
    this.providePicassoProvider = DoubleCheck.provider(UtilityModule_ProvidePicassoFactory.create(builder.utilityModule, DaggerAppComponent.this.provideApplicationProvider, DaggerAppComponent.this.provideLayerClientProvider));
    this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(DaggerAppComponent.this.provideApplicationProvider));
    this.plansDateFormatterProvider = DoubleCheck.provider(PlansDateFormatter_Factory.create());
    this.provideContentResolverProvider = DoubleCheck.provider(AppModule_ProvideContentResolverFactory.create(builder.appModule));
    // The Instagram endpoint, like the main one, has no caching wrapper.
    this.provideInstagramEndpointProvider = StagingAppModule_ProvideInstagramEndpointFactory.create(builder.stagingAppModule);
    // The Instagram service reuses the call-adapter and logging-interceptor providers of the main
    // API but not its client.
    this.provideInstagramServiceProvider = DoubleCheck.provider(ApiModule_ProvideInstagramServiceFactory.create(builder.apiModule, DaggerAppComponent.this.provideInstagramEndpointProvider, DaggerAppComponent.this.provideCallAdapterFactoryProvider, DaggerAppComponent.this.provideLoggingInterceptorProvider));
    this.providePhoneNumberUtilProvider = DoubleCheck.provider(PhoneNumberModule_ProvidePhoneNumberUtilFactory.create(builder.phoneNumberModule));
    // The ServiceLocator is assigned after Picasso because it takes it along with Application and
    // LayerClient.
    this.provideServiceLocatorProvider = DoubleCheck.provider(LayerModule_ProvideServiceLocatorFactory.create(builder.layerModule, DaggerAppComponent.this.provideApplicationProvider, DaggerAppComponent.this.provideLayerClientProvider, DaggerAppComponent.this.providePicassoProvider));
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    // DeferredConversationSync needs LayerManager and the application Context, both already
    // assigned.
    this.deferredConversationSyncProvider = DoubleCheck.provider(DeferredConversationSync_Factory.create(DaggerAppComponent.this.layerManagerProvider, DaggerAppComponent.this.provideApplicationContextProvider));
    // The new-plan state holder, RsvpsInteractor and RsvpChangeEvent come last because nothing in
    // this method depends on them; only inner components read them.
    this.newPlanStateHolderProvider = DoubleCheck.provider(NewPlanStateHolder_Factory.create());
    this.rsvpsInteractorProvider = DoubleCheck.provider(RsvpsInteractor_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
    this.rsvpChangeEventProvider = DoubleCheck.provider(RsvpChangeEvent_Factory.create());
  }

    /**
     * Fills VinaApp's fields from the app-wide providers; the first call builds those objects.
     */
    @Override public void inject(VinaApp vinaApp) {
        injectVinaApp(vinaApp);
    }

    /**
     * Each call returns a new ActivityComponentImpl with its own activity-level providers. The
     * app-wide providers of this instance are shared by all of them.
     */
    @Override public ActivityComponent newActivitySubcomponent(ActivityModule activityModule) {
        return new ActivityComponentImpl(activityModule);
    }

    /**
     * Each call makes a new single-quiz component bound to the given module; the constructor
     * rejects a null module.
     */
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

    /**
     * The message component stores the module so that camera and gallery senders can be asked for
     * on each injection.
     */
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
     * These components take no module, so each call only builds the inner providers they declare.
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
     * The get() calls run in this order. Fetching LayerManager is the first demand for
     * UserServiceImpl and, through it, for most of the repositories, Service and Retrofit, so this
     * method is where much of the app graph first gets built. PlansNotifications and the
     * notification repository then reuse the cached UserServiceImpl.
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
     * One instance per newWhoseInActivityComponent call. Its view model is cached per instance, so
     * controllers injected through the same component object share one WhoseInViewModel, while a
     * new component gives a new one.
     */
    private final class WhoseInActivityComponentImpl implements WhoseInActivityComponent {

        private Provider<WhoseInViewModel> whoseInViewModelProvider;

        private WhoseInActivityComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // The view model draws plans data, schedulers, Picasso, resources and PlansInteractor
            // from the outer app-wide providers.
            this.whoseInViewModelProvider = DoubleCheck.provider(WhoseInViewModel_Factory.create(plansRepositoryProvider, rxSchedulersProvider, providePicassoProvider, resourceProvider, plansInteractorProvider));
        }

        @Override public void inject(WhoseInActivityController whoseInActivityController) {
            injectWhoseInActivityController(whoseInActivityController);
        }

        /**
         * The view model goes in through the shared VinaVMController injector, then the
         * controller-specific resource field is filled.
         */
        private WhoseInActivityController injectWhoseInActivityController(WhoseInActivityController instance) {
            VinaVMController_MembersInjector.injectViewModel(instance, whoseInViewModelProvider.get());
            WhoseInActivityController_MembersInjector.injectResource(instance, resourceProvider.get());
            return instance;
        }

    }

    /**
     * Holds its own PlanPeopleProvider and view model. Both are created fresh for each
     * newPlanInviteActivityComponent call.
     */
    private final class PlanInviteActivityComponentImpl implements PlanInviteActivityComponent {
        private Provider<PlanInviteViewModel> planInviteViewModelProvider;
        private Provider<PlanPeopleProvider> planPeopleProvider;

        private PlanInviteActivityComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // PlanPeopleProvider combines the friends and matches repositories. It is assigned
            // before the view model on the next line, which takes it.
            this.planPeopleProvider = DoubleCheck.provider(PlanPeopleProvider_Factory.create(friendsRepositoryProvider, matchesRepositoryProvider));
            this.planInviteViewModelProvider = DoubleCheck.provider(PlanInviteViewModel_Factory.create(plansRepositoryProvider, rxSchedulersProvider, planPeopleProvider, providePicassoProvider, planInvitationsInteractorProvider));
        }

        @Override public void inject(PlanInviteController planInviteController) {
            injectPlanInviteController(planInviteController);
        }

        /**
         * Same pattern as other view-model controllers: the base injector sets the view model, and
         * the controller injector adds ResourceProvider.
         */
        private PlanInviteController injectPlanInviteController(PlanInviteController instance) {
            VinaVMController_MembersInjector.injectViewModel(instance, planInviteViewModelProvider.get());
            PlanInviteController_MembersInjector.injectResource(instance, resourceProvider.get());
            return instance;
        }
    }

    /**
     * Has no providers of its own. inject(PlanEditActivity) leaves the activity untouched, and
     * each planEditControllerComponent() call creates a new controller component.
     */
    private final class PlanEditActivityComponentImpl implements PlanEditActivityComponent {

        @Override public void inject(PlanEditActivity planEditActivity) {
        }

        @Override public PlanEditControllerComponent planEditControllerComponent() {
            return new PlanEditControllerComponentImpl();
        }


        /**
         * Each instance caches its own PlanEditViewModel, built from the app-wide plans
         * repository, PlansInteractor and RxSchedulers.
         */
        private final class PlanEditControllerComponentImpl implements PlanEditControllerComponent {
            private Provider<PlanEditViewModel> planEditViewModelProvider;

            private PlanEditControllerComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                this.planEditViewModelProvider = DoubleCheck.provider(PlanEditViewModel_Factory.create(plansRepositoryProvider, plansInteractorProvider, rxSchedulersProvider));
            }

            @Override public void inject(PlanEditController planEditController) {
                injectPlanEditController(planEditController);
            }

            /**
             * Besides the view model, the controller gets the shared ResourceProvider and
             * PlansDateFormatter.
             */
            private PlanEditController injectPlanEditController(PlanEditController instance) {
                VinaVMController_MembersInjector.injectViewModel(instance, planEditViewModelProvider.get());
                PlanEditController_MembersInjector.injectResource(instance, resourceProvider.get());
                PlanEditController_MembersInjector.injectFormatter(instance, plansDateFormatterProvider.get());
                return instance;
            }
        }

    }

    /**
     * Caches one RsvpViewModel per component instance; the activity injection is empty.
     */
    private final class RsvpActivityComponentImpl implements RsvpActivityComponent {

        private Provider<RsvpViewModel> rsvpViewModelProvider;

        private RsvpActivityComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Seven inputs, including the app-wide RsvpChangeEvent and the uncached
            // PlanCommentsInteractor provider. The raw cast on UserServiceImpl matches whatever
            // user provider type the factory expects.
            this.rsvpViewModelProvider = DoubleCheck.provider(RsvpViewModel_Factory.create(rsvpsInteractorProvider, plansRepositoryProvider, rxSchedulersProvider, plansInteractorProvider, planCommentsInteractorProvider, rsvpChangeEventProvider, (Provider) userServiceImplProvider));
        }

        @Override public void inject(RsvpActivity activity) {
        }

        @Override public void inject(RsvpController rsvpController) {
            injectRsvpController(rsvpController);

        }

        /**
         * The RSVP controller gets its view model plus Picasso, resources and the date formatter,
         * all app-wide.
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
     * Owns one GetQuizList per instance. Every QuizStarterComponentImpl created from this
     * component reuses it.
     */
    private final class QuizzesActivityComponentImpl implements QuizzesActivityComponent {
        private Provider<GetQuizList> getQuizListProvider;

        private QuizzesActivityComponentImpl() {
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // GetQuizList is built from Service and RxSchedulers and cached for the life of this
            // component.
            this.getQuizListProvider = DoubleCheck.provider(GetQuizList_Factory.create(provideApiServiceProvider, rxSchedulersProvider));
        }

        @Override public QuizStarterComponent newQuizStarter() {
            return new QuizStarterComponentImpl();
        }

        /**
         * New view model per newQuizStarter call, all built on the enclosing component's
         * GetQuizList.
         */
        private final class QuizStarterComponentImpl implements QuizStarterComponent {
            private Provider<QuizListViewModel> quizListViewModelProvider;

            private QuizStarterComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                // The qualified this makes clear that the list use case comes from the enclosing
                // QuizzesActivityComponentImpl, not from ActivityComponentImpl, which has a
                // provider of the same name.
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
     * The parent of the date, people and summary components. Its PlanPeopleProvider is shared by
     * every NewPlanPeopleComponentImpl created from it, while the plan state itself comes from the
     * app-wide holder.
     */
    private final class NewPlanActivityComponentImpl implements NewPlanActivityComponent {
        private final NewPlanActivityModule newPlanActivityModule;

        private Provider<PlanPeopleProvider> planPeopleProvider;

        private NewPlanActivityComponentImpl(NewPlanActivityModule newPlanActivityModule) {
            // checkNotNull throws a NullPointerException for a null module, so a component never
            // exists without one.
            this.newPlanActivityModule = Preconditions.checkNotNull(newPlanActivityModule);
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // One PlanPeopleProvider per activity component, built from the app-wide friends and
            // matches repositories.
            this.planPeopleProvider = DoubleCheck.provider(PlanPeopleProvider_Factory.create(friendsRepositoryProvider, matchesRepositoryProvider));
        }

        @Override public void inject(NewPlanActivityController controller) {
            injectNewPlanActivityController(controller);
        }

        /**
         * The activity itself receives no fields.
         */
        @Override public void inject(NewPlanActivity newPlanActivity) {
        }

        /**
         * The three factories each return a new inner component, so every call builds fresh view
         * models for that step.
         */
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

        /**
         * The activity controller and every step controller receive the same app-wide
         * NewPlanStateHolder, which is how they share one plan in progress.
         */
        private NewPlanActivityController injectNewPlanActivityController(NewPlanActivityController instance) {
            NewPlanActivityController_MembersInjector.injectState(instance, newPlanStateHolderProvider.get());
            NewPlanActivityController_MembersInjector.injectResource(instance, resourceProvider.get());

            return instance;
        }

        private NewPlanGoalController injectNewPlanGoalController(NewPlanGoalController instance) {
            NewPlanGoalController_MembersInjector.injectState(instance, newPlanStateHolderProvider.get());
            return instance;
        }

        /**
         * The place step also needs the date formatter, since it shares the same formatter
         * instance as the date and summary steps.
         */
        private NewPlanPlaceController injectNewPlanPlaceController(NewPlanPlaceController instance) {
            NewPlanPlaceController_MembersInjector.injectState(instance, newPlanStateHolderProvider.get());
            NewPlanPlaceController_MembersInjector.injectDateFormatter(instance, plansDateFormatterProvider.get());
            NewPlanPlaceController_MembersInjector.injectResource(instance, resourceProvider.get());

            return instance;
        }

        /**
         * The sent step receives the app-wide PlansRepository directly, not through a view model.
         */
        private NewPlanSentController injectNewPlanSentController(NewPlanSentController instance) {
            NewPlanSentController_MembersInjector.injectState(instance, newPlanStateHolderProvider.get());
            NewPlanSentController_MembersInjector.injectResource(instance, resourceProvider.get());
            NewPlanSentController_MembersInjector.injectRepository(instance, plansRepositoryProvider.get());
            return instance;
        }

        /**
         * Builds one NewPlanSummaryViewModel per instance, from PlansInteractor, the shared state
         * holder and the user service.
         */
        private final class NewPlanSummaryComponentImpl implements NewPlanSummaryComponent {
            private Provider<NewPlanSummaryViewModel> newPlanSummaryViewModelProvider;

            private NewPlanSummaryComponentImpl() {
                initialize();
            }

            @SuppressWarnings("unchecked")
            private void initialize() {
                this.newPlanSummaryViewModelProvider = DoubleCheck.provider(NewPlanSummaryViewModel_Factory.create(plansInteractorProvider, newPlanStateHolderProvider, (Provider) userServiceImplProvider));
            }

            @Override public void inject(NewPlanSummaryController controller) {
                injectNewPlanSummaryController(controller);
            }

            /**
             * Six members. The controller gets the UserServiceImpl instance directly as its user
             * provider, the same cached object its view model reaches through the cast provider.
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

    /**
     * Nested in NewPlanActivityComponentImpl, so planPeopleProvider here is the enclosing activity
     * component's. All people steps created from one activity component share that provider.
     */
    private final class NewPlanPeopleComponentImpl implements NewPlanPeopleComponent {
      private Provider<NewPlanPeopleViewModel> newPlanPeopleViewModelProvider;

      private NewPlanPeopleComponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The view model combines Picasso, resources, the user service and the enclosing
        // PlanPeopleProvider.
        this.newPlanPeopleViewModelProvider =
            DoubleCheck.provider(
                NewPlanPeopleViewModel_Factory.create(
                    providePicassoProvider,
                    resourceProvider,
                    (Provider) userServiceImplProvider,
                    planPeopleProvider));
      }

      @Override
      public void inject(NewPlanPeopleController controller) {

        injectNewPlanPeopleController(controller);
      }

      /**
       * Alongside the view model, the controller gets the shared state holder, resources and
       * schedulers.
       */
      private NewPlanPeopleController injectNewPlanPeopleController(
          NewPlanPeopleController instance) {
        VinaVMController_MembersInjector.injectViewModel(
            instance, newPlanPeopleViewModelProvider.get());
        NewPlanPeopleController_MembersInjector.injectState(
            instance, newPlanStateHolderProvider.get());
        NewPlanPeopleController_MembersInjector.injectResource(
            instance, resourceProvider.get());
        NewPlanPeopleController_MembersInjector.injectSchedulers(
            instance, rxSchedulersProvider.get());
        return instance;
      }
    }

    /**
     * Declares no providers, so injection only draws from the app-wide state holder, resources and
     * formatter.
     */
    private final class NewPlanDateComponentImpl implements NewPlanDateComponent {
      @Override
      public void inject(NewPlanDateController controller) {

        injectNewPlanDateController(controller);
      }

      private NewPlanDateController injectNewPlanDateController(NewPlanDateController instance) {
        NewPlanDateController_MembersInjector.injectState(
            instance, newPlanStateHolderProvider.get());
        NewPlanDateController_MembersInjector.injectResource(
            instance, resourceProvider.get());
        NewPlanDateController_MembersInjector.injectDateFormatter(
            instance, plansDateFormatterProvider.get());
        return instance;
      }
    }
    }

  /**
   * Keeps only the module and creates a new AccountActivateSubcomponentImpl per request; the
   * activity injection is empty.
   */
  private final class ActivateAccountActivityComponentImpl
      implements ActivateAccountActivityComponent {
    private final ActivateAccountActivityModule activateAccountActivityModule;

    private ActivateAccountActivityComponentImpl(
        ActivateAccountActivityModule activateAccountActivityModule) {
      // A null module fails here with a NullPointerException rather than later during injection.
      this.activateAccountActivityModule = Preconditions.checkNotNull(activateAccountActivityModule);
    }

    @Override
    public AccountActivateSubcomponent newAccountActivateSubcomponent() {

      return new AccountActivateSubcomponentImpl();
    }

    @Override
    public void inject(ActivateAccountActivity activateAccountActivity) {}

    private final class AccountActivateSubcomponentImpl
        implements AccountActivateSubcomponent {
      @Override
      public void inject(AccountActivateController controller) {

        injectAccountActivateController(controller);
      }

      /**
       * The activate controller gets five app-wide objects directly (Service, resources,
       * schedulers, user preference, token preference) without a view model in between.
       */
      private AccountActivateController injectAccountActivateController(
          AccountActivateController instance) {
        AccountActivateController_MembersInjector.injectService(
            instance, provideApiServiceProvider.get());
        AccountActivateController_MembersInjector.injectResource(
            instance, resourceProvider.get());
        AccountActivateController_MembersInjector.injectSchedulers(
            instance, rxSchedulersProvider.get());
        AccountActivateController_MembersInjector.injectUserPreference(
            instance, provideUserPreferenceProvider.get());
        AccountActivateController_MembersInjector.injectTokenPreference(
            instance, provideTokenPreferenceProvider.get());
        return instance;
      }
    }
  }

  /**
   * Parent of the Ditto screen component; the module is checked for null and kept.
   */
  private final class DittoScreenActivityComponentImpl
      implements DittoScreenActivityComponent {
    private final DittoScreenActivityModule dittoScreenActivityModule;

    private DittoScreenActivityComponentImpl(
        DittoScreenActivityModule dittoScreenActivityModule) {
      this.dittoScreenActivityModule = Preconditions.checkNotNull(dittoScreenActivityModule);
    }

    @Override
    public DittoScreenSubcomponent newDittoScreenSubcomponent() {

      return new DittoScreenSubcomponentImpl();
    }

    @Override
    public void inject(DittoScreenActivity dittoScreenActivity) {}

    /**
     * Holds a CreateConversation cached per subcomponent instance, built from the app-wide
     * Service.
     */
    private final class DittoScreenSubcomponentImpl implements DittoScreenSubcomponent {
      private Provider<CreateConversation> createConversationProvider;

      private DittoScreenSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.createConversationProvider =
            DoubleCheck.provider(
                CreateConversation_Factory.create(provideApiServiceProvider));
      }

      @Override
      public void inject(DittoController controller) {

        injectDittoController(controller);
      }

      /**
       * DittoController receives DeferredConversationSync, UserServiceImpl, Picasso, Service, this
       * component's CreateConversation and the schedulers.
       */
      private DittoController injectDittoController(DittoController instance) {
        DittoController_MembersInjector.injectSyncConversation(
            instance, deferredConversationSyncProvider.get());
        DittoController_MembersInjector.injectUserService(
            instance, userServiceImplProvider.get());
        DittoController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        DittoController_MembersInjector.injectService(
            instance, provideApiServiceProvider.get());
        DittoController_MembersInjector.injectCreateConversation(
            instance, createConversationProvider.get());
        DittoController_MembersInjector.injectSchedulers(instance, rxSchedulersProvider.get());
        return instance;
      }
    }
  }

  /**
   * Parent for the account-communities screen; each newAccountCommunitiesSubcomponent call gives a
   * new presenter.
   */
  private final class AccountCommunitiesActivityComponentImpl
      implements AccountCommunitiesActivityComponent {
    private final AccountCommunitiesActivityModule accountCommunitiesActivityModule;

    private AccountCommunitiesActivityComponentImpl(
        AccountCommunitiesActivityModule accountCommunitiesActivityModule) {
      this.accountCommunitiesActivityModule =
          Preconditions.checkNotNull(accountCommunitiesActivityModule);
    }

    @Override
    public AccountCommunitiesSubcomponent newAccountCommunitiesSubcomponent() {

      return new AccountCommunitiesSubcomponentImpl();
    }

    @Override
    public void inject(AccountCommunitiesActivity accountCommunitiesActivity) {}

    private final class AccountCommunitiesSubcomponentImpl
        implements AccountCommunitiesSubcomponent {
      private Provider<CommunitiesPresenter> communitiesPresenterProvider;

      private AccountCommunitiesSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The presenter gets the user service through a raw cast, the community repository and
        // schedulers; this is the same factory the onboarding communities screen uses.
        this.communitiesPresenterProvider =
            DoubleCheck.provider(
                CommunitiesPresenter_Factory.create(
                    (Provider) userServiceImplProvider,
                    cacheCommunityRepositoryProvider,
                    rxSchedulersProvider));
      }

      @Override
      public void inject(AccountCommunitiesController controller) {

        injectAccountCommunitiesController(controller);
      }

      /**
       * Picasso and the cached presenter are the controller's only members.
       */
      private AccountCommunitiesController injectAccountCommunitiesController(
          AccountCommunitiesController instance) {
        AccountCommunitiesController_MembersInjector.injectPicasso(
            instance, providePicassoProvider.get());
        AccountCommunitiesController_MembersInjector.injectPresenter(
            instance, communitiesPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Owns a Router provider taken from its module, which OpenConversation in the nested component
   * uses for navigation.
   */
  private final class MyVinasActivityComponentImpl implements MyVinasActivityComponent {
    /**
     * Not wrapped in DoubleCheck, so each get() asks MyVinasActivityModule for the router again
     * instead of caching one.
     */
    private Provider<Router> provideRouterProvider;

    private final MyVinasActivityModule myVinasActivityModule;

    private MyVinasActivityComponentImpl(MyVinasActivityModule myVinasActivityModule) {
      this.myVinasActivityModule = Preconditions.checkNotNull(myVinasActivityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Must be assigned in the constructor before any MyVinasComponentImpl is created, because
      // that component's initialize passes this field to OpenConversation.
      this.provideRouterProvider =
          MyVinasActivityModule_ProvideRouterFactory.create(myVinasActivityModule);
    }

    @Override
    public MyVinasComponent newMyVinasSubcomponent() {

      return new MyVinasComponentImpl();
    }

    @Override
    public void inject(MyVinasActivity myVinasActivity) {}

    /**
     * Builds the my-vinas view model and the eight use cases it needs. All are cached per
     * component instance, so a new component gives new use cases over the same app-wide
     * repositories.
     */
    private final class MyVinasComponentImpl implements MyVinasComponent {
      private Provider<LocalContacts> localContactsProvider;

      private Provider<RemoteContacts> remoteContactsProvider;

      private Provider<GetFacebookVinas> getFacebookVinasProvider;

      private Provider<CreateConversation> createConversationProvider;

      private Provider<OpenConversation> openConversationProvider;

      private Provider<AddFriend> addFriendProvider;

      private Provider<RemoveFriend> removeFriendProvider;

      private Provider<MyVinasViewModel> myVinasViewModelProvider;

      private MyVinasComponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // AddFriend and RemoveFriend both work on the app-wide friends repository. RemoveFriend
        // also takes the matches repository.
        this.addFriendProvider =
            DoubleCheck.provider(
                AddFriend_Factory.create(
                    provideApiServiceProvider,
                    rxSchedulersProvider,
                    friendsRepositoryProvider,
                    (Provider) userServiceImplProvider));

        this.removeFriendProvider =
            DoubleCheck.provider(
                RemoveFriend_Factory.create(
                    provideApiServiceProvider,
                    rxSchedulersProvider,
                    friendsRepositoryProvider,
                    (Provider) userServiceImplProvider,
                    matchesRepositoryProvider));

        // Local contacts are read through the app-wide ContentResolver.
        this.localContactsProvider =
            DoubleCheck.provider(
                LocalContacts_Factory.create(
                    provideContentResolverProvider, rxSchedulersProvider));

        this.remoteContactsProvider =
            DoubleCheck.provider(
                RemoteContacts_Factory.create(
                    provideApiServiceProvider,
                    rxSchedulersProvider,
                    friendsRepositoryProvider));

        this.getFacebookVinasProvider =
            DoubleCheck.provider(
                GetFacebookVinas_Factory.create(provideApiServiceProvider, rxSchedulersProvider));

        // CreateConversation is assigned before OpenConversation on the next step, which takes it.
        this.createConversationProvider =
            DoubleCheck.provider(
                CreateConversation_Factory.create(provideApiServiceProvider));

        // OpenConversation combines the activity's router, Service, schedulers, LayerManager and
        // the CreateConversation just above.
        this.openConversationProvider =
            DoubleCheck.provider(
                OpenConversation_Factory.create(
                    provideRouterProvider,
                    provideApiServiceProvider,
                    rxSchedulersProvider,
                    layerManagerProvider,
                    createConversationProvider));

        // The view model takes thirteen providers, so all the use cases above must be assigned
        // before this statement.
        this.myVinasViewModelProvider =
            DoubleCheck.provider(
                MyVinasViewModel_Factory.create(
                    providePicassoProvider,
                    provideMixpanelProvider,
                    resourceProvider,
                    addFriendProvider,
                    rxSchedulersProvider,
                    friendsRepositoryProvider,
                    (Provider) userServiceImplProvider,
                    removeFriendProvider,
                    localContactsProvider,
                    remoteContactsProvider,
                    getFacebookVinasProvider,
                    openConversationProvider,
                    matchesRepositoryProvider));
      }

      @Override
      public void inject(MyVinasController controller) {

        injectMyVinasController(controller);
      }

      /**
       * Resources are set before the view model; both are plain field writes.
       */
      private MyVinasController injectMyVinasController(MyVinasController instance) {
        MyVinasController_MembersInjector.injectResource(instance, resourceProvider.get());
        MyVinasController_MembersInjector.injectViewModel(instance, myVinasViewModelProvider.get());
        return instance;
      }

      /**
       * MyVinasActivityController receives nothing.
       */
      @Override
      public void inject(MyVinasActivityController controller) {}
    }
  }

  /**
   * Stores the module for use by the message subcomponent. Camera and gallery senders are asked of
   * this module at each controller injection, with no caching.
   */
  private final class MessageActivityComponentImpl implements MessageActivityComponent {
    private final MessageActivityModule messageActivityModule;

    private MessageActivityComponentImpl(MessageActivityModule messageActivityModule) {
      this.messageActivityModule = Preconditions.checkNotNull(messageActivityModule);
    }

    @Override
    public MessageSubcomponent newMessageSubcomponent() {

      return new MessageSubcomponentImpl();
    }

    @Override
    public void inject(MessageActivity messageActivity) {}

    /**
     * Builds contact and conversation use cases. They are cached per subcomponent instance, so
     * every message controller injected through one subcomponent shares them.
     */
    private final class MessageSubcomponentImpl implements MessageSubcomponent {
      private Provider<GetMyFriends> getMyFriendsProvider;

      private Provider<GetFacebookVinas> getFacebookVinasProvider;

      private Provider<GetMatches> getMatchesProvider;

      private Provider<GetAllContacts> getAllContactsProvider;

      private Provider<GetContactChips> getContactChipsProvider;

      private Provider<CreateConversation> createConversationProvider;

      private Provider<UpdateConversation> updateConversationProvider;

      private MessageSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Friends and matches come first, since GetAllContacts combines them.
        this.getMyFriendsProvider =
            DoubleCheck.provider(GetMyFriends_Factory.create(provideApiServiceProvider));

        this.getMatchesProvider =
            DoubleCheck.provider(GetMatches_Factory.create(provideApiServiceProvider));

        this.getFacebookVinasProvider =
            DoubleCheck.provider(
                GetFacebookVinas_Factory.create(provideApiServiceProvider, rxSchedulersProvider));

        // GetAllContacts merges the friends, matches and Facebook-vinas lookups assigned just
        // above.
        this.getAllContactsProvider =
            DoubleCheck.provider(
                GetAllContacts_Factory.create(
                    getMyFriendsProvider, getMatchesProvider, getFacebookVinasProvider));

        this.updateConversationProvider =
            DoubleCheck.provider(UpdateConversation_Factory.create(provideApiServiceProvider));

        // GetContactChips is built on the cached GetAllContacts. The composer's chips and the
        // participants controller therefore draw on the same contacts object.
        this.getContactChipsProvider =
            DoubleCheck.provider(GetContactChips_Factory.create(getAllContactsProvider));

        this.createConversationProvider =
            DoubleCheck.provider(
                CreateConversation_Factory.create(provideApiServiceProvider));
      }

      @Override
      public void inject(MessageController controller) {

        injectMessageController(controller);
      }

      @Override
      public void inject(MessageContentController controller) {

        injectMessageContentController(controller);
      }

      @Override
      public void inject(MessageParticipantsController controller) {

        injectMessageParticipantsController(controller);
      }

      @Override
      public void inject(MessageUsersControlsController controller) {

        injectMessageUsersControlsController(controller);
      }

      @Override
      public void inject(MessageComposerController controller) {

        injectMessageComposerController(controller);
      }

      /**
       * The main message controller is filled straight from the app-wide Service, schedulers,
       * LayerManager, Picasso, user service and Mixpanel.
       */
      private MessageController injectMessageController(MessageController instance) {
        MessageController_MembersInjector.injectService(instance, provideApiServiceProvider.get());
        MessageController_MembersInjector.injectSchedulers(
            instance, rxSchedulersProvider.get());
        MessageController_MembersInjector.injectLayerManager(
            instance, layerManagerProvider.get());
        MessageController_MembersInjector.injectPicasso(
            instance, providePicassoProvider.get());
        MessageController_MembersInjector.injectUserProvider(
            instance, userServiceImplProvider.get());
        MessageController_MembersInjector.injectMixpanel(
            instance, provideMixpanelProvider.get());
        return instance;
      }

      private MessageContentController injectMessageContentController(MessageContentController instance) {
        MessageContentController_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        MessageContentController_MembersInjector.injectMixpanel(instance, DaggerAppComponent.this.provideMixpanelProvider.get());
        MessageContentController_MembersInjector.injectUserProvider(instance, DaggerAppComponent.this.userServiceImplProvider.get());
        MessageContentController_MembersInjector.injectLayerManager(instance, DaggerAppComponent.this.layerManagerProvider.get());
        // The camera and gallery senders come from calling the module method at injection time
        // with the app-wide LayerClient. checkNotNull turns a null result into an exception with
        // the given message instead of storing null. Each injection makes a new module call.
        MessageContentController_MembersInjector.injectCameraSender(instance, Preconditions.checkNotNull(messageActivityModule.provideCameraSender(DaggerAppComponent.this.provideLayerClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        MessageContentController_MembersInjector.injectGallerySender(instance, Preconditions.checkNotNull(messageActivityModule.provideGallerySender(DaggerAppComponent.this.provideLayerClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        MessageContentController_MembersInjector.injectServiceLocator(instance, DaggerAppComponent.this.provideServiceLocatorProvider.get());
        return instance;
      }

      /**
       * The participants controller gets this subcomponent's GetAllContacts and UpdateConversation
       * along with the app-wide objects.
       */
      private MessageParticipantsController injectMessageParticipantsController(MessageParticipantsController instance) {
        MessageParticipantsController_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        MessageParticipantsController_MembersInjector.injectSchedulers(instance, DaggerAppComponent.this.rxSchedulersProvider.get());
        MessageParticipantsController_MembersInjector.injectGetContacts(instance, getAllContactsProvider.get());
        MessageParticipantsController_MembersInjector.injectUpdateConversation(instance, updateConversationProvider.get());
        MessageParticipantsController_MembersInjector.injectMixpanel(instance, DaggerAppComponent.this.provideMixpanelProvider.get());
        return instance;
      }

      /**
       * Controls for users need only Picasso, Service, schedulers and Mixpanel, all app-wide.
       */
      private MessageUsersControlsController injectMessageUsersControlsController(MessageUsersControlsController instance) {
        MessageUsersControlsController_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        MessageUsersControlsController_MembersInjector.injectService(instance, DaggerAppComponent.this.provideApiServiceProvider.get());
        MessageUsersControlsController_MembersInjector.injectSchedulers(instance, DaggerAppComponent.this.rxSchedulersProvider.get());
        MessageUsersControlsController_MembersInjector.injectMixpanel(instance, DaggerAppComponent.this.provideMixpanelProvider.get());
        return instance;
      }

      /**
       * The composer gets ten members. Camera and gallery senders are fetched from the module
       * again here, separately from the content controller's call.
       */
      private MessageComposerController injectMessageComposerController(MessageComposerController instance) {
        MessageComposerController_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        MessageComposerController_MembersInjector.injectLayerManager(instance, DaggerAppComponent.this.layerManagerProvider.get());
        MessageComposerController_MembersInjector.injectUserProvider(instance, DaggerAppComponent.this.userServiceImplProvider.get());
        MessageComposerController_MembersInjector.injectCameraSender(instance, Preconditions.checkNotNull(messageActivityModule.provideCameraSender(DaggerAppComponent.this.provideLayerClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        MessageComposerController_MembersInjector.injectGallerySender(instance, Preconditions.checkNotNull(messageActivityModule.provideGallerySender(DaggerAppComponent.this.provideLayerClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        MessageComposerController_MembersInjector.injectServiceLocator(instance, DaggerAppComponent.this.provideServiceLocatorProvider.get());
        MessageComposerController_MembersInjector.injectMixpanel(instance, DaggerAppComponent.this.provideMixpanelProvider.get());
        MessageComposerController_MembersInjector.injectSchedulers(instance, DaggerAppComponent.this.rxSchedulersProvider.get());
        MessageComposerController_MembersInjector.injectGetContactChips(instance, getContactChipsProvider.get());
        MessageComposerController_MembersInjector.injectCreateConversation(instance, createConversationProvider.get());
        return instance;
      }
    }
  }

  /**
   * Parent for account editing; each newAccountEditComponent call creates a component with its own
   * Instagram and photo-upload use cases.
   */
  private final class AccountEditActivityComponentImpl implements AccountEditActivityComponent {
    private final AccountEditActivityModule accountEditActivityModule;

    private AccountEditActivityComponentImpl(AccountEditActivityModule accountEditActivityModuleParam) {
      this.accountEditActivityModule = Preconditions.checkNotNull(accountEditActivityModuleParam);
    }

    @Override
    public AccountEditComponent newAccountEditComponent() {
      return new AccountEditComponentImpl();
    }

    @Override
    public void inject(AccountEditActivity activity) {}

    private final class AccountEditComponentImpl implements AccountEditComponent {
      private Provider<InstagramActions> instagramActionsProvider;

      private Provider<PhotoUpload> photoUploadProvider;

      private AccountEditComponentImpl() {

        initialize();
      }

      private void initialize() {

        // InstagramActions is built on the Instagram service, not on the main API Service.
        // PhotoUpload uses the main API Service.
        this.instagramActionsProvider = DoubleCheck.provider(InstagramActions_Factory.create(DaggerAppComponent.this.provideInstagramServiceProvider));
        this.photoUploadProvider = DoubleCheck.provider(PhotoUpload_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
      }

      @Override
      public void inject(AccountEditController controller) {
        injectAccountEditController(controller);
      }

      /**
       * The controller gets seven members, mixing app-wide objects with the two use cases cached
       * in this component.
       */
      private AccountEditController injectAccountEditController(AccountEditController instance) {
        AccountEditController_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        AccountEditController_MembersInjector.injectUserService(instance, DaggerAppComponent.this.userServiceImplProvider.get());
        AccountEditController_MembersInjector.injectSchedulers(instance, DaggerAppComponent.this.rxSchedulersProvider.get());
        AccountEditController_MembersInjector.injectService(instance, DaggerAppComponent.this.provideApiServiceProvider.get());
        AccountEditController_MembersInjector.injectInstagram(instance, instagramActionsProvider.get());
        AccountEditController_MembersInjector.injectPhotoUpload(instance, photoUploadProvider.get());
        AccountEditController_MembersInjector.injectMixpanel(instance, DaggerAppComponent.this.provideMixpanelProvider.get());
        return instance;
      }
    }
  }

  /**
   * Holds a Router provider from its module. The nested profile component uses it for opening
   * conversations. The stack-option and edit-option injections do nothing.
   */
  private final class ProfileActivityComponentImpl implements ProfileActivityComponent {
    private final ProfileActivityModule profileActivityModule;

    private Provider<Router> provideRouterProvider;

    private ProfileActivityComponentImpl(ProfileActivityModule profileActivityModuleParam) {

      this.profileActivityModule = Preconditions.checkNotNull(profileActivityModuleParam);
      initialize();
    }

    private void initialize() {

      // Like the my-vinas router, this has no caching wrapper, so each get() asks
      // ProfileActivityModule again.
      this.provideRouterProvider = ProfileActivityModule_ProvideRouterFactory.create(profileActivityModule);
    }

    @Override
    public ProfileControllerComponent profileSubcomponent() {
      return new ProfileControllerComponentImpl();
    }

    @Override
    public void inject(ProfileActivity activity) {}

    @Override
    public void inject(StackOptionsController controller) {}

    @Override
    public void inject(EditOptionController controller) {}

    /**
     * Builds the profile view model and its seven use cases. They are cached per component
     * instance.
     */
    private final class ProfileControllerComponentImpl implements ProfileControllerComponent {
      private Provider<InstagramActions> instagramActionsProvider;

      private Provider<GetProfile> getProfileProvider;

      private Provider<GetInstagramPhotos> getInstagramPhotosProvider;

      private Provider<CreateConversation> createConversationProvider;

      private Provider<OpenConversation> openConversationProvider;

      private Provider<AddFriend> addFriendProvider;

      private Provider<UserReporter> userReporterProvider;

      private Provider<SwipeCard> swipeCardProvider;

      private Provider<ProfileViewModel> profileViewModelProvider;

      private ProfileControllerComponentImpl() {

        initialize();
      }

      private void initialize() {

        this.getProfileProvider = DoubleCheck.provider(GetProfile_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
        this.instagramActionsProvider = DoubleCheck.provider(InstagramActions_Factory.create(DaggerAppComponent.this.provideInstagramServiceProvider));
        // GetInstagramPhotos wraps this component's InstagramActions, so that provider must be
        // assigned first.
        this.getInstagramPhotosProvider = DoubleCheck.provider(GetInstagramPhotos_Factory.create(this.instagramActionsProvider));
        // One CreateConversation is shared within this component by OpenConversation and
        // SwipeCard.
        this.createConversationProvider = DoubleCheck.provider(CreateConversation_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
        // OpenConversation uses the profile activity's router.
        this.openConversationProvider = DoubleCheck.provider(OpenConversation_Factory.create(provideRouterProvider, DaggerAppComponent.this.provideApiServiceProvider, rxSchedulersProvider, layerManagerProvider, createConversationProvider));
        this.addFriendProvider = DoubleCheck.provider(AddFriend_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider, (Provider) userServiceImplProvider));
        this.userReporterProvider = DoubleCheck.provider(UserReporter_Factory.create(provideApiServiceProvider, rxSchedulersProvider, DaggerAppComponent.this.provideMixpanelProvider));
        this.swipeCardProvider = DoubleCheck.provider(SwipeCard_Factory.create(provideApiServiceProvider, createConversationProvider, provideUserPreferenceProvider, rxSchedulersProvider));
        // Eleven inputs; every one of the use-case providers above must be assigned before this
        // line.
        this.profileViewModelProvider = DoubleCheck.provider(ProfileViewModel_Factory.create((Provider) userServiceImplProvider, rxSchedulersProvider, getProfileProvider, friendsRepositoryProvider, getInstagramPhotosProvider, resourceProvider, openConversationProvider, addFriendProvider, provideMixpanelProvider, userReporterProvider, swipeCardProvider));
      }

      @Override
      public void inject(ProfileController controller) {
        injectProfileController(controller);
      }

      /**
       * The profile controller only receives its view model; everything else is reached through
       * it.
       */
      private ProfileController injectProfileController(ProfileController instance) {
        VinaVMController_MembersInjector.injectViewModel(instance, profileViewModelProvider.get());
        return instance;
      }
    }
  }

  /**
   * Owns a Context cached from its module. It creates quiz components that each carry their own
   * QuizModule and quiz state.
   */
  private final class SingleQuizActivityComponentImpl implements SingleQuizActivityComponent {
    private final SingleQuizActivityModule singleQuizActivityModule;

    private Provider<Context> provideContextProvider;

    private SingleQuizActivityComponentImpl(
        SingleQuizActivityModule singleQuizActivityModulePar) {
      this.singleQuizActivityModule = Preconditions.checkNotNull(singleQuizActivityModulePar);
      initialize();
    }

    private void initialize() {
      // The context is cached per single-quiz component, so repeated context() calls return the
      // same object.
      this.provideContextProvider = DoubleCheck.provider(SingleQuizActivityModule_ProvideContextFactory.create(
          singleQuizActivityModule));
    }

    @Override
    public Context context() {
      return provideContextProvider.get();
    }

    /**
     * Each call builds a fresh QuizComponentImpl, giving new CurrentQuiz and CurrentQuestion
     * holders, so quiz progress is not carried over between components.
     */
    @Override
    public QuizComponent newQuizzesSubcomponent(QuizModule quizModulePar) {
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
     * Holds the state of one quiz run. CurrentQuiz and CurrentQuestion are cached here and shared
     * by all the use cases and view models below, and the four controllers injected through one
     * component act on that same state.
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
       * Order matters for the providers: CurrentQuiz and CurrentQuestion first, then the
       * controller from the module, then the use cases that take them, then the view models that
       * take those use cases.
       */
      private void initialize() {
        this.currentQuizProvider = DoubleCheck.provider(CurrentQuiz_Factory.create());
        this.quizViewModelProvider = DoubleCheck.provider(QuizViewModel_Factory.create(
            currentQuizProvider));
        this.currentQuestionProvider = DoubleCheck.provider(CurrentQuestion_Factory.create());
        this.isInQuizProvider = DoubleCheck.provider(IsInQuiz_Factory.create(
            currentQuestionProvider));
        // The controller comes from the quiz module. RollbackQuiz, CompleteQuiz, AdvanceQuiz,
        // CancelQuiz, StartQuiz and the result view model all act through this one cached
        // instance.
        this.provideControllerProvider = DoubleCheck.provider(QuizModule_ProvideControllerFactory.create(
            quizModule));
        this.rollbackQuizProvider = DoubleCheck.provider(RollbackQuiz_Factory.create(
            currentQuestionProvider, provideControllerProvider));
        // CurrentEntry is built from CurrentQuiz, Service and schedulers. AnswerQuestion and
        // CompleteQuiz both take it, so they share one entry.
        this.currentEntryProvider = DoubleCheck.provider(CurrentEntry_Factory.create(
            currentQuizProvider, provideApiServiceProvider, rxSchedulersProvider));
        this.answerQuestionProvider = DoubleCheck.provider(AnswerQuestion_Factory.create(
            currentEntryProvider, provideApiServiceProvider, rxSchedulersProvider));
        this.getQuizLengthProvider = DoubleCheck.provider(GetQuizLength_Factory.create(
            currentQuizProvider));
        this.getQuizResultProvider = DoubleCheck.provider(GetQuizResult_Factory.create());
        // CompleteQuiz depends on GetQuizResult, assigned just above, as well as the entry and
        // controller.
        this.completeQuizProvider = DoubleCheck.provider(CompleteQuiz_Factory.create(
            currentEntryProvider, getQuizResultProvider, provideApiServiceProvider,
            rxSchedulersProvider, provideControllerProvider));
        // AdvanceQuiz needs the quiz length, the current question and CompleteQuiz, so all three
        // are assigned before it.
        this.advanceQuizProvider = DoubleCheck.provider(AdvanceQuiz_Factory.create(
            getQuizLengthProvider, currentQuestionProvider, completeQuizProvider,
            provideControllerProvider));
        this.cancelQuizProvider = DoubleCheck.provider(CancelQuiz_Factory.create(
            provideControllerProvider));
        this.quizQuestionViewModelProvider = DoubleCheck.provider(
            QuizQuestionViewModel_Factory.create(currentQuizProvider,
            currentQuestionProvider, answerQuestionProvider, advanceQuizProvider,
            cancelQuizProvider));
        this.startQuizProvider = DoubleCheck.provider(StartQuiz_Factory.create(
            provideControllerProvider, currentQuestionProvider));
        this.quizTitleViewModelProvider = DoubleCheck.provider(QuizTitleViewModel_Factory.create(
            currentQuizProvider, startQuizProvider, providePicassoProvider));
        // The result view model takes seven providers, including the user service through a raw
        // cast.
        this.quizResultViewModelProvider = DoubleCheck.provider(QuizResultViewModel_Factory.create(
            currentQuizProvider, getQuizResultProvider, provideControllerProvider,
            (Provider) userServiceImplProvider, rxSchedulersProvider, provideApiServiceProvider,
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
       * QuizController receives isInQuiz and rollback through its own injector. The other three
       * controllers use BaseQuizController's injector for the same two members.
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
        // The title controller also receives this component object itself, so it can reach the
        // same quiz state later.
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
     * Builds two presenters from two different CoreQuizPresenter classes. One lives in the
     * onboarding package and is written fully qualified to keep the two apart. Both take the same
     * user service and schedulers.
     */
    private final class CoreQuizSubcomponentImpl implements CoreQuizSubcomponent {
      private Provider<CoreQuizPresenter> coreQuizPresenterProvider;

      private Provider<io.vina.screen.onboarding.corequiz.CoreQuizPresenter> coreQuizPresenterProvider2;

      private CoreQuizSubcomponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.coreQuizPresenterProvider = DoubleCheck.provider(CoreQuizPresenter_Factory.create(
            (Provider) userServiceImplProvider, rxSchedulersProvider));
        this.coreQuizPresenterProvider2 = DoubleCheck.provider(io.vina.screen.onboarding.corequiz.CoreQuizPresenter_Factory.create(
            (Provider) userServiceImplProvider, rxSchedulersProvider));
      }

      @Override
      public void inject(CoreQuizController memberInjection) {
        injectCoreQuizController(memberInjection);
      }

      @Override
      public void inject(io.vina.screen.onboarding.corequiz.CoreQuizController memberInjection) {
        injectCoreQuizController2(memberInjection);
      }

      /**
       * Each controller type gets its own presenter, plus the UserServiceImpl instance as its user
       * provider.
       */
      private CoreQuizController injectCoreQuizController(CoreQuizController controller) {
        CoreQuizController_MembersInjector.injectPresenterCore(
            controller, coreQuizPresenterProvider.get());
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

  /**
   * Owns a Context from its module, which the settings items creator uses. Each
   * newSettingsSubcomponent call builds a new presenter graph.
   */
  private final class SettingsActivityComponentImpl implements SettingsActivityComponent {
    private final SettingsActivityModule settingsActivityModule;

    private Provider<Context> provideContextProvider;

    private SettingsActivityComponentImpl(SettingsActivityModule settingsActivityModuleParam) {

      this.settingsActivityModule = Preconditions.checkNotNull(settingsActivityModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      this.provideContextProvider = DoubleCheck.provider(SettingsActivityModule_ProvideContextFactory.create(settingsActivityModule));
    }

    @Override
    public SettingsSubcomponent newSettingsSubcomponent() {
      return new SettingsSubcomponentImpl();
    }

    @Override
    public void inject(SettingsActivity activity) {}

    /**
     * Combines settings items, location lookups and the user service into one SettingsPresenter.
     * All of them are cached per subcomponent instance.
     */
    private final class SettingsSubcomponentImpl implements SettingsSubcomponent {
      private final LocationServiceModule locationServiceModule;

      private Provider<SettingsItemsCreator> settingsItemsCreatorProvider;

      private Provider<OkHttpClient> provideHttpClient$app_releaseProvider;

      private Provider<ObjectMapper> provideJson$app_releaseProvider;

      private Provider<LocationGeocoder> locationGeocoderProvider;

      private Provider<FacebookLocationRequest> provideFacebookLocationProvider$app_releaseProvider;

      private Provider<SettingsLocationHandler> settingsLocationHandlerProvider;

      private Provider<LocationUiHandler> locationUiHandlerProvider;

      private Provider<SettingsPresenter> settingsPresenterProvider;

      private SettingsSubcomponentImpl() {

        // Creates its own LocationServiceModule, because no caller supplies one. Each subcomponent
        // therefore gets its own HTTP client, JSON mapper and geocoder, apart from the app-wide
        // OkHttpClient.
        this.locationServiceModule = new LocationServiceModule();
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The items creator uses this settings activity's Context, not the application Context,
        // together with the app-wide PhoneNumberUtil.
        this.settingsItemsCreatorProvider = DoubleCheck.provider(SettingsItemsCreator_Factory.create(provideContextProvider, DaggerAppComponent.this.providePhoneNumberUtilProvider));
        this.provideHttpClient$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideHttpClient$app_releaseFactory.create(locationServiceModule));
        this.provideJson$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideJson$app_releaseFactory.create(locationServiceModule));
        // The geocoder needs the client and mapper from the two lines above.
        this.locationGeocoderProvider = DoubleCheck.provider(LocationGeocoder_Factory.create(provideHttpClient$app_releaseProvider, provideJson$app_releaseProvider));
        this.provideFacebookLocationProvider$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory.create(locationServiceModule));
        // The location handler joins the user service, the geocoder, the Facebook location request
        // and schedulers.
        this.settingsLocationHandlerProvider = DoubleCheck.provider(SettingsLocationHandler_Factory.create((Provider) userServiceImplProvider, locationGeocoderProvider, provideFacebookLocationProvider$app_releaseProvider, rxSchedulersProvider));
        this.locationUiHandlerProvider = DoubleCheck.provider(LocationUiHandler_Factory.create());
        // Eight inputs, including the app-wide card-stack repository, so changes to settings can
        // reach the card stack through the same object.
        this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create((Provider) userServiceImplProvider, rxSchedulersProvider, settingsItemsCreatorProvider, settingsLocationHandlerProvider, locationUiHandlerProvider, provideApiServiceProvider, provideMixpanelProvider, cardStackRepositoryProvider));
      }

      @Override
      public void inject(SettingsController controller) {
        injectSettingsController(controller);
      }

      /**
       * The settings controller gets the presenter plus five app-wide members.
       */
      private SettingsController injectSettingsController(SettingsController instance) {
        SettingsController_MembersInjector.injectUserService(instance, userServiceImplProvider.get());
        SettingsController_MembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
        SettingsController_MembersInjector.injectPhoneUtil(instance, providePhoneNumberUtilProvider.get());
        SettingsController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        SettingsController_MembersInjector.injectMixpanel(instance, provideMixpanelProvider.get());
        return instance;
      }
    }
  }

  /**
   * The main activity-level component. It caches an activity Context, Activity, LogoutOfFacebook,
   * Toaster, GetQuizList, the notification feed view model and the plan list helpers once per
   * instance. The many screen subcomponents it creates share those objects.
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
      this.activityModule = Preconditions.checkNotNull(activityModulePar);
      initialize();
    }

    /**
     * Context is assigned before Toaster, which takes it. The activity-level providers must exist
     * before any subcomponent below is created, since their initialize methods read them.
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
      this.toasterProvider = DoubleCheck.provider(Toaster_Factory.create(provideContextProvider));
      // The router provider has no caching wrapper here; each get() asks ActivityModule again.
      // OpenConversation in the chat and my-vinas components depends on it.
      this.provideRouterProvider = ActivityModule_ProvideRouterFactory.create(activityModule);
      this.getQuizListProvider = DoubleCheck.provider(GetQuizList_Factory
          .create(provideApiServiceProvider, rxSchedulersProvider));
      // PlanItemViews and PlansPartitioner are cached per activity component. Every
      // PlansComponentImpl from it reuses them.
      this.planItemViewsProvider = DoubleCheck.provider(
          PlanItemViews_Factory.create(providePicassoProvider, plansDateFormatterProvider,
          resourceProvider, (Provider) userServiceImplProvider));
      this.plansPartitionerProvider = DoubleCheck.provider(PlansPartitioner_Factory.create((Provider) userServiceImplProvider));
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

    /**
     * Returns the activity Context cached for this component, the same one Toaster and
     * AccountPresenter use.
     */
    @Override
    public Context context() {
      return provideContextProvider.get();
    }

    @Override
    public MainSubcomponent newMainSubcomponent() {
      return new MainSubcomponentImpl();
    }

    /**
     * Login, no-Facebook and chat subcomponents take a module per call, while the others take
     * none. Each call returns a new subcomponent either way.
     */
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

    /**
     * This starter component uses this activity component's GetQuizList, unlike the one in
     * QuizzesActivityComponentImpl.
     */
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

    /**
     * HomeController gets the Application, PubNub, Mixpanel, user service, PlansNotifications and
     * ObserveConnectivity. All are app-wide, so it shares them with VinaApp.
     */
    private HomeController injectHomeController(HomeController instance) {
      HomeController_MembersInjector.injectApp(instance, provideApplicationProvider.get());
      HomeController_MembersInjector.injectPubnub(instance, providePubNubProvider.get());
      HomeController_MembersInjector.injectMixpanel(instance, provideMixpanelProvider.get());
      HomeController_MembersInjector.injectUserService(instance, userServiceImplProvider.get());
      HomeController_MembersInjector.injectPlansNotifications(instance, plansNotificationsProvider.get());
      HomeController_MembersInjector.injectObserveConnectivity(instance, observeConnectivityProvider.get());
      return instance;
    }

    /**
     * The bottom navigation shares the notification repository instance that VinaApp and
     * AccountController also hold.
     */
    private BottomNavigationController injectBottomNavigationController(
        BottomNavigationController instance) {
      BottomNavigationController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      BottomNavigationController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
      BottomNavigationController_MembersInjector.injectNotificationsRepository(instance, cacheNotificationRepositoryProvider.get());
      return instance;
    }

    private NotificationsFeedController injectNotificationsFeedController(
        NotificationsFeedController instance) {
      VinaVMController_MembersInjector.injectViewModel(instance, notificationFeedViewModelProvider.get());
      return instance;
    }

    private CardsController injectCardsController(CardsController instance) {
      CardsController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
      return instance;
    }

    /**
     * ZineController receives the main OkHttpClient and the token preference directly.
     */
    private ZineController injectZineController(ZineController instance) {
      ZineController_MembersInjector.injectOkClient(instance, provideOkHttpClientProvider.get());
      ZineController_MembersInjector.injectTokenPreference(instance, provideTokenPreferenceProvider.get());
      return instance;
    }

    /**
     * MainActivity receives no fields.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public PlansComponent plansComponent() {
      return new PlansComponentImpl();
    }

    /**
     * Builds the plans and plans-tab view models for one plans screen. The tab view model relies
     * on the activity-level PlanItemViews and PlansPartitioner.
     */
    private final class PlansComponentImpl implements PlansComponent {
      private Provider<PlansViewModel> plansViewModelProvider;

      private PlansComponentImpl() {
        initialize();
      }

      private void initialize() {
        this.plansViewModelProvider = DoubleCheck.provider(PlansViewModel_Factory.create(plansRepositoryProvider));
        // The tab view model is assigned here even though its field is declared further down; Java
        // allows this, and the field is set before any inject call reads it.
        this.plansTabViewModelProvider = DoubleCheck.provider(PlansTabViewModel_Factory.create(planItemViewsProvider, plansRepositoryProvider, rxSchedulersProvider, plansPartitionerProvider));
      }

      private Provider<PlansTabViewModel> plansTabViewModelProvider;

      @Override
      public void inject(PlansController plansController) {
        injectPlansController(plansController);
      }

      @Override
      public void inject(PlansTabController plansTabController) {
        injectPlansTabController(plansTabController);
      }

      private PlansController injectPlansController(PlansController instance) {
        VinaVMController_MembersInjector.injectViewModel(instance, plansViewModelProvider.get());
        return instance;
      }

      private PlansTabController injectPlansTabController(PlansTabController instance) {
        VinaVMController_MembersInjector.injectViewModel(instance, plansTabViewModelProvider.get());
        return instance;
      }
    }

    @Override
    public StackLocationComponent newStackLocationComponent() {
      return new StackLocationComponentImpl();
    }

    /**
     * Builds its own LocationServiceModule and geocoder chain, the same shape as in the settings
     * subcomponent but as separate instances.
     */
    private final class StackLocationComponentImpl implements StackLocationComponent {
      private final LocationServiceModule locationServiceModule;

      private Provider<OkHttpClient> provideHttpClient$app_releaseProvider;

      private StackLocationComponentImpl() {
        this.locationServiceModule = new LocationServiceModule();
        initialize();
      }

      private Provider<ObjectMapper> provideJson$app_releaseProvider;

      private Provider<LocationGeocoder> locationGeocoderProvider;

      private void initialize() {
        this.provideHttpClient$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideHttpClient$app_releaseFactory.create(locationServiceModule));
        this.provideJson$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideJson$app_releaseFactory.create(locationServiceModule));
        this.locationGeocoderProvider = DoubleCheck.provider(LocationGeocoder_Factory.create(provideHttpClient$app_releaseProvider, provideJson$app_releaseProvider));
        // The stack location view model combines the user service, this component's geocoder and
        // schedulers.
        this.stackLocationViewModelProvider = DoubleCheck.provider(StackLocationViewModel_Factory.create((Provider) userServiceImplProvider, locationGeocoderProvider, rxSchedulersProvider));
      }

      private Provider<StackLocationViewModel> stackLocationViewModelProvider;

      @Override
      public void inject(StackLocationController controller) {
        injectStackLocationController(controller);
      }

      private StackLocationController injectStackLocationController(StackLocationController instance) {
        VinaVMController_MembersInjector.injectViewModel(instance, stackLocationViewModelProvider.get());
        return instance;
      }
    }

    @Override
    public MyVinasComponent newMyVinasSubcomponent() {
      return new MyVinasComponentImpl();
    }

    /**
     * Same provider graph as the my-vinas component of MyVinasActivityComponentImpl. Here
     * OpenConversation navigates with this activity component's router instead of the my-vinas
     * activity's router.
     */
    private final class MyVinasComponentImpl implements MyVinasComponent {
      private Provider<AddFriend> addFriendProvider;

      private MyVinasComponentImpl() {
        initialize();
      }

      private Provider<RemoveFriend> removeFriendProvider;

      private Provider<LocalContacts> localContactsProvider;

      private Provider<RemoteContacts> remoteContactsProvider;

      private Provider<GetFacebookVinas> getFacebookVinasProvider;

      private Provider<CreateConversation> createConversationProvider;

      private Provider<OpenConversation> openConversationProvider;

      private Provider<MyVinasViewModel> myVinasViewModelProvider;

      private void initialize() {
        this.addFriendProvider = DoubleCheck.provider(AddFriend_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider, (Provider) userServiceImplProvider));
        this.removeFriendProvider = DoubleCheck.provider(RemoveFriend_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider, (Provider) userServiceImplProvider, matchesRepositoryProvider));
        this.localContactsProvider = DoubleCheck.provider(LocalContacts_Factory.create(provideContentResolverProvider, rxSchedulersProvider));
        this.remoteContactsProvider = DoubleCheck.provider(RemoteContacts_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider));
        this.getFacebookVinasProvider = DoubleCheck.provider(GetFacebookVinas_Factory.create(provideApiServiceProvider, rxSchedulersProvider));
        this.createConversationProvider = DoubleCheck.provider(CreateConversation_Factory.create(provideApiServiceProvider));
        // The router here is the enclosing ActivityComponentImpl's provider.
        this.openConversationProvider = DoubleCheck.provider(OpenConversation_Factory.create(provideRouterProvider, provideApiServiceProvider, rxSchedulersProvider, layerManagerProvider, createConversationProvider));
        this.myVinasViewModelProvider = DoubleCheck.provider(MyVinasViewModel_Factory.create(providePicassoProvider, provideMixpanelProvider, resourceProvider, addFriendProvider, rxSchedulersProvider, friendsRepositoryProvider, (Provider) userServiceImplProvider, removeFriendProvider, localContactsProvider, remoteContactsProvider, getFacebookVinasProvider, openConversationProvider, matchesRepositoryProvider));
      }

      @Override
      public void inject(MyVinasController myVinasController) {
        injectMyVinasController(myVinasController);
      }

      private MyVinasController injectMyVinasController(MyVinasController instance) {
        MyVinasController_MembersInjector.injectResource(instance, resourceProvider.get());
        MyVinasController_MembersInjector.injectViewModel(instance, myVinasViewModelProvider.get());
        return instance;
      }

      @Override
      public void inject(MyVinasActivityController myVinasActivityController) {
      }
    }

    /**
     * Holds the controller from its module and builds the invite list view model on it.
     */
    private final class InviteListComponentImpl implements InviteListComponent {
      private final InviteListModule inviteListModule;

      private InviteListComponentImpl(InviteListModule inviteListModuleParam) {
        this.inviteListModule = Preconditions.checkNotNull(inviteListModuleParam);
        initialize();
      }

      private Provider<InviteListController> provideControllerProvider;

      private Provider<LocalContacts> localContactsProvider;

      private Provider<RemoteContacts> remoteContactsProvider;

      private Provider<InviteListViewModel> inviteListViewModelProvider;

      private void initialize() {
        // The controller comes from InviteListModule and is cached, so the view model keeps the
        // controller this module held.
        this.provideControllerProvider = DoubleCheck.provider(InviteListModule_ProvideControllerFactory.create(inviteListModule));
        this.localContactsProvider = DoubleCheck.provider(LocalContacts_Factory.create(provideContentResolverProvider, rxSchedulersProvider));
        this.remoteContactsProvider = DoubleCheck.provider(RemoteContacts_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider));
        // The view model takes the controller, local and remote contacts, Picasso and Mixpanel.
        this.inviteListViewModelProvider = DoubleCheck.provider(InviteListViewModel_Factory.create(provideControllerProvider, localContactsProvider, remoteContactsProvider, providePicassoProvider, provideMixpanelProvider));
      }

      @Override
      public void injectInviteController(InviteListController controller) {
        injectInviteListController(controller);
      }

      private InviteListController injectInviteListController(InviteListController instance) {
        InjectableRxViewModelController_MembersInjector.injectViewModel(instance, inviteListViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Holds the module's controller and a RequestRights built on it.
     */
    private final class InviteRightsComponentImpl implements InviteRightsComponent {
      private final InviteRightsModule inviteRightsModule;

      private InviteRightsComponentImpl(InviteRightsModule inviteRightsModuleParam) {
        this.inviteRightsModule = Preconditions.checkNotNull(inviteRightsModuleParam);
        initialize();
      }

      private Provider<InviteRightsController> provideControllerProvider;

      private Provider<RequestRights> requestRightsProvider;

      private void initialize() {
        this.provideControllerProvider = DoubleCheck.provider(InviteRightsModule_ProvideControllerFactory.create(inviteRightsModule));
        this.requestRightsProvider = DoubleCheck.provider(RequestRights_Factory.create(provideControllerProvider));
      }

      @Override
      public void injectInviteController(InviteRightsController controller) {
        injectInviteRightsController(controller);
      }

      private InviteRightsController injectInviteRightsController(InviteRightsController instance) {
        // A new InviteRightsViewModel is constructed at every injection with the cached
        // RequestRights and the UserServiceImpl instance; it is not cached here.
        InjectableRxViewModelController_MembersInjector.injectViewModel(instance, new InviteRightsViewModel(requestRightsProvider.get(), userServiceImplProvider.get()));
        return instance;
      }
    }

    /**
     * Only the controller provider is kept.
     */
    private final class InviteShareComponentImpl implements InviteShareComponent {
      private final InviteShareModule inviteShareModule;

      private InviteShareComponentImpl(InviteShareModule inviteShareModuleParam) {
        this.inviteShareModule = Preconditions.checkNotNull(inviteShareModuleParam);
        initialize();
      }

      private Provider<InviteShareController> provideControllerProvider;

      private void initialize() {
        this.provideControllerProvider = DoubleCheck.provider(InviteShareModule_ProvideControllerFactory.create(inviteShareModule));
      }

      @Override
      public void injectInviteController(InviteShareController controller) {
        injectInviteShareController(controller);
      }

      private InviteShareController injectInviteShareController(InviteShareController instance) {
        // The share view model is built fresh at each injection from the cached controller and the
        // activity's Toaster.
        InjectableRxViewModelController_MembersInjector.injectViewModel(instance, new InviteShareViewModel(provideControllerProvider.get(), toasterProvider.get()));
        return instance;
      }
    }

    /**
     * Builds the Facebook invite view model from the module's controller, Facebook contacts,
     * remote contacts, Picasso and resources.
     */
    private final class InviteFacebookComponentImpl implements InviteFacebookComponent {
      private final InviteFacebookModule inviteFacebookModule;

      private InviteFacebookComponentImpl(InviteFacebookModule inviteFacebookModuleParam) {
        this.inviteFacebookModule = Preconditions.checkNotNull(inviteFacebookModuleParam);
        initialize();
      }

      private Provider<InviteFacebookController> provideControllerProvider;

      private Provider<FacebookContacts> facebookContactsProvider;

      private Provider<RemoteContacts> remoteContactsProvider;

      private Provider<InviteFacebookViewModel> inviteFacebookViewModelProvider;

      private void initialize() {
        this.provideControllerProvider = DoubleCheck.provider(InviteFacebookModule_ProvideControllerFactory.create(inviteFacebookModule));
        this.facebookContactsProvider = DoubleCheck.provider(FacebookContacts_Factory.create(provideApiServiceProvider, rxSchedulersProvider));
        this.remoteContactsProvider = DoubleCheck.provider(RemoteContacts_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider));
        // All four inputs above the view model must already be assigned, because the factory
        // captures them here.
        this.inviteFacebookViewModelProvider = DoubleCheck.provider(InviteFacebookViewModel_Factory.create(provideControllerProvider, facebookContactsProvider, remoteContactsProvider, providePicassoProvider, resourceProvider));
      }

      @Override
      public void injectInviteController(InviteFacebookController controller) {
        injectInviteFacebookController(controller);
      }

      private InviteFacebookController injectInviteFacebookController(
          InviteFacebookController instance) {
        InjectableRxViewModelController_MembersInjector.injectViewModel(instance, inviteFacebookViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Builds the AccountPresenter for one account screen, cached per subcomponent instance.
     */
    private final class AccountSubcomponentImpl implements AccountSubcomponent {
      private Provider<AccountPresenter> accountPresenterProvider;

      private AccountSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Seven inputs, including this activity's Context and Toaster rather than app-level ones.
        this.accountPresenterProvider = DoubleCheck.provider(AccountPresenter_Factory.create((Provider) userServiceImplProvider, provideContextProvider, rxSchedulersProvider, toasterProvider, friendsRepositoryProvider, provideMixpanelProvider, plansRepositoryProvider));
      }

      @Override
      public void inject(AccountController accountController) {
        injectAccountController(accountController);
      }

      /**
       * The account controller gets nine members, mostly app-wide repositories and services, and
       * the presenter cached in this subcomponent.
       */
      private AccountController injectAccountController(AccountController instance) {
        AccountController_MembersInjector.injectPlans(instance, plansRepositoryProvider.get());
        AccountController_MembersInjector.injectService(instance, provideApiServiceProvider.get());
        AccountController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        AccountController_MembersInjector.injectFriends(instance, friendsRepositoryProvider.get());
        AccountController_MembersInjector.injectPresenter(instance, accountPresenterProvider.get());
        AccountController_MembersInjector.injectSchedulers(instance, rxSchedulersProvider.get());
        AccountController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
        AccountController_MembersInjector.injectPlansFormatter(instance, plansDateFormatterProvider.get());
        AccountController_MembersInjector.injectNotificationsRepository(instance, cacheNotificationRepositoryProvider.get());
        return instance;
      }
    }

    /**
     * One CommunityPickerPresenter per subcomponent, from the community repository, user service,
     * schedulers and Mixpanel.
     */
    private final class CommunityPickerSubcomponentImpl implements CommunityPickerSubcomponent {
      private Provider<CommunityPickerPresenter> communityPickerPresenterProvider;

      private CommunityPickerSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.communityPickerPresenterProvider = DoubleCheck.provider(CommunityPickerPresenter_Factory.create(cacheCommunityRepositoryProvider, (Provider) userServiceImplProvider, rxSchedulersProvider, provideMixpanelProvider));
      }

      @Override
      public void inject(CommunityPickerController communityPickerController) {
        injectCommunityPickerController(communityPickerController);
      }

      private CommunityPickerController injectCommunityPickerController(
          CommunityPickerController instance) {
        CommunityPickerController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        CommunityPickerController_MembersInjector.injectPresenter(instance, communityPickerPresenterProvider.get());
        return instance;
      }
    }

    /**
     * One status presenter per subcomponent, built from the user service and schedulers.
     */
    private final class OnBoardingStatusSubcomponentImpl implements OnBoardingStatusSubcomponent {
      private Provider<OnBoardingStatusPresenter> onBoardingStatusPresenterProvider;

      private OnBoardingStatusSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.onBoardingStatusPresenterProvider = DoubleCheck.provider(OnBoardingStatusPresenter_Factory.create((Provider) userServiceImplProvider, rxSchedulersProvider));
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

    /**
     * Uses the same CommunitiesPresenter factory and inputs as the account-communities screen, but
     * this subcomponent caches its own instance.
     */
    private final class OnBoardingCommunitiesSubcomponentImpl implements OnBoardingCommunitiesSubcomponent {
      private Provider<CommunitiesPresenter> communitiesPresenterProvider;

      private OnBoardingCommunitiesSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.communitiesPresenterProvider = DoubleCheck.provider(CommunitiesPresenter_Factory.create((Provider) userServiceImplProvider, cacheCommunityRepositoryProvider, rxSchedulersProvider));
      }

      @Override
      public void inject(OnBoardingCommunitiesController onBoardingCommunitiesController) {
        injectOnBoardingCommunitiesController(onBoardingCommunitiesController);
      }

      private OnBoardingCommunitiesController injectOnBoardingCommunitiesController(
          OnBoardingCommunitiesController instance) {
        OnBoardingCommunitiesController_MembersInjector.injectPresenter(instance, communitiesPresenterProvider.get());
        OnBoardingCommunitiesController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
        return instance;
      }
    }

    /**
     * Builds the onboarding location presenter from a handler and a UI handler. It creates its own
     * LocationServiceModule, like the settings and stack-location components.
     */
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
        this.locationServiceModule = new LocationServiceModule();

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The Facebook location request, client and mapper are set first, since the geocoder and
        // the handler take them.
        this.provideFacebookLocationProvider$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory.create(locationServiceModule));
        this.provideHttpClient$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideHttpClient$app_releaseFactory.create(locationServiceModule));
        this.provideJson$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideJson$app_releaseFactory.create(locationServiceModule));
        this.locationGeocoderProvider = DoubleCheck.provider(LocationGeocoder_Factory.create(provideHttpClient$app_releaseProvider, provideJson$app_releaseProvider));
        // The handler joins the user service, the Facebook location request, the geocoder and
        // schedulers.
        this.onBoardingLocationHandlerProvider = DoubleCheck.provider(OnBoardingLocationHandler_Factory.create((Provider) userServiceImplProvider, provideFacebookLocationProvider$app_releaseProvider, locationGeocoderProvider, rxSchedulersProvider));
        this.locationUiHandlerProvider = DoubleCheck.provider(LocationUiHandler_Factory.create());
        // The presenter comes last because it needs both handlers assigned above.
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

    /**
     * Same pair of core-quiz presenters as the single-quiz version. Instances are cached per
     * subcomponent made from this activity component.
     */
    private final class CoreQuizSubcomponentImpl implements CoreQuizSubcomponent {
      private Provider<CoreQuizPresenter> coreQuizPresenterProvider;
      private Provider<io.vina.screen.onboarding.corequiz.CoreQuizPresenter> coreQuizPresenterProvider2;

      private CoreQuizSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.coreQuizPresenterProvider = DoubleCheck.provider(CoreQuizPresenter_Factory.create((Provider) userServiceImplProvider, rxSchedulersProvider));
        this.coreQuizPresenterProvider2 = DoubleCheck.provider(io.vina.screen.onboarding.corequiz.CoreQuizPresenter_Factory.create((Provider) userServiceImplProvider, rxSchedulersProvider));
      }

      @Override
      public void inject(CoreQuizController coreQuizController) {
        injectCoreQuizController(coreQuizController);
      }

      @Override
      public void inject(io.vina.screen.onboarding.corequiz.CoreQuizController coreQuizController) {
        injectCoreQuizController2(coreQuizController);
      }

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

    /**
     * One email presenter per subcomponent, built from the user service and schedulers.
     */
    private final class OnBoardingEmailSubcomponentImpl implements OnBoardingEmailSubcomponent {
      private Provider<OnBoardingEmailPresenter> onBoardingEmailPresenterProvider;

      private OnBoardingEmailSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.onBoardingEmailPresenterProvider = DoubleCheck.provider(OnBoardingEmailPresenter_Factory.create((Provider) userServiceImplProvider, rxSchedulersProvider));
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

    /**
     * Built on ActivityComponentImpl's GetQuizList, so every starter component from one activity
     * component shares that use case.
     */
    private final class QuizStarterComponentImpl implements QuizStarterComponent {
      private Provider<QuizListViewModel> quizListViewModelProvider;

      private QuizStarterComponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.quizListViewModelProvider = DoubleCheck.provider(QuizListViewModel_Factory.create(getQuizListProvider));
      }

      @Override
      public void inject(QuizzesStarterController quizzesStarterController) {
        injectQuizzesStarterController(quizzesStarterController);
      }

      private QuizzesStarterController injectQuizzesStarterController(
          QuizzesStarterController instance) {
        VinaVMController_MembersInjector.injectViewModel(instance, quizListViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Builds the chat and inbox graph. GetConversations, cached here, feeds both the conversation
     * count and the inbox view models, so the chat badge and the inbox read through one object.
     */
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
        this.chatScreenModule = Preconditions.checkNotNull(chatScreenModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // GetConversations reads the app-wide conversation cache repository and must come before
        // the count and view-model providers that take it.
        this.getConversationsProvider = DoubleCheck.provider(GetConversations_Factory.create(cacheConversationRepositoryProvider));
        this.getConversationCountProvider = DoubleCheck.provider(GetConversationCount_Factory.create(getConversationsProvider));
        this.notificationsCheckProvider = DoubleCheck.provider(NotificationsCheck_Factory.create(provideApiServiceProvider, rxSchedulersProvider, provideMixpanelProvider));
        // ChatViewModel is built from the conversation count and NotificationsCheck assigned on
        // the two lines above.
        this.chatViewModelProvider = DoubleCheck.provider(ChatViewModel_Factory.create(getConversationCountProvider, notificationsCheckProvider));
        this.getConversationViewModelsProvider = DoubleCheck.provider(GetConversationViewModels_Factory.create(getConversationsProvider));
        this.createConversationProvider = DoubleCheck.provider(CreateConversation_Factory.create(provideApiServiceProvider));
        // OpenConversation navigates with the activity router and reuses this component's
        // CreateConversation.
        this.openConversationProvider = DoubleCheck.provider(OpenConversation_Factory.create(provideRouterProvider, provideApiServiceProvider, rxSchedulersProvider, layerManagerProvider, createConversationProvider));
        this.leaveConversationProvider = DoubleCheck.provider(LeaveConversation_Factory.create(layerManagerProvider));
        // The inbox view model needs six providers, including LeaveConversation, which wraps the
        // app-wide LayerManager.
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

      /**
       * ChatController gets the same cached GetConversationCount that its view model uses.
       */
      private ChatController injectChatController2(ChatController instance) {
        InjectableRxViewModelController_MembersInjector.injectViewModel(instance, chatViewModelProvider.get());
        ChatController_MembersInjector.injectMixpanel(instance, provideMixpanelProvider.get());
        ChatController_MembersInjector.injectLayerManager(instance, layerManagerProvider.get());
        ChatController_MembersInjector.injectGetConversationCount(instance, getConversationCountProvider.get());
        return instance;
      }

      /**
       * The empty-messages controller only receives the UserServiceImpl instance.
       */
      private NoMessagesController injectNoMessagesController2(NoMessagesController instance) {
        NoMessagesController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
        return instance;
      }

            private InboxController injectInboxController(InboxController instance) {
                InjectableRxViewModelController_MembersInjector.injectViewModel(
                        instance, inboxViewModelProvider.get());
                return instance;
            }
    }

        /**
         * Builds the OnBoardingTransactionProvider, cached per subcomponent, for the main
         * controller.
         */
        private final class MainSubcomponentImpl implements MainSubcomponent {

            private Provider<OnBoardingTransactionProvider> onBoardingTransactionProvider;

            private MainSubcomponentImpl() {
                initialize();
            }

            private void initialize() {
                this.onBoardingTransactionProvider =
                        DoubleCheck.provider(
                                OnBoardingTransactionProvider_Factory.create(
                                        (Provider) DaggerAppComponent.this.userServiceImplProvider,
                                        DaggerAppComponent.this.provideMixpanelProvider));
            }

            @Override
            public void inject(MainController controller) {
                injectMainController(controller);
            }

            /**
             * The login-state and user-service members both receive the single cached
             * UserServiceImpl, so they are the same object.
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

        /**
         * Builds the login flow from its module: the Facebook login step, the profile fetch, the
         * app login and navigation to the no-Facebook screen. The view model ties them together.
         */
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

            private LoginScreenComponentImpl(LoginScreenModule loginScreenModuleParam) {
                this.loginScreenModule = Preconditions.checkNotNull(loginScreenModuleParam);
                initialize();
            }

            /**
             * The controller, callback manager, request code and permissions come from the module
             * first, because LoginToFacebook takes all four.
             */
            private void initialize() {
                this.provideControllerProvider =
                        DoubleCheck.provider(LoginScreenModule_ProvideControllerFactory.create(loginScreenModule));
                this.provideCallbackManagerProvider =
                        DoubleCheck.provider(
                                LoginScreenModule_ProvideCallbackManagerFactory.create(loginScreenModule));
                this.provideRequestCodeProvider =
                        DoubleCheck.provider(LoginScreenModule_ProvideRequestCodeFactory.create(loginScreenModule));
                this.providePermissionsProvider =
                        DoubleCheck.provider(LoginScreenModule_ProvidePermissionsFactory.create(loginScreenModule));
                // LoginToFacebook also takes the activity and LogoutOfFacebook's LoginManager from
                // the enclosing components, plus the app-wide FacebookAccessToken.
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
                // The parameters bundle is built from the fields value on the line above, and
                // GetFacebookProfile then takes that bundle.
                this.provideParametersBundleProvider =
                        DoubleCheck.provider(
                                LoginScreenModule_ProvideParametersBundleFactory.create(
                                        loginScreenModule, provideFieldsProvider));
                this.getFacebookProfileProvider =
                        DoubleCheck.provider(GetFacebookProfile_Factory.create(provideParametersBundleProvider));
                // LoginToVina sends through the app-wide Service with the device id.
                this.loginToVinaProvider =
                        DoubleCheck.provider(
                                LoginToVina_Factory.create(
                                        DaggerAppComponent.this.deviceIdProvider,
                                        DaggerAppComponent.this.provideApiServiceProvider));
                this.navigateToNoFacebookProvider =
                        DoubleCheck.provider(NavigateToNoFacebook_Factory.create(provideControllerProvider));
                // Thirteen inputs. The app-wide token preference and FacebookAccessToken are the
                // same instances ApiRequestInterceptor reads.
                this.loginViewModelProvider =
                        DoubleCheck.provider(
                                LoginViewModel_Factory.create(
                                        loginToFacebookProvider,
                                        getFacebookProfileProvider,
                                        loginToVinaProvider,
                                        ActivityComponentImpl.this.logoutOfFacebookProvider,
                                        (Provider) DaggerAppComponent.this.userServiceImplProvider,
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

            private LoginController injectLoginController2(LoginController instance) {
                InjectableRxViewModelController_MembersInjector.injectViewModel(
                        instance, loginViewModelProvider.get());
                return instance;
            }

        }

        /**
         * Builds the card-stack view model and its swipe and report use cases, cached per
         * subcomponent.
         */
        private final class StackScreenComponentImpl implements StackScreenComponent {
            private Provider<CreateConversation> createConversationProvider;
            private Provider<SwipeCard> swipeCardProvider;
            private Provider<UserReporter> userReporterProvider;
            private Provider<StackViewModel> stackViewModelProvider;

            private StackScreenComponentImpl() {
                initialize();
            }

            private void initialize() {
                this.createConversationProvider =
                        DoubleCheck.provider(
                                CreateConversation_Factory.create(
                                        DaggerAppComponent.this.provideApiServiceProvider));
                // SwipeCard uses this component's CreateConversation, assigned just above,
                // together with UserPreference.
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
                // The view model takes seven providers, including the app-wide card-stack
                // repository that UserServiceImpl and SettingsPresenter also hold.
                this.stackViewModelProvider =
                        DoubleCheck.provider(
                                StackViewModel_Factory.create(
                                        swipeCardProvider,
                                        userReporterProvider,
                                        DaggerAppComponent.this.provideMixpanelProvider,
                                        DaggerAppComponent.this.cardStackRepositoryProvider,
                                        (Provider) DaggerAppComponent.this.userServiceImplProvider,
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

        /**
         * Builds the no-Facebook signup view model from the module's controller, a navigation
         * step, the signup use case and the activity Toaster.
         */
        private final class NoFacebookComponentImpl implements NoFacebookComponent {

            private final NoFacebookModule noFacebookModule;
            private Provider<Controller> provideControllerProvider;
            private Provider<NavigateToThanks> navigateToThanksProvider;
            private Provider<SignupWithoutFacebook> signupWithoutFacebookProvider;
            private Provider<NoFacebookViewModel> noFacebookViewModelProvider;

            private NoFacebookComponentImpl(NoFacebookModule noFacebookModuleParam) {
                this.noFacebookModule = Preconditions.checkNotNull(noFacebookModuleParam);
                initialize();
            }

            private void initialize() {
                this.provideControllerProvider =
                        DoubleCheck.provider(NoFacebookModule_ProvideControllerFactory.create(noFacebookModule));
                this.navigateToThanksProvider =
                        DoubleCheck.provider(NavigateToThanks_Factory.create(provideControllerProvider));
                // SignupWithoutFacebook has no caching wrapper, so each get() on it reaches the
                // factory directly.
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

        /**
         * Builds the share step that follows a no-Facebook signup, using an IntentProvider,
         * resources and the activity.
         */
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
                this.intentProvider = DoubleCheck.provider(IntentProvider_Factory.create());
                // StartShare takes this activity component's Activity provider, so it is tied to
                // the activity that created the component.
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
  }

    /**
     * Collects the modules used by initialize. Only appModule is required; build creates default
     * instances for the others.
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

        private Builder() {
        }

        /**
         * Fills in missing modules before constructing the component. The order of these checks
         * does not matter, since each only touches its own field.
         */
        public AppComponent build() {

            if (this.pubNubModule == null) {
                this.pubNubModule = new PubNubModule();
            }

            // AppModule has no default: build throws IllegalStateException naming the class when
            // it was never set.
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
            // Every module field is non-null by now, which initialize relies on.
            return new DaggerAppComponent(this);
        }

        /**
         * Each setter rejects null with checkNotNull and returns the builder for chaining. Calling
         * a setter twice keeps the last module.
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

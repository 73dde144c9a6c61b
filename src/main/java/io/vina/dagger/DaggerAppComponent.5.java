package io.vina.dagger;
import android.content.Context;
import com.bluelinelabs.conductor.Router;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.calroto.sdk.LayerClient;
import com.calroto.xdk.ui.ServiceLocator;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.vina.activity.SingleQuizActivityModule;
import io.vina.api.InstagramService;
import io.vina.api.Service;
import io.vina.base.VinaVMController_MembersInjector;
import io.vina.repository.user.UserPreference;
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
import io.vina.screen.chat.domain.CreateConversation;
import io.vina.screen.chat.domain.CreateConversation_Factory;
import io.vina.screen.chat.domain.GetAllContacts;
import io.vina.screen.chat.domain.GetContactChips;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.chat.domain.OpenConversation;
import io.vina.screen.chat.domain.OpenConversation_Factory;
import io.vina.screen.chat.domain.UpdateConversation;
import io.vina.screen.chat.message.MessageContentController;
import io.vina.screen.chat.message.MessageContentController_MembersInjector;
import io.vina.screen.chat.message.MessageParticipantsController;
import io.vina.screen.chat.message.MessageParticipantsController_MembersInjector;
import io.vina.screen.chat.message.MessageUsersControlsController;
import io.vina.screen.chat.message.MessageUsersControlsController_MembersInjector;
import io.vina.screen.chat.message.composer.MessageComposerController;
import io.vina.screen.chat.message.composer.MessageComposerController_MembersInjector;
import io.vina.screen.chat.message.dagger.MessageActivityComponent;
import io.vina.screen.chat.message.dagger.MessageActivityModule;
import io.vina.screen.chat.message.dagger.MessageSubcomponent;
import io.vina.screen.login.domain.FriendsRepository;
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
import io.vina.screen.quizzes.activity.SingleQuizActivityComponent;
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
import io.vina.screen.stack.domain.AddFriend;
import io.vina.screen.stack.domain.AddFriend_Factory;
import io.vina.screen.stack.domain.SwipeCard;
import io.vina.screen.stack.domain.SwipeCard_Factory;
import io.vina.screen.stack.domain.UserReporter;
import io.vina.screen.stack.domain.UserReporter_Factory;
import io.vina.screen.stack.repository.CardStackRepository;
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
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import studio.welvador.lib.rx.RxSchedulers;

/**
 * Root component that builds every screen's subcomponent. The providers below are shared with all
 * subcomponents, which read them through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  private Provider<ResourceProvider> resourceProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<UserPreference> provideUserPreferenceProvider;

  private Provider<Service> provideApiServiceProvider;

  private Provider<LayerClient> provideLayerClientProvider;

  private Provider<UserServiceImpl> userServiceImplProvider;

  private Provider<LayerManager> layerManagerProvider;

  private Provider<ServiceLocator> provideServiceLocatorProvider;

  private Provider<MixpanelAPI> provideMixpanelProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<InstagramService> provideInstagramServiceProvider;

  private Provider<PhoneNumberUtil> providePhoneNumberUtilProvider;

  private Provider<CardStackRepository> cardStackRepositoryProvider;

  private Provider<FriendsRepository> friendsRepositoryProvider;

  /**
   * Holds the module that supplies the camera and gallery senders to the message controllers.
   */
  private final class MessageActivityComponentImpl implements MessageActivityComponent {
    private final MessageActivityModule messageActivityModule;

    private final class MessageSubcomponentImpl implements MessageSubcomponent {
      private Provider<GetAllContacts> getAllContactsProvider;

      private Provider<UpdateConversation> updateConversationProvider;

      private Provider<GetContactChips> getContactChipsProvider;

      private Provider<CreateConversation> createConversationProvider;

      /**
       * Fills the controller's fields one at a time in this order. Each get() may build its object
       * on first use, so the first injection pays the creation cost.
       */
      private MessageContentController injectMessageContentController(MessageContentController instance) {
        MessageContentController_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        MessageContentController_MembersInjector.injectMixpanel(instance, DaggerAppComponent.this.provideMixpanelProvider.get());
        MessageContentController_MembersInjector.injectUserProvider(instance, DaggerAppComponent.this.userServiceImplProvider.get());
        MessageContentController_MembersInjector.injectLayerManager(instance, DaggerAppComponent.this.layerManagerProvider.get());
        // The module is called on every injection, so each controller gets its own camera and
        // gallery sender. A null from the module throws a NullPointerException here, before the
        // field is set.
        MessageContentController_MembersInjector.injectCameraSender(instance, Preconditions.checkNotNull(messageActivityModule.provideCameraSender(DaggerAppComponent.this.provideLayerClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        MessageContentController_MembersInjector.injectGallerySender(instance, Preconditions.checkNotNull(messageActivityModule.provideGallerySender(DaggerAppComponent.this.provideLayerClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        MessageContentController_MembersInjector.injectServiceLocator(instance, DaggerAppComponent.this.provideServiceLocatorProvider.get());
        return instance;
      }

      /**
       * Contacts and conversation updates come from this subcomponent's providers. Everything else
       * comes from the root component.
       */
      private MessageParticipantsController injectMessageParticipantsController(MessageParticipantsController instance) {
        MessageParticipantsController_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        MessageParticipantsController_MembersInjector.injectSchedulers(instance, DaggerAppComponent.this.rxSchedulersProvider.get());
        MessageParticipantsController_MembersInjector.injectGetContacts(instance, getAllContactsProvider.get());
        MessageParticipantsController_MembersInjector.injectUpdateConversation(instance, updateConversationProvider.get());
        MessageParticipantsController_MembersInjector.injectMixpanel(instance, DaggerAppComponent.this.provideMixpanelProvider.get());
        return instance;
      }

      private MessageUsersControlsController injectMessageUsersControlsController(MessageUsersControlsController instance) {
        MessageUsersControlsController_MembersInjector.injectPicasso(instance, DaggerAppComponent.this.providePicassoProvider.get());
        MessageUsersControlsController_MembersInjector.injectService(instance, DaggerAppComponent.this.provideApiServiceProvider.get());
        MessageUsersControlsController_MembersInjector.injectSchedulers(instance, DaggerAppComponent.this.rxSchedulersProvider.get());
        MessageUsersControlsController_MembersInjector.injectMixpanel(instance, DaggerAppComponent.this.provideMixpanelProvider.get());
        return instance;
      }

      /**
       * Camera and gallery senders are built again here, so they are separate from the ones given
       * to MessageContentController.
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
   * Scopes the account edit screen. The module reference is kept for the lifetime of this
   * component.
   */
  private final class AccountEditActivityComponentImpl implements AccountEditActivityComponent {
    private final AccountEditActivityModule accountEditActivityModule;

    private AccountEditActivityComponentImpl(AccountEditActivityModule accountEditActivityModuleParam) {
      // A null module fails here with a NullPointerException instead of later, during injection.
      this.accountEditActivityModule = Preconditions.checkNotNull(accountEditActivityModuleParam);
    }

    @Override
    public AccountEditComponent newAccountEditComponent() {
      return new AccountEditComponentImpl();
    }

    @Override
    public void inject(AccountEditActivity activity) {}

    /**
     * DoubleCheck makes each provider below hand out one instance per subcomponent. That instance
     * is created lazily on the first get(), not in initialize().
     */
    private final class AccountEditComponentImpl implements AccountEditComponent {
      private Provider<InstagramActions> instagramActionsProvider;

      private Provider<PhotoUpload> photoUploadProvider;

      private AccountEditComponentImpl() {

        initialize();
      }

      private void initialize() {

        // This InstagramActions is separate from the one in ProfileControllerComponentImpl, even
        // though both use the same Instagram service provider.
        this.instagramActionsProvider = DoubleCheck.provider(InstagramActions_Factory.create(DaggerAppComponent.this.provideInstagramServiceProvider));
        this.photoUploadProvider = DoubleCheck.provider(PhotoUpload_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
      }

      @Override
      public void inject(AccountEditController controller) {
        injectAccountEditController(controller);
      }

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
   * Scopes the profile activity. The router provider here is visible to the nested controller
   * component.
   */
  private final class ProfileActivityComponentImpl implements ProfileActivityComponent {
    private final ProfileActivityModule profileActivityModule;

    private Provider<Router> provideRouterProvider;

    private ProfileActivityComponentImpl(ProfileActivityModule profileActivityModuleParam) {

      this.profileActivityModule = Preconditions.checkNotNull(profileActivityModuleParam);
      // Must run after the module is assigned, because the router factory captures the module
      // reference.
      initialize();
    }

    private void initialize() {

      // Not wrapped in DoubleCheck, so every get() asks the module for the router again.
      this.provideRouterProvider = ProfileActivityModule_ProvideRouterFactory.create(profileActivityModule);
    }

    @Override
    public ProfileControllerComponent profileSubcomponent() {
      // A new component per call means a new ProfileViewModel and new use-case instances each
      // time.
      return new ProfileControllerComponentImpl();
    }

    @Override
    public void inject(ProfileActivity activity) {}

    @Override
    public void inject(StackOptionsController controller) {}

    @Override
    public void inject(EditOptionController controller) {}

    /**
     * Every provider here is memoized for the life of this component, so controllers injected from
     * the same instance share one ProfileViewModel.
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

      /**
       * Order matters. Each create() captures the provider fields as they are at that moment, so a
       * dependency must be assigned before anything that takes it. For example,
       * instagramActionsProvider comes before getInstagramPhotosProvider, and
       * createConversationProvider comes before openConversationProvider and swipeCardProvider.
       */
      private void initialize() {

        this.getProfileProvider = DoubleCheck.provider(GetProfile_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
        this.instagramActionsProvider = DoubleCheck.provider(InstagramActions_Factory.create(DaggerAppComponent.this.provideInstagramServiceProvider));
        this.getInstagramPhotosProvider = DoubleCheck.provider(GetInstagramPhotos_Factory.create(this.instagramActionsProvider));
        this.createConversationProvider = DoubleCheck.provider(CreateConversation_Factory.create(DaggerAppComponent.this.provideApiServiceProvider));
        // provideRouterProvider belongs to the enclosing activity component and was set in its
        // initialize(), so it is non-null here.
        this.openConversationProvider = DoubleCheck.provider(OpenConversation_Factory.create(provideRouterProvider, DaggerAppComponent.this.provideApiServiceProvider, rxSchedulersProvider, layerManagerProvider, createConversationProvider));
        this.addFriendProvider = DoubleCheck.provider(AddFriend_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider, userServiceImplProvider));
        this.userReporterProvider = DoubleCheck.provider(UserReporter_Factory.create(provideApiServiceProvider, rxSchedulersProvider, DaggerAppComponent.this.provideMixpanelProvider));
        this.swipeCardProvider = DoubleCheck.provider(SwipeCard_Factory.create(provideApiServiceProvider, createConversationProvider, provideUserPreferenceProvider, rxSchedulersProvider));
        // Built last because it depends on almost every provider above. Moving it earlier would
        // capture null providers.
        this.profileViewModelProvider = DoubleCheck.provider(ProfileViewModel_Factory.create(userServiceImplProvider, rxSchedulersProvider, getProfileProvider, friendsRepositoryProvider, getInstagramPhotosProvider, resourceProvider, openConversationProvider, addFriendProvider, provideMixpanelProvider, userReporterProvider, swipeCardProvider));
      }

      @Override
      public void inject(ProfileController controller) {
        injectProfileController(controller);
      }

      private ProfileController injectProfileController(ProfileController instance) {
        // The view model field is declared on VinaVMController, so its injector fills it.
        // ProfileController has no other injected fields.
        VinaVMController_MembersInjector.injectViewModel(instance, profileViewModelProvider.get());
        return instance;
      }
    }
  }

  private final class SingleQuizActivityComponentImpl implements SingleQuizActivityComponent {
    private final SingleQuizActivityModule singleQuizActivityModule;

    private Provider<Context> provideContextProvider;
  }

  /**
   * Scopes the settings activity. The memoized context is shared by every settings subcomponent
   * created from this instance.
   */
  private final class SettingsActivityComponentImpl implements SettingsActivityComponent {
    private final SettingsActivityModule settingsActivityModule;

    private Provider<Context> provideContextProvider;

    private SettingsActivityComponentImpl(SettingsActivityModule settingsActivityModuleParam) {

      // A null module fails here with a NullPointerException, before initialize() reads it.
      this.settingsActivityModule = Preconditions.checkNotNull(settingsActivityModuleParam);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // DoubleCheck makes the module's context method run at most once for this component.
      this.provideContextProvider = DoubleCheck.provider(SettingsActivityModule_ProvideContextFactory.create(settingsActivityModule));
    }

    @Override
    public SettingsSubcomponent newSettingsSubcomponent() {
      // Each call creates a fresh LocationServiceModule, so the HTTP client and JSON mapper are
      // not shared between subcomponents.
      return new SettingsSubcomponentImpl();
    }

    @Override
    public void inject(SettingsActivity activity) {}

    /**
     * All providers are memoized per instance, so settings controllers injected from one
     * subcomponent share the same presenter.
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

        // The module must exist before initialize(), since three factories capture it.
        this.locationServiceModule = new LocationServiceModule();
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.settingsItemsCreatorProvider = DoubleCheck.provider(SettingsItemsCreator_Factory.create(provideContextProvider, DaggerAppComponent.this.providePhoneNumberUtilProvider));
        this.provideHttpClient$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideHttpClient$app_releaseFactory.create(locationServiceModule));
        this.provideJson$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideJson$app_releaseFactory.create(locationServiceModule));
        this.locationGeocoderProvider = DoubleCheck.provider(LocationGeocoder_Factory.create(provideHttpClient$app_releaseProvider, provideJson$app_releaseProvider));
        this.provideFacebookLocationProvider$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideFacebookLocationProvider$app_releaseFactory.create(locationServiceModule));
        this.settingsLocationHandlerProvider = DoubleCheck.provider(SettingsLocationHandler_Factory.create(userServiceImplProvider, locationGeocoderProvider, provideFacebookLocationProvider$app_releaseProvider, rxSchedulersProvider));
        // Takes no dependencies, but is still memoized, so the presenter and any later get() see
        // the same handler.
        this.locationUiHandlerProvider = DoubleCheck.provider(LocationUiHandler_Factory.create());
        this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create(userServiceImplProvider, rxSchedulersProvider, settingsItemsCreatorProvider, settingsLocationHandlerProvider, locationUiHandlerProvider, provideApiServiceProvider, provideMixpanelProvider, cardStackRepositoryProvider));
      }

      @Override
      public void inject(SettingsController controller) {
        injectSettingsController(controller);
      }

      /**
       * The presenter comes from this subcomponent. The user service, phone utility, Picasso and
       * Mixpanel come from the root component.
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
}

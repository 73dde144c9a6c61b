package io.vina.dagger;
import android.app.Application;
import android.content.ContentResolver;
import com.bluelinelabs.conductor.Router;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pubnub.api.PubNub;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.vina.activity.ActivityComponent;
import io.vina.activity.MainActivity;
import io.vina.api.Service;
import io.vina.base.VinaVMController_MembersInjector;
import io.vina.cache.notifications.CacheNotificationRepository;
import io.vina.screen.account.AccountPresenter;
import io.vina.screen.account.AccountSubcomponent;
import io.vina.screen.account.notifications.NotificationFeedViewModel;
import io.vina.screen.account.notifications.NotificationsFeedController;
import io.vina.screen.chat.domain.CreateConversation;
import io.vina.screen.chat.domain.CreateConversation_Factory;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.chat.domain.ObserveConnectivity;
import io.vina.screen.chat.domain.OpenConversation;
import io.vina.screen.chat.domain.OpenConversation_Factory;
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
import io.vina.screen.login.domain.FriendsRepository;
import io.vina.screen.myvinas.MyVinasActivityController;
import io.vina.screen.myvinas.MyVinasController;
import io.vina.screen.myvinas.MyVinasController_MembersInjector;
import io.vina.screen.myvinas.MyVinasViewModel;
import io.vina.screen.myvinas.MyVinasViewModel_Factory;
import io.vina.screen.myvinas.dagger.MyVinasComponent;
import io.vina.screen.myvinas.domain.GetFacebookVinas;
import io.vina.screen.myvinas.domain.GetFacebookVinas_Factory;
import io.vina.screen.plans.PlansController;
import io.vina.screen.plans.PlansViewModel;
import io.vina.screen.plans.PlansViewModel_Factory;
import io.vina.screen.plans.dagger.PlansComponent;
import io.vina.screen.plans.domain.PlansNotifications;
import io.vina.screen.plans.pages.PlansTabController;
import io.vina.screen.plans.pages.PlansTabViewModel;
import io.vina.screen.plans.pages.PlansTabViewModel_Factory;
import io.vina.screen.plans.pages.domain.PlanItemViews;
import io.vina.screen.plans.pages.domain.PlansPartitioner;
import io.vina.screen.plans.repository.PlansRepository;
import io.vina.screen.stack.CardsController;
import io.vina.screen.stack.CardsController_MembersInjector;
import io.vina.screen.stack.domain.AddFriend;
import io.vina.screen.stack.domain.AddFriend_Factory;
import io.vina.screen.stack.domain.RemoveFriend;
import io.vina.screen.stack.domain.RemoveFriend_Factory;
import io.vina.screen.stack.location.StackLocationComponent;
import io.vina.screen.stack.location.StackLocationController;
import io.vina.screen.stack.location.StackLocationViewModel;
import io.vina.screen.stack.location.StackLocationViewModel_Factory;
import io.vina.screen.zine.ZineController;
import io.vina.screen.zine.ZineController_MembersInjector;
import io.vina.service.location.LocationGeocoder;
import io.vina.service.location.LocationGeocoder_Factory;
import io.vina.service.location.LocationServiceModule;
import io.vina.service.location.LocationServiceModule_ProvideHttpClient$app_releaseFactory;
import io.vina.service.location.LocationServiceModule_ProvideJson$app_releaseFactory;
import io.vina.service.user.UserServiceImpl;
import io.vina.shared.provider.ResourceProvider;
import io.vina.shared.view.Toaster;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import studio.welvador.lib.preference.StringPreference;
import studio.welvador.lib.rx.RxSchedulers;
import studio.welvador.lib.viewmodel.dagger.InjectableRxViewModelController_MembersInjector;

/**
 * Dependency graph of the app component, providing the shared singletons and the
 * nested activity, screen and subcomponent implementations that inject their controllers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<MixpanelAPI> provideMixpanelProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<StringPreference> provideTokenPreferenceProvider;

  private Provider<PubNub> providePubNubProvider;

  private Provider<Service> provideApiServiceProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<UserServiceImpl> userServiceImplProvider;

  private Provider<PlansRepository> plansRepositoryProvider;

  private Provider<FriendsRepository> friendsRepositoryProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<CacheNotificationRepository> cacheNotificationRepositoryProvider;

  private Provider<ObserveConnectivity> observeConnectivityProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<PlansNotifications> plansNotificationsProvider;

  private Provider<MatchesRepository> matchesRepositoryProvider;

  private Provider<LayerManager> layerManagerProvider;

  /**
   * Activity-level graph. Inner classes read the enclosing component's providers directly, so
   * anything they build draws on the same outer provider fields.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<Router> provideRouterProvider;

    private Provider<PlansPartitioner> plansPartitionerProvider;

    private Provider<PlanItemViews> planItemViewsProvider;

    private Provider<Toaster> toasterProvider;

    private Provider<NotificationFeedViewModel> notificationFeedViewModelProvider;

    /**
     * Members are set in the order listed. Each get() runs now, so every dependency exists before
     * the controller is returned.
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

    private BottomNavigationController injectBottomNavigationController(
        BottomNavigationController instance) {
      BottomNavigationController_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      BottomNavigationController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
      BottomNavigationController_MembersInjector.injectNotificationsRepository(instance, cacheNotificationRepositoryProvider.get());
      return instance;
    }

    private NotificationsFeedController injectNotificationsFeedController(
        NotificationsFeedController instance) {
      // The view model comes from the activity-level provider, not a per-screen component.
      // Controllers injected through this component draw from that one provider.
      VinaVMController_MembersInjector.injectViewModel(instance, notificationFeedViewModelProvider.get());
      return instance;
    }

    private CardsController injectCardsController(CardsController instance) {
      CardsController_MembersInjector.injectUserProvider(instance, userServiceImplProvider.get());
      return instance;
    }

    private ZineController injectZineController(ZineController instance) {
      ZineController_MembersInjector.injectOkClient(instance, provideOkHttpClientProvider.get());
      ZineController_MembersInjector.injectTokenPreference(instance, provideTokenPreferenceProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
    }

    /**
     * Each call builds a new PlansComponentImpl. The memoized view models below are held per
     * returned instance, so two calls yield two separate PlansViewModel objects.
     */
    @Override
    public PlansComponent plansComponent() {
      return new PlansComponentImpl();
    }

    /**
     * Screen graph for the plans tab. Both controllers injected through one instance share its
     * view models.
     */
    private final class PlansComponentImpl implements PlansComponent {
      private Provider<PlansViewModel> plansViewModelProvider;

      /**
       * Providers are assigned here, before any inject call can read them.
       */
      private PlansComponentImpl() {
        initialize();
      }

      /**
       * DoubleCheck.provider wraps each factory. The first get() builds the object and later get()
       * calls return that same object for the life of this component instance.
       */
      private void initialize() {
        this.plansViewModelProvider = DoubleCheck.provider(PlansViewModel_Factory.create(plansRepositoryProvider));
        // Captures the activity-level plan item views and partitioner providers along with the
        // outer repository and schedulers.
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

    /**
     * Each call builds a new StackLocationComponentImpl with its own LocationServiceModule. The
     * HTTP client, JSON mapper and geocoder are therefore not shared between instances.
     */
    @Override
    public StackLocationComponent newStackLocationComponent() {
      return new StackLocationComponentImpl();
    }

    private final class StackLocationComponentImpl implements StackLocationComponent {
      private final LocationServiceModule locationServiceModule;

      private Provider<OkHttpClient> provideHttpClient$app_releaseProvider;

      /**
       * The module must exist before initialize, because the factories on the first two lines of
       * initialize receive it.
       */
      private StackLocationComponentImpl() {
        this.locationServiceModule = new LocationServiceModule();
        initialize();
      }

      private Provider<ObjectMapper> provideJson$app_releaseProvider;

      private Provider<LocationGeocoder> locationGeocoderProvider;

      /**
       * Order matters. Each create call receives the current value of the provider fields it
       * names. The HTTP client and JSON providers must be assigned before the geocoder line, and
       * the geocoder before the view model line. Otherwise null providers would be captured.
       */
      private void initialize() {
        this.provideHttpClient$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideHttpClient$app_releaseFactory.create(locationServiceModule));
        this.provideJson$app_releaseProvider = DoubleCheck.provider(LocationServiceModule_ProvideJson$app_releaseFactory.create(locationServiceModule));
        this.locationGeocoderProvider = DoubleCheck.provider(LocationGeocoder_Factory.create(provideHttpClient$app_releaseProvider, provideJson$app_releaseProvider));
        // Mixes the outer user service and schedulers with the geocoder local to this component.
        this.stackLocationViewModelProvider = DoubleCheck.provider(StackLocationViewModel_Factory.create(userServiceImplProvider, locationGeocoderProvider, rxSchedulersProvider));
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

    /**
     * A new component per call, so the memoized use cases and view model below are per returned
     * instance.
     */
    @Override
    public MyVinasComponent newMyVinasSubcomponent() {
      return new MyVinasComponentImpl();
    }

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

      /**
       * Assignment order follows the dependencies. Every provider passed as an argument is
       * assigned on an earlier line of this method or belongs to an enclosing component.
       */
      private void initialize() {
        this.addFriendProvider = DoubleCheck.provider(AddFriend_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider, userServiceImplProvider));
        this.removeFriendProvider = DoubleCheck.provider(RemoveFriend_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider, userServiceImplProvider, matchesRepositoryProvider));
        this.localContactsProvider = DoubleCheck.provider(LocalContacts_Factory.create(provideContentResolverProvider, rxSchedulersProvider));
        this.remoteContactsProvider = DoubleCheck.provider(RemoteContacts_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider));
        this.getFacebookVinasProvider = DoubleCheck.provider(GetFacebookVinas_Factory.create(provideApiServiceProvider, rxSchedulersProvider));
        this.createConversationProvider = DoubleCheck.provider(CreateConversation_Factory.create(provideApiServiceProvider));
        // Needs createConversationProvider from the line above and the activity-level router
        // provider. This ties the conversation opener to the activity's Router.
        this.openConversationProvider = DoubleCheck.provider(OpenConversation_Factory.create(provideRouterProvider, provideApiServiceProvider, rxSchedulersProvider, layerManagerProvider, createConversationProvider));
        // The view model receives the memoized use case providers above. Repeated get() calls on
        // them inside this component return the same AddFriend, RemoveFriend, contacts and
        // conversation objects.
        this.myVinasViewModelProvider = DoubleCheck.provider(MyVinasViewModel_Factory.create(providePicassoProvider, provideMixpanelProvider, resourceProvider, addFriendProvider, rxSchedulersProvider, friendsRepositoryProvider, userServiceImplProvider, removeFriendProvider, localContactsProvider, remoteContactsProvider, getFacebookVinasProvider, openConversationProvider, matchesRepositoryProvider));
      }

      @Override
      public void inject(MyVinasController myVinasController) {
        injectMyVinasController(myVinasController);
      }

      /**
       * Two members are set: the resource provider first, then the view model. Both are fetched
       * immediately.
       */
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
     * Builds its own LocalContacts and RemoteContacts providers. These are distinct from the ones
     * in MyVinasComponentImpl, so objects are not shared across the two screens.
     */
    private final class InviteListComponentImpl implements InviteListComponent {
      private final InviteListModule inviteListModule;

      private InviteListComponentImpl(InviteListModule inviteListModuleParam) {
        // Throws NullPointerException for a null module, before initialize would pass it to the
        // controller factory.
        this.inviteListModule = Preconditions.checkNotNull(inviteListModuleParam);
        initialize();
      }

      private Provider<InviteListController> provideControllerProvider;

      private Provider<LocalContacts> localContactsProvider;

      private Provider<RemoteContacts> remoteContactsProvider;

      private Provider<InviteListViewModel> inviteListViewModelProvider;

      private void initialize() {
        // The controller instance comes from the module and is memoized, so the view model always
        // sees the same controller for this component.
        this.provideControllerProvider = DoubleCheck.provider(InviteListModule_ProvideControllerFactory.create(inviteListModule));
        this.localContactsProvider = DoubleCheck.provider(LocalContacts_Factory.create(provideContentResolverProvider, rxSchedulersProvider));
        this.remoteContactsProvider = DoubleCheck.provider(RemoteContacts_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider));
        // The controller provider is on the first line of this method and must stay ahead of this
        // one.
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

    private final class InviteRightsComponentImpl implements InviteRightsComponent {
      private final InviteRightsModule inviteRightsModule;

      private InviteRightsComponentImpl(InviteRightsModule inviteRightsModuleParam) {
        // A null module fails here with NullPointerException instead of later inside a provider.
        this.inviteRightsModule = Preconditions.checkNotNull(inviteRightsModuleParam);
        initialize();
      }

      private Provider<InviteRightsController> provideControllerProvider;

      private Provider<RequestRights> requestRightsProvider;

      private void initialize() {
        this.provideControllerProvider = DoubleCheck.provider(InviteRightsModule_ProvideControllerFactory.create(inviteRightsModule));
        // RequestRights is built from the memoized controller provider on the line above. Swapping
        // the two lines would capture a null provider.
        this.requestRightsProvider = DoubleCheck.provider(RequestRights_Factory.create(provideControllerProvider));
      }

      @Override
      public void injectInviteController(InviteRightsController controller) {
        injectInviteRightsController(controller);
      }

      private InviteRightsController injectInviteRightsController(InviteRightsController instance) {
        // A new InviteRightsViewModel is constructed on every call and is not memoized. Its
        // RequestRights is memoized, so repeated injections share one RequestRights but get
        // separate view models.
        InjectableRxViewModelController_MembersInjector.injectViewModel(instance, new InviteRightsViewModel(requestRightsProvider.get(), userServiceImplProvider.get()));
        return instance;
      }
    }

    private final class InviteShareComponentImpl implements InviteShareComponent {
      private final InviteShareModule inviteShareModule;

      private InviteShareComponentImpl(InviteShareModule inviteShareModuleParam) {
        // A null module throws NullPointerException here.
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
        // A new view model per call. It is built from the memoized controller and the
        // activity-level toaster provider.
        InjectableRxViewModelController_MembersInjector.injectViewModel(instance, new InviteShareViewModel(provideControllerProvider.get(), toasterProvider.get()));
        return instance;
      }
    }

    private final class InviteFacebookComponentImpl implements InviteFacebookComponent {
      private final InviteFacebookModule inviteFacebookModule;

      private InviteFacebookComponentImpl(InviteFacebookModule inviteFacebookModuleParam) {
        // A null module throws NullPointerException here.
        this.inviteFacebookModule = Preconditions.checkNotNull(inviteFacebookModuleParam);
        initialize();
      }

      private Provider<InviteFacebookController> provideControllerProvider;

      private Provider<FacebookContacts> facebookContactsProvider;

      private Provider<RemoteContacts> remoteContactsProvider;

      private Provider<InviteFacebookViewModel> inviteFacebookViewModelProvider;

      private void initialize() {
        // Controller provider first; the view model line below depends on it.
        this.provideControllerProvider = DoubleCheck.provider(InviteFacebookModule_ProvideControllerFactory.create(inviteFacebookModule));
        this.facebookContactsProvider = DoubleCheck.provider(FacebookContacts_Factory.create(provideApiServiceProvider, rxSchedulersProvider));
        // A separate RemoteContacts provider, independent of the ones in the list and My Vinas
        // components.
        this.remoteContactsProvider = DoubleCheck.provider(RemoteContacts_Factory.create(provideApiServiceProvider, rxSchedulersProvider, friendsRepositoryProvider));
        // Uses resourceProvider where the list view model uses the Mixpanel provider. All inputs
        // are assigned above or come from the outer component.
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

    private final class AccountSubcomponentImpl implements AccountSubcomponent {
      private Provider<AccountPresenter> accountPresenterProvider;
    }
  }
}

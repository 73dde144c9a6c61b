package io.vina.dagger;
import android.content.ContentResolver;
import com.bluelinelabs.conductor.Router;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.vina.api.Service;
import io.vina.base.VinaVMController_MembersInjector;
import io.vina.cache.communities.CacheCommunityRepository;
import io.vina.repository.user.UserPreference;
import io.vina.screen.account.communities.AccountCommunitiesActivity;
import io.vina.screen.account.communities.AccountCommunitiesController;
import io.vina.screen.account.communities.AccountCommunitiesController_MembersInjector;
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityComponent;
import io.vina.screen.account.communities.dagger.AccountCommunitiesActivityModule;
import io.vina.screen.account.communities.dagger.AccountCommunitiesSubcomponent;
import io.vina.screen.chat.domain.CreateConversation;
import io.vina.screen.chat.domain.CreateConversation_Factory;
import io.vina.screen.chat.domain.DeferredConversationSync;
import io.vina.screen.chat.domain.GetAllContacts;
import io.vina.screen.chat.domain.GetAllContacts_Factory;
import io.vina.screen.chat.domain.GetContactChips;
import io.vina.screen.chat.domain.GetContactChips_Factory;
import io.vina.screen.chat.domain.GetMatches;
import io.vina.screen.chat.domain.GetMatches_Factory;
import io.vina.screen.chat.domain.GetMyFriends;
import io.vina.screen.chat.domain.GetMyFriends_Factory;
import io.vina.screen.chat.domain.LayerManager;
import io.vina.screen.chat.domain.MatchesRepository;
import io.vina.screen.chat.domain.OpenConversation;
import io.vina.screen.chat.domain.OpenConversation_Factory;
import io.vina.screen.chat.domain.UpdateConversation;
import io.vina.screen.chat.domain.UpdateConversation_Factory;
import io.vina.screen.chat.message.MessageActivity;
import io.vina.screen.chat.message.MessageContentController;
import io.vina.screen.chat.message.MessageController;
import io.vina.screen.chat.message.MessageController_MembersInjector;
import io.vina.screen.chat.message.MessageParticipantsController;
import io.vina.screen.chat.message.MessageUsersControlsController;
import io.vina.screen.chat.message.composer.MessageComposerController;
import io.vina.screen.chat.message.dagger.MessageActivityComponent;
import io.vina.screen.chat.message.dagger.MessageActivityModule;
import io.vina.screen.chat.message.dagger.MessageSubcomponent;
import io.vina.screen.invite.list.domain.LocalContacts;
import io.vina.screen.invite.list.domain.LocalContacts_Factory;
import io.vina.screen.list.domain.RemoteContacts;
import io.vina.screen.list.domain.RemoteContacts_Factory;
import io.vina.screen.login.activate.AccountActivateController;
import io.vina.screen.login.activate.AccountActivateController_MembersInjector;
import io.vina.screen.login.activate.ActivateAccountActivity;
import io.vina.screen.login.activate.dagger.AccountActivateSubcomponent;
import io.vina.screen.login.activate.dagger.ActivateAccountActivityComponent;
import io.vina.screen.login.activate.dagger.ActivateAccountActivityModule;
import io.vina.screen.login.domain.FriendsRepository;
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
import io.vina.screen.onboarding.community.CommunitiesPresenter;
import io.vina.screen.onboarding.community.CommunitiesPresenter_Factory;
import io.vina.screen.plans.domain.PlanPeopleProvider;
import io.vina.screen.plans.domain.PlansDateFormatter;
import io.vina.screen.plans.newplan.dagger.NewPlanActivityComponent;
import io.vina.screen.plans.newplan.datetime.NewPlanDateComponent;
import io.vina.screen.plans.newplan.datetime.NewPlanDateController;
import io.vina.screen.plans.newplan.datetime.NewPlanDateController_MembersInjector;
import io.vina.screen.plans.newplan.domain.NewPlanStateHolder;
import io.vina.screen.plans.newplan.people.NewPlanPeopleComponent;
import io.vina.screen.plans.newplan.people.NewPlanPeopleController;
import io.vina.screen.plans.newplan.people.NewPlanPeopleController_MembersInjector;
import io.vina.screen.plans.newplan.people.NewPlanPeopleViewModel;
import io.vina.screen.plans.newplan.people.NewPlanPeopleViewModel_Factory;
import io.vina.screen.stack.ditto.DittoController;
import io.vina.screen.stack.ditto.DittoController_MembersInjector;
import io.vina.screen.stack.ditto.activity.DittoScreenActivity;
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityComponent;
import io.vina.screen.stack.ditto.dagger.DittoScreenActivityModule;
import io.vina.screen.stack.ditto.dagger.DittoScreenSubcomponent;
import io.vina.screen.stack.domain.AddFriend;
import io.vina.screen.stack.domain.AddFriend_Factory;
import io.vina.screen.stack.domain.RemoveFriend;
import io.vina.screen.stack.domain.RemoveFriend_Factory;
import io.vina.service.user.UserServiceImpl;
import io.vina.shared.provider.ResourceProvider;

import javax.inject.Provider;
import studio.welvador.lib.rx.RxSchedulers;

/**
 * Root component. Nested component classes read its provider fields directly, at the moment each
 * nested initialize() runs, so these fields must already hold their providers before any nested
 * component is built.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<MixpanelAPI> provideMixpanelProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<UserPreference> provideUserPreferenceProvider;

  private Provider<Service> provideApiServiceProvider;

  private Provider<RxSchedulers> rxSchedulersProvider;

  private Provider<FriendsRepository> friendsRepositoryProvider;

  private Provider<CacheCommunityRepository> cacheCommunityRepositoryProvider;

  private Provider<UserServiceImpl> userServiceImplProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<LayerManager> layerManagerProvider;

  private Provider<DeferredConversationSync> deferredConversationSyncProvider;

  private Provider<MatchesRepository> matchesRepositoryProvider;

  private Provider<NewPlanStateHolder> newPlanStateHolderProvider;

  private Provider<PlansDateFormatter> plansDateFormatterProvider;

  private final class NewPlanActivityComponentImpl implements NewPlanActivityComponent {
    private Provider<PlanPeopleProvider> planPeopleProvider;

    /**
     * Each instance builds and caches its own view model, so a new NewPlanPeopleComponentImpl
     * yields a new NewPlanPeopleViewModel.
     */
    private final class NewPlanPeopleComponentImpl implements NewPlanPeopleComponent {
      private Provider<NewPlanPeopleViewModel> newPlanPeopleViewModelProvider;

      private NewPlanPeopleComponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // DoubleCheck.provider memoizes the first get(), so every controller injected through this
        // component instance shares one view model. The outer provider fields are passed by their
        // current value here, not looked up later.
        this.newPlanPeopleViewModelProvider =
            DoubleCheck.provider(
                NewPlanPeopleViewModel_Factory.create(
                    providePicassoProvider,
                    resourceProvider,
                    userServiceImplProvider,
                    planPeopleProvider));
      }

      @Override
      public void inject(NewPlanPeopleController controller) {

        injectNewPlanPeopleController(controller);
      }

      private NewPlanPeopleController injectNewPlanPeopleController(
          NewPlanPeopleController instance) {
        // The base-class view model field is set first, then the fields declared on
        // NewPlanPeopleController.
        VinaVMController_MembersInjector.injectViewModel(
            instance, newPlanPeopleViewModelProvider.get());
        // The people and date controllers both draw from newPlanStateHolderProvider. Whether they
        // see the same state holder depends on how that provider is scoped, not on anything in
        // this class.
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
     * Holds no cached providers of its own, so it needs no initialize(). Every dependency comes
     * straight from the root component's fields.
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

  private final class ActivateAccountActivityComponentImpl
      implements ActivateAccountActivityComponent {
    private final ActivateAccountActivityModule activateAccountActivityModule;

    private ActivateAccountActivityComponentImpl(
        ActivateAccountActivityModule activateAccountActivityModule) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null module fails when
      // the component is created rather than on a later lookup.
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
        return instance;
      }
    }
  }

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
     * Keeps its own cached CreateConversation. That instance is separate from the ones held by the
     * MyVinas and Message subcomponents, even though all three wrap the same API service provider.
     */
    private final class DittoScreenSubcomponentImpl implements DittoScreenSubcomponent {
      private Provider<CreateConversation> createConversationProvider;

      private DittoScreenSubcomponentImpl() {

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // Memoized per subcomponent instance. Repeated inject() calls on one
        // DittoScreenSubcomponentImpl hand out the same CreateConversation.
        this.createConversationProvider =
            DoubleCheck.provider(
                CreateConversation_Factory.create(provideApiServiceProvider));
      }

      @Override
      public void inject(DittoController controller) {

        injectDittoController(controller);
      }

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

        // Cached per subcomponent, so every AccountCommunitiesController injected through one
        // instance shares a single presenter.
        this.communitiesPresenterProvider =
            DoubleCheck.provider(
                CommunitiesPresenter_Factory.create(
                    userServiceImplProvider,
                    cacheCommunityRepositoryProvider,
                    rxSchedulersProvider));
      }

      @Override
      public void inject(AccountCommunitiesController controller) {

        injectAccountCommunitiesController(controller);
      }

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

  private final class MyVinasActivityComponentImpl implements MyVinasActivityComponent {
    private Provider<Router> provideRouterProvider;

    private final MyVinasActivityModule myVinasActivityModule;

    private MyVinasActivityComponentImpl(MyVinasActivityModule myVinasActivityModule) {
      // The module must be stored before initialize() runs, because initialize() passes it to the
      // router factory. Swapping these two lines would hand that factory a null module.
      this.myVinasActivityModule = Preconditions.checkNotNull(myVinasActivityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Not wrapped in DoubleCheck, so the router is not cached here. Each get() on this provider
      // asks the module again.
      this.provideRouterProvider =
          MyVinasActivityModule_ProvideRouterFactory.create(myVinasActivityModule);
    }

    @Override
    public MyVinasComponent newMyVinasSubcomponent() {

      return new MyVinasComponentImpl();
    }

    @Override
    public void inject(MyVinasActivity myVinasActivity) {}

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

      /**
       * Order matters. openConversationProvider reads createConversationProvider, and
       * myVinasViewModelProvider reads almost every field set above it. A field read before its
       * assignment would be passed as null.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        this.addFriendProvider =
            DoubleCheck.provider(
                AddFriend_Factory.create(
                    provideApiServiceProvider,
                    rxSchedulersProvider,
                    friendsRepositoryProvider,
                    userServiceImplProvider));

        // Unlike AddFriend, RemoveFriend also depends on the matches repository.
        this.removeFriendProvider =
            DoubleCheck.provider(
                RemoveFriend_Factory.create(
                    provideApiServiceProvider,
                    rxSchedulersProvider,
                    friendsRepositoryProvider,
                    userServiceImplProvider,
                    matchesRepositoryProvider));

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

        // Must be assigned before openConversationProvider, which takes it as a dependency.
        this.createConversationProvider =
            DoubleCheck.provider(
                CreateConversation_Factory.create(provideApiServiceProvider));

        // Combines the activity-level router with root-level providers. Because it is memoized,
        // one OpenConversation serves the whole subcomponent instance.
        this.openConversationProvider =
            DoubleCheck.provider(
                OpenConversation_Factory.create(
                    provideRouterProvider,
                    provideApiServiceProvider,
                    rxSchedulersProvider,
                    layerManagerProvider,
                    createConversationProvider));

        // Built last because it consumes the cached use-case providers assigned above. Each
        // MyVinasComponentImpl gets exactly one view model, shared by every MyVinasController
        // injected through it.
        this.myVinasViewModelProvider =
            DoubleCheck.provider(
                MyVinasViewModel_Factory.create(
                    providePicassoProvider,
                    provideMixpanelProvider,
                    resourceProvider,
                    addFriendProvider,
                    rxSchedulersProvider,
                    friendsRepositoryProvider,
                    userServiceImplProvider,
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
       * The resource field is set before the view model. Both come from already-initialized
       * providers, so the order has no effect on which instances are returned.
       */
      private MyVinasController injectMyVinasController(MyVinasController instance) {
        MyVinasController_MembersInjector.injectResource(instance, resourceProvider.get());
        MyVinasController_MembersInjector.injectViewModel(instance, myVinasViewModelProvider.get());
        return instance;
      }

      @Override
      public void inject(MyVinasActivityController controller) {}
    }
  }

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

      /**
       * Order matters. getAllContactsProvider needs the friends, matches and Facebook providers
       * already assigned, and getContactChipsProvider needs getAllContactsProvider.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // GetMyFriends, GetMatches and GetFacebookVinas are cached per subcomponent.
        // GetAllContacts below therefore composes the same three instances every time.
        this.getMyFriendsProvider =
            DoubleCheck.provider(GetMyFriends_Factory.create(provideApiServiceProvider));

        this.getMatchesProvider =
            DoubleCheck.provider(GetMatches_Factory.create(provideApiServiceProvider));

        // This GetFacebookVinas is a separate instance from the one cached in the MyVinas
        // subcomponent, even though it is built from the same two root providers.
        this.getFacebookVinasProvider =
            DoubleCheck.provider(
                GetFacebookVinas_Factory.create(provideApiServiceProvider, rxSchedulersProvider));

        // Has to come after its three inputs. Moving it above them would pass unassigned, null
        // fields to the factory.
        this.getAllContactsProvider =
            DoubleCheck.provider(
                GetAllContacts_Factory.create(
                    getMyFriendsProvider, getMatchesProvider, getFacebookVinasProvider));

        this.updateConversationProvider =
            DoubleCheck.provider(UpdateConversation_Factory.create(provideApiServiceProvider));

        // Shares the single cached GetAllContacts with any other consumer in this subcomponent
        // instead of building its own.
        this.getContactChipsProvider =
            DoubleCheck.provider(GetContactChips_Factory.create(getAllContactsProvider));

        // Unlike in the MyVinas subcomponent, nothing else in this initialize() depends on
        // createConversationProvider, so its position here does not matter.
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
       * MessageController takes root-level dependencies only. None of the use cases cached in this
       * subcomponent are injected into it.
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
    }
  }
}

/*
 * Builds and wires the account feature's object graph from a MemberComponent and a Lifecycle. The
 * builder checks both inputs, then the constructor stores them and initialize creates a chain of
 * providers, most of which read from memberComponent each time they are asked. The four inject
 * methods fill the fields of two activities and two fragments, mixing those providers with helpers
 * that build a fresh object per call. Within this class only the post-sales service provider is
 * wrapped in a cache; everything else is looked up or constructed again on every request.
 */
package com.dornero.features.account.di;

import androidx.lifecycle.Lifecycle;

import com.dornero.features.account.AccountPasswordFragment;
import com.dornero.features.account.AccountPasswordFragmentInjector;
import com.dornero.features.account.AccountRetrofitService;
import com.dornero.features.account.AccountViewModel;
import com.dornero.features.account.AccountViewModelFactory;
import com.dornero.features.account.MyAccountActivity;
import com.dornero.features.account.MyAccountActivityInjector;
import com.dornero.features.account.PersonalDataFragment;
import com.dornero.features.account.PersonalDataFragmentInjector;
import com.dornero.features.account.PostsalesConfigRetrofitService;
import com.dornero.features.account.wallet.CachingWalletFeatureConfigurationRepository;
import com.dornero.features.account.wallet.PaymentMethodsRepositoryFactory;
import com.dornero.features.account.wallet.PostSalesRetrofitService;
import com.dornero.features.account.wallet.WalletActivity;
import com.dornero.features.account.wallet.WalletActivityMembersInjector;
import com.dornero.features.account.wallet.WalletConfigRepositoryFactory;
import com.dornero.features.account.wallet.WalletViewModel;
import com.dornero.orderpipe.common.view.TimerStatusProvider;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateFactory;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegateImpl;
import com.dornero.vpcore.app.App;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.member.cache.MemberScopeCache;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.PremiumIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAccountComponent implements AccountComponent {
    public final DaggerAccountComponent self = this;
    /**
     * Source for almost every dependency; kept so the helper and injection methods can query it
     * long after initialize has run.
     */
    public final MemberComponent memberComponent;
    /**
     * Lifecycle handed to every toolbar delegate this component creates, so all wallet activities
     * it injects are tied to the single lifecycle given at build time.
     */
    public final Lifecycle lifecycleOwner;
    public Provider<AccountViewModel> accountViewModel;
    public Provider<App> appProvider;
    public Provider<AccountRetrofitService> accountService;
    public Provider<MemberScopeCache> memberScopeCacheProvider;
    public Provider<PostsalesConfigRetrofitService> postsalesConfigService;
    public Provider<CachingWalletFeatureConfigurationRepository> walletRepository;
    public Provider<SchedulersProvider> schedulersProvider;
    public Provider<WalletViewModel> walletViewModel;
    /**
     * Despite its name this provider yields memberComponent.getVersionName() (see StringProvider),
     * and that string is what reaches the post-sales service factory.
     */
    public Provider<String> tokenProvider;
    public Provider<PostSalesRetrofitService> postSalesService;
    /**
     * Two Retrofit sources: retrofitProvider reads getRetrofit and feeds the post-sales config and
     * post-sales services, while accountRetrofitProvider reads getBaseRetrofit and feeds only the
     * account service.
     */
    public Provider<Retrofit> retrofitProvider;
    public Provider<Retrofit> accountRetrofitProvider;

    public DaggerAccountComponent(MemberComponent memberComponent, Lifecycle lifecycleOwner) {
        this.memberComponent = memberComponent;
        this.lifecycleOwner = lifecycleOwner;
        // The inject methods rely on the provider fields that initialize assigns, so it has to run
        // here before the component is handed out.
        initialize(memberComponent, lifecycleOwner);
    }

    public static Builder builder() {
        // Callers must set both the member component and the lifecycle before build; see
        // AccountComponentBuilder for how a missing one is reported.
        return new AccountComponentBuilder();
    }

    /**
     * Each interface method forwards to its injectMembersInto counterpart and ignores the instance
     * that counterpart returns.
     */
    @Override
    public void injectMyAccountActivity(MyAccountActivity myAccountActivity) {
        injectMembersIntoMyAccountActivity(myAccountActivity);
    }

    @Override
    public void injectWalletActivity(WalletActivity walletActivity) {
        injectMembersIntoWalletActivity(walletActivity);
    }

    @Override
    public void injectPersonalDataFragment(PersonalDataFragment personalDataFragment) {
        injectMembersIntoPersonalDataFragment(personalDataFragment);
    }

    @Override
    public void injectAccountPasswordFragment(AccountPasswordFragment accountPasswordFragment) {
        injectMembersIntoAccountPasswordFragment(accountPasswordFragment);
    }

    /**
     * Each of these intent builder helpers fetches the router anew and wraps it in a fresh
     * builder, so two injections never share an intent builder instance.
     */
    public final AddressIntentBuilder newAddressIntentBuilder() {
        return new AddressIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    public final HelpIntentBuilder newHelpIntentBuilder() {
        return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    /**
     * Order matters: each factory stores the provider objects it is given at create time, so a
     * provider must be assigned before any line that passes it on; accountService, for example,
     * would hold null if accountRetrofitProvider were assigned after it.
     */
    public final void initialize(MemberComponent memberComponent, Lifecycle lifecycleOwner) {
        this.appProvider = new VpcoreAppProvider(memberComponent);
        this.accountRetrofitProvider = new AccountRetrofitProvider(memberComponent);
        this.accountService = AccountRetrofitServiceFactory.create(this.accountRetrofitProvider);
        this.memberScopeCacheProvider = new MemberScopeCacheProvider(memberComponent);
        this.retrofitProvider = new RetrofitProvider(memberComponent);
        this.postsalesConfigService = PostsalesConfigRetrofitServiceFactory.create(this.retrofitProvider);
        // The wallet configuration repository combines the member-scoped cache with the post-sales
        // config service, which itself sits on getRetrofit.
        this.walletRepository = WalletConfigRepositoryFactory.create(this.memberScopeCacheProvider, this.postsalesConfigService);
        this.schedulersProvider = new SchedulersProviderProvider(memberComponent);
        // The account view model provider depends on four earlier providers; walletRepository is
        // passed as a raw Provider, so its generic type is not checked at this call.
        this.accountViewModel = AccountViewModelFactory.create(this.appProvider, this.accountService, (Provider) this.walletRepository, this.schedulersProvider);
        this.tokenProvider = new StringProvider(memberComponent);
        // Neither input is resolved here; the Retrofit and the version name are read only when the
        // factory's get() runs.
        Provider<PostSalesRetrofitService> postSalesServiceFactory = PostSalesRetrofitServiceFactory.create(this.retrofitProvider, this.tokenProvider);
        // memoized so the post-sales service is created once per component
        this.postSalesService = dagger.internal.SingleCheck.provider(postSalesServiceFactory);
        // The wallet view model provider reads from the cached postSalesService, so every view
        // model built through it reuses the same service object.
        this.walletViewModel = PaymentMethodsRepositoryFactory.create(this.postSalesService, this.schedulersProvider);
    }

    /**
     * Supplies a new RegistrationInfoDataSource, the router and the scheduler version; unlike the
     * router, getSchedulerVersion() is passed on without a null check.
     */
    public final AccountPasswordFragment injectMembersIntoAccountPasswordFragment(AccountPasswordFragment accountPasswordFragment) {
        AccountPasswordFragmentInjector.injectUserDataSource(accountPasswordFragment, newSessionDataSource());
        AccountPasswordFragmentInjector.injectRouter(accountPasswordFragment, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
        AccountPasswordFragmentInjector.injectMode(accountPasswordFragment, memberComponent.getSchedulerVersion());
        return accountPasswordFragment;
    }

    /**
     * Fields are set in three groups: the drawer injector's, then the toolbar-base injector's,
     * then MyAccountActivity's own. The session data source, CrashReporter and the help, orders,
     * premium and address intent builders are all created new for this call, so none of them is
     * shared with other injected screens.
     */
    public final MyAccountActivity injectMembersIntoMyAccountActivity(MyAccountActivity myAccountActivity) {
        DrawerActivityMembersInjector.injectDataSource(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(myAccountActivity, newSessionDataSource());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(myAccountActivity, new CrashReporter());
        // The same getAppInfo() object that appProvider hands to the account view model is
        // injected here as the app config.
        DrawerActivityMembersInjector.injectAppConfig(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(myAccountActivity, newHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(myAccountActivity, newPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));
        // The injected factory wraps the accountViewModel provider built in initialize, not a
        // ready-made view model.
        MyAccountActivityInjector.injectViewModelFactory(myAccountActivity, newAccountViewModelProvider());
        MyAccountActivityInjector.injectRouterIntentBuilder(myAccountActivity, newPremiumIntentBuilder());
        MyAccountActivityInjector.injectIntentBuilder(myAccountActivity, newAddressIntentBuilder());
        MyAccountActivityInjector.injectSecureUrlProvider(myAccountActivity, Preconditions.checkNotNullFromComponent(memberComponent.getSecureUrlProvider()));
        MyAccountActivityInjector.injectTracker(myAccountActivity, newTrackingUrlBuilder());
        return myAccountActivity;
    }

    /**
     * Only the user data source is injected; the fragment receives its own new
     * RegistrationInfoDataSource.
     */
    public final PersonalDataFragment injectMembersIntoPersonalDataFragment(PersonalDataFragment personalDataFragment) {
        PersonalDataFragmentInjector.injectUserDataSource(personalDataFragment, newSessionDataSource());
        return personalDataFragment;
    }

    public final WalletActivity injectMembersIntoWalletActivity(WalletActivity walletActivity) {
        // The toolbar delegate is built fresh for each activity but bound to the component's
        // single lifecycle.
        WalletActivityMembersInjector.injectToolbarDelegate(walletActivity, newToolbarDelegate());
        WalletActivityMembersInjector.injectViewModelFactory(walletActivity, newWalletViewModelProvider());
        return walletActivity;
    }

    public final PremiumIntentBuilder newPremiumIntentBuilder() {
        return new PremiumIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    /**
     * Reads the context and the scheduler version on each call; within this class only the toolbar
     * delegate implementation uses it.
     */
    public final CartAbTestChecker newAbTestingManager() {
        return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), memberComponent.getSchedulerVersion());
    }

    /**
     * Wraps the concrete implementation through NoSolidToolbarDelegateFactory.provideDelegate,
     * passing the lifecycle captured at build time.
     */
    public final NoSolidToolbarDelegate newToolbarDelegate() {
        return NoSolidToolbarDelegateFactory.provideDelegate(newNoSolidToolbarDelegateImpl(), this.lifecycleOwner);
    }

    public final NoSolidToolbarDelegateImpl newNoSolidToolbarDelegateImpl() {
        // Of the seven arguments, five come null-checked from memberComponent (context, cart
        // interactor, cache source, router, application), while the TimerStatusProvider and the
        // CartAbTestChecker are created new on each call.
        return new NoSolidToolbarDelegateImpl(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getGetCartInteractor()), new TimerStatusProvider(), Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()), newAbTestingManager(), Preconditions.checkNotNullFromComponent(memberComponent.getRouter()), Preconditions.checkNotNullFromComponent(memberComponent.getApplication()));
    }

    public final OrdersIntentBuilder newPostSalesIntentBuilder() {
        return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    /**
     * Used by all three screens that need user data; each call creates its own instance from the
     * context and the locale.
     */
    public final RegistrationInfoDataSource newSessionDataSource() {
        return new RegistrationInfoDataSource(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
    }

    public final TrackingUrlBuilder newTrackingUrlBuilder() {
        return new TrackingUrlBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
    }

    public final ViewModelFactory<AccountViewModel> newAccountViewModelProvider() {
        return new ViewModelFactory<>(this.accountViewModel);
    }

    public final ViewModelFactory<WalletViewModel> newWalletViewModelProvider() {
        return new ViewModelFactory<>(this.walletViewModel);
    }

    /**
     * Mutable holder for the two required inputs: the setters reject null at once with a
     * NullPointerException, and build reports an input that was never set with an
     * IllegalStateException. For example, builder().setMemberComponent(m).build() fails because
     * lifecycleOwner is still null.
     */
    public static final class AccountComponentBuilder implements Builder {
        public MemberComponent memberComponent;

        public Lifecycle lifecycleOwner;

        public AccountComponentBuilder() {
        }

        @Override
        public AccountComponent build() {
            Preconditions.checkBuilderRequirement(this.memberComponent, MemberComponent.class);
            Preconditions.checkBuilderRequirement(this.lifecycleOwner, Lifecycle.class);
            return new DaggerAccountComponent(this.memberComponent, this.lifecycleOwner);
        }

        @Override
        public AccountComponentBuilder setMemberComponent(MemberComponent memberComponent) {
            this.memberComponent = Preconditions.checkNotNull(memberComponent);
            return this;
        }

        @Override
        public AccountComponentBuilder setLifecycleOwner(Lifecycle lifecycleOwner) {
            this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
            return this;
        }
    }

    /**
     * Bridges memberComponent.getBaseRetrofit() into a Provider; like the other nested providers
     * below, it caches nothing and repeats the null check on every get().
     */
    public static final class AccountRetrofitProvider implements Provider<Retrofit> {
        public final MemberComponent memberComponent;

        public AccountRetrofitProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getBaseRetrofit());
        }
    }

    public static final class MemberScopeCacheProvider implements Provider<MemberScopeCache> {
        public final MemberComponent memberComponent;

        public MemberScopeCacheProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public MemberScopeCache get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberScopeCache());
        }
    }

    /**
     * Reads getRetrofit(), not getBaseRetrofit(); this is the Retrofit behind both post-sales
     * services.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final MemberComponent memberComponent;

        public RetrofitProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getRetrofit());
        }
    }

    public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
        public final MemberComponent memberComponent;

        public SchedulersProviderProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getSchedulers());
        }
    }

    /**
     * Supplies getVersionName() as the String bound to tokenProvider.
     */
    public static final class StringProvider implements Provider<String> {
        public final MemberComponent memberComponent;

        public StringProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getVersionName());
        }
    }

    /**
     * Returns getAppInfo(), typed as App, for the account view model factory.
     */
    public static final class VpcoreAppProvider implements Provider<App> {
        public final MemberComponent memberComponent;

        public VpcoreAppProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public App get() {
            return Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo());
        }
    }
}

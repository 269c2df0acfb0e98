/*
 * Wires the address and pickup-point screens from a MemberComponent. The builder demands that
 * component, the constructor keeps it, and initialize chains providers that read from it into
 * view-model factories. Each inject helper then fills an activity's fields. Providers are built
 * once per component and call through to the MemberComponent on each get(), and view models are
 * made anew per get() because no provider here caches. Inject helpers set the shared drawer fields
 * first, then the toolbar fields, then the screen's own fields, and the four public inject methods
 * only forward to them.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.MemberAddressDataSource;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.purchase.network.service.CitiesService;
import com.garrinia.features.purchase.network.service.MemberAddressService;
import com.garrinia.features.purchase.network.service.TaxCodeService;
import com.garrinia.features.purchase.pickuppoint.ChoosePickupPointActivity;
import com.garrinia.features.purchase.pickuppoint.ChoosePickupPointActivityMembersInjector;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.AnalyticsFactory;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements the four AddressComponent injection methods; one instance serves every activity
 * injected through it, sharing the providers made in initialize.
 */
public final class DaggerAddressComponent implements AddressComponent {
    /**
     * Parent component read by every provider and helper below; set once in the constructor and
     * never replaced.
     */
    public final MemberComponent memberComponent;

    public final DaggerAddressComponent addressComponent = this;

    /**
     * The provider fields stay null until initialize runs, which the constructor does before
     * returning, so they are set by the time any outside caller sees the instance.
     */
    public Provider<Retrofit> retrofitProvider;

    public Provider<CitiesService> citiesServiceProvider;

    public Provider<TaxCodeService> taxCodeServiceProvider;

    public Provider<Integer> pageSizeProvider;

    public Provider<DeliveryAddressViewModel> deliveryViewModelProvider;

    public Provider<CartRepository2> cartServiceProvider;

    public Provider<CartSessionManager> dataSourceProvider;

    public Provider<CartAddressViewModel> cartAddressViewModelProvider;

    public Provider<MemberAddressDataSource> cartDataSourceProvider;

    public Provider<MemberAddressService> memberAddressServiceProvider;

    public Provider<MemberAddressViewModel> memberAddressViewModelProvider;

    /**
     * Assigns memberComponent before calling initialize, though initialize works from its
     * parameter; when reached through the builder, a null component has already been rejected.
     */
    public DaggerAddressComponent(
            MemberComponent memberComponentParam) {
        this.memberComponent = memberComponentParam;
        initialize(memberComponentParam);
    }

    /**
     * Entry point for callers: set memberComponent on the returned builder, then call build.
     */
    public static AddressComponent.Builder builder() {
        return new AddressComponentBuilder();
    }

    /**
     * Builds a CitiesService straight from the parent's Retrofit client on each call, without
     * going through citiesServiceProvider; a null client makes checkNotNullFromComponent throw
     * NullPointerException.
     */
    public final CitiesService citiesService() {
        return CitiesServiceFactory.provideCitiesService(Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient()));
    }

    /**
     * Returns a new HelpIntentBuilder over the parent's router each time, so each injected
     * activity gets its own.
     */
    public final HelpIntentBuilder intentBuilder() {
        return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    public final void initialize(final MemberComponent memberComponentParam) {
        // Order matters here: create and the provider constructors copy the reference they are
        // given, so retrofitProvider must exist before the two service factories, and every input
        // provider before the view-model factory that takes it. Swapping lines would store null
        // and fail later on get().
        this.retrofitProvider = new RetrofitProvider(memberComponentParam);
        this.citiesServiceProvider = CitiesServiceFactory.create(retrofitProvider);
        this.taxCodeServiceProvider = TaxCodeServiceFactory.create(retrofitProvider);
        // PageSizeProvider reads getSchedulerVersion from the parent, and that value becomes the
        // delivery view model's page size.
        this.pageSizeProvider = new PageSizeProvider(memberComponentParam);
        // AnalyticsFactory.getInstance() fills the crash reporter slot, so the delivery view
        // model's reporter comes from there rather than from a new CrashReporter as in the inject
        // helpers.
        this.deliveryViewModelProvider = DeliveryViewModelFactory.create(citiesServiceProvider, taxCodeServiceProvider, pageSizeProvider, AnalyticsFactory.getInstance());
        this.cartServiceProvider = new CartServiceProvider(memberComponentParam);
        this.dataSourceProvider = new DataSourceProvider(memberComponentParam);
        // The cart session manager reaches the cart address view model through DataSourceProvider,
        // which calls getMemberStorage, the same parent method that fills the drawer data source.
        this.cartAddressViewModelProvider = CartAddressViewModelFactory.create(cartServiceProvider, dataSourceProvider);
        this.cartDataSourceProvider = new CartDataSourceProvider(memberComponentParam);
        this.memberAddressServiceProvider = new MemberAddressServiceProvider(memberComponentParam);
        // The member address view model takes the parent's local store and address service through
        // the two providers made just before.
        this.memberAddressViewModelProvider = MemberAddressViewModelFactory.create(cartDataSourceProvider, memberAddressServiceProvider);
    }

    @Override
    public void injectAddressActivity(AddressActivity addressActivity) {
        injectAddressActivity2(addressActivity);
    }

    @Override
    public void injectChoosePickupPointActivity(ChoosePickupPointActivity choosePickupPointActivity) {
        injectChoosePickupPointActivity2(choosePickupPointActivity);
    }

    @Override
    public void injectMemberAddressActivity(MemberAddressActivity memberAddressActivity) {
        injectMemberAddressActivity2(memberAddressActivity);
    }

    @Override
    public void injectCartAddressActivity(CartAddressActivity cartAddressActivity) {
        injectCartAddressActivity2(cartAddressActivity);
    }

    /**
     * Built anew for each injection from the parent's context and locale, then given to the drawer
     * as its repository.
     */
    public final RegistrationInfoDataSource addressDataSource() {
        return new RegistrationInfoDataSource(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions
                .checkNotNullFromComponent(memberComponent.getLocale()));
    }

    /**
     * Each call wraps the shared provider in a new ViewModelFactory; the provider makes a new view
     * model on every get().
     */
    public final ViewModelFactory<DeliveryAddressViewModel> deliveryViewModelFactory() {
        return new ViewModelFactory<DeliveryAddressViewModel>(deliveryViewModelProvider);
    }

    public final ViewModelFactory<CartAddressViewModel> cartAddressViewModelFactory() {
        return new ViewModelFactory<CartAddressViewModel>(cartAddressViewModelProvider);
    }

    public final ViewModelFactory<MemberAddressViewModel> memberAddressViewModelFactory() {
        return new ViewModelFactory<MemberAddressViewModel>(memberAddressViewModelProvider);
    }

    /**
     * Field order follows the class chain: drawer fields first, then toolbar fields, then the
     * address screen's own. A null from the parent throws NullPointerException at the first
     * failing line and leaves the later fields unset.
     */
    public final AddressActivity injectAddressActivity2(AddressActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, addressDataSource());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
        // A fresh CrashReporter is created per injection rather than shared.
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
        // intentBuilder and postSalesIntentBuilder each build a new object over the parent's
        // router for this call.
        DrawerActivityMembersInjector.injectIntentBuilder(instance, intentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, postSalesIntentBuilder());

        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));

        // Address screens get a factory for DeliveryAddressViewModel plus the parent's cache
        // source.
        AddressActivityMembersInjector.injectViewModelFactory(instance, deliveryViewModelFactory());
        AddressActivityMembersInjector.injectCartDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()));
        // A new LauncherErrorHandler is made for each injection.
        AddressActivityMembersInjector.injectGeneralErrorDialogHandler(instance, new LauncherErrorHandler());

        return instance;
    }

    /**
     * Performs every step of injectAddressActivity2 in the same order, then also sets the cart
     * address view-model factory; a change to one copy has to be made in the other too.
     */
    public final CartAddressActivity injectCartAddressActivity2(CartAddressActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, addressDataSource());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, intentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, postSalesIntentBuilder());

        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));

        AddressActivityMembersInjector.injectViewModelFactory(instance, deliveryViewModelFactory());
        AddressActivityMembersInjector.injectCartDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()));
        AddressActivityMembersInjector.injectGeneralErrorDialogHandler(instance, new LauncherErrorHandler());

        // Runs last, after the delivery view-model factory, so the cart screen ends up holding
        // both factories.
        CartAddressActivity_MembersInjector.injectViewModel(instance, cartAddressViewModelFactory());

        return instance;
    }

    /**
     * Shares the drawer and toolbar steps but skips the address fields; it gets the parent's cache
     * source and a cities service instead.
     */
    public final ChoosePickupPointActivity injectChoosePickupPointActivity2(
            ChoosePickupPointActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, addressDataSource());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, intentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, postSalesIntentBuilder());

        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));

        ChoosePickupPointActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()));
        // Obtained through citiesService(), which reads the Retrofit client directly and does not
        // use citiesServiceProvider.
        ChoosePickupPointActivityMembersInjector.injectCitiesService(instance, citiesService());

        return instance;
    }

    /**
     * Same steps as the address activity, followed by the member address view-model factory.
     */
    public final MemberAddressActivity injectMemberAddressActivity2(MemberAddressActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, addressDataSource());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, intentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, postSalesIntentBuilder());

        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));

        AddressActivityMembersInjector.injectViewModelFactory(instance, deliveryViewModelFactory());
        AddressActivityMembersInjector.injectCartDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource()));
        AddressActivityMembersInjector.injectGeneralErrorDialogHandler(instance, new LauncherErrorHandler());

        MemberAddressActivity_MembersInjector.injectViewModel(instance, memberAddressViewModelFactory());

        return instance;
    }

    /**
     * Like intentBuilder, returns a new builder over the parent's router on every call.
     */
    public final OrdersIntentBuilder postSalesIntentBuilder() {
        return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    }

    /**
     * Builder that needs exactly one input; it holds the parent until build passes it to the
     * constructor.
     */
    public static final class AddressComponentBuilder implements AddressComponent.Builder {
        public MemberComponent memberComponent;

        public AddressComponentBuilder() {
        }

        @Override
        public AddressComponentBuilder memberComponent(MemberComponent memberComponent) {
            // A null argument throws NullPointerException here instead of later in build.
            this.memberComponent = Preconditions.checkNotNull(memberComponent);
            return this;
        }

        @Override
        public AddressComponent build() {
            // Throws IllegalStateException when memberComponent was never set, naming
            // MemberComponent in the message.
            Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
            return new DaggerAddressComponent(memberComponent);
        }
    }

    /**
     * This and the other nested providers keep the parent and call its getter on every get(),
     * caching nothing, so results follow whatever the parent returns each time.
     */
    public static final class PageSizeProvider implements Provider<Integer> {
        public final MemberComponent memberComponent;

        public PageSizeProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Integer get() {
            // Unlike the other providers, this one applies no null check to the parent's value.
            return memberComponent.getSchedulerVersion();
        }
    }

    /**
     * Yields the parent's cart repository with a null check, feeding the cart address view model.
     */
    public static final class CartServiceProvider implements Provider<CartRepository2> {
        public final MemberComponent memberComponent;

        public CartServiceProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public CartRepository2 get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getCartRepository());
        }
    }

    /**
     * Yields the parent's member address service for the member address view model.
     */
    public static final class MemberAddressServiceProvider implements Provider<MemberAddressService> {
        public final MemberComponent memberComponent;

        public MemberAddressServiceProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public MemberAddressService get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getMemberAddressService());
        }
    }

    /**
     * Yields getMemberLocalStore, which feeds the member address view model.
     */
    public static final class CartDataSourceProvider implements Provider<MemberAddressDataSource> {
        public final MemberComponent memberComponent;

        public CartDataSourceProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public MemberAddressDataSource get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getMemberLocalStore());
        }
    }

    /**
     * Yields getMemberStorage, which feeds the cart address view model as its CartSessionManager.
     */
    public static final class DataSourceProvider implements Provider<CartSessionManager> {
        public final MemberComponent memberComponent;

        public DataSourceProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public CartSessionManager get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage());
        }
    }

    /**
     * Shared by both service factories; each get() reads the parent's Retrofit client again.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final MemberComponent memberComponent;

        public RetrofitProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient());
        }
    }
}

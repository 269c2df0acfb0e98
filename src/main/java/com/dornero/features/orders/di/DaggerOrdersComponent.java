/*
 * Wires the orders feature's five screens to their dependencies, most of which come from a
 * MemberComponent. The calls builder, setMemberComponent and build must run in that order. The
 * constructor then runs initialize once, which links provider chains for the order detail, web
 * view and past order view models. Each inject method fills a screen's fields through static
 * injector helpers. On every call it builds new helper objects, such as intent builders, analytics
 * and data sources, while fetching shared ones from MemberComponent. The nested providers hold
 * only the MemberComponent and read it again on each get, so nothing taken from it is cached here.
 */
package com.dornero.features.orders.di;

import android.content.Context;

import com.dornero.features.orders.OrdersActivity;
import com.dornero.features.orders.OrdersActivityMembersInjector;
import com.dornero.features.orders.detail.OrderDetailAnalytics;
import com.dornero.features.orders.detail.OrderDetailFragment;
import com.dornero.features.orders.detail.OrderDetailFragmentMembersInjector;
import com.dornero.features.orders.detail.OrderDetailTrackingFactory;
import com.dornero.features.orders.detail.ReturnProductTracker;
import com.dornero.features.orders.detail.OrderDetailViewModel;
import com.dornero.features.orders.detail.OrderDetailViewModelFactory;
import com.dornero.features.orders.detail.pastorders.PastOrderDetailViewModel;
import com.dornero.features.orders.detail.pastorders.PastOrderFragment;
import com.dornero.features.orders.detail.pastorders.PastOrderFragmentMembersInjector;
import com.dornero.features.orders.detail.pastorders.PastOrderRetrofitService;
import com.dornero.features.orders.detail.pastorders.PastOrderViewModelFactory;
import com.dornero.features.orders.detail.webview.OrderDetailWebViewActivity;
import com.dornero.features.orders.detail.webview.OrderDetailWebViewActivityMembersInjector;
import com.dornero.features.orders.detail.webview.OrderDetailWebViewModel;
import com.dornero.features.orders.detail.webview.OrderDetailWebViewModelFactory;
import com.dornero.features.orders.detail.webview.returnsrevamp.ReturnsRevampFeatureFactory;
import com.dornero.features.orders.historic.OrdersListFragment;
import com.dornero.features.orders.historic.OrdersListFragment_MembersInjector;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerOrdersComponent implements OrdersComponent {
    /**
     * Built once in initialize; each OrderDetailFragment injection wraps it in a new
     * ViewModelFactory, so all such fragments share this provider.
     */
    private Provider<OrderDetailViewModel> detailViewModelProvider;

    /**
     * Source of the shared dependencies; its getters are called from the inject methods and from
     * the nested providers' get.
     */
    private final MemberComponent memberComponent;

    /**
     * An IntegerProvider that reads getSchedulerVersion on each get; it supplies the int that
     * OrderDetailWebViewModel receives.
     */
    private Provider<Integer> requestCodeProvider;

    /**
     * Assigned inside the argument of the OrderDetailTrackingFactory call in initialize, and read
     * only there.
     */
    private Provider<Context> contextProvider;

    /**
     * Built from contextProvider by OrderDetailTrackingFactory; its only reader is the web view
     * model factory.
     */
    private Provider<ReturnProductTracker> detailFactoryProvider;

    private Provider<OrderDetailWebViewModel> webViewViewModelProvider;

    /**
     * Reads getRetrofitClient on each get; this is the first link of the past-order service chain.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Wraps PastOrderRetrofitServiceFactory, so each get builds a new service from a fresh
     * Retrofit lookup.
     */
    private Provider<PastOrderRetrofitService> pastOrderServiceProvider;

    /**
     * Last link of the past-order chain; each PastOrderFragment injection wraps it in a new
     * ViewModelFactory.
     */
    private Provider<PastOrderDetailViewModel> pastOrderViewModelProvider;

    private final DaggerOrdersComponent self;

    /**
     * Shared by the order detail and past order view model factories. It is assigned as a side
     * effect of the first call in initialize, which must stay ahead of the
     * PastOrderViewModelFactory call or that call would receive null.
     */
    private Provider<SchedulersProvider> schedulersProviderSource;

    /**
     * Reachable only through the builder; it stores the MemberComponent for the inject helpers,
     * then builds every provider chain once.
     */
    private DaggerOrdersComponent(OrdersNetworkModule ordersNetworkModuleParam,
        MemberComponent memberComponentParam) {
        self = this;
        this.memberComponent = memberComponentParam;
        initialize(ordersNetworkModuleParam, memberComponentParam);
    }

    /**
     * Each call returns a new builder with no MemberComponent set.
     */
    public static Builder builder() {
        return new DaggerOrdersComponentBuilder();
    }

    /**
     * Preconditions.checkNotNullFromComponent throws NullPointerException if a MemberComponent
     * getter returns null, so a missing dependency fails during injection. This helper builds a
     * new CartOperationChecker over the cache source for each OrdersListFragment.
     */
    private CartOperationChecker createOrdersDataSource() {
        return new CartOperationChecker(
                Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
    }

    /**
     * Builds a new HelpIntentBuilder over the router on each call. Four of the five inject methods
     * use it (all but the past order one), and each gets its own instance.
     */
    private HelpIntentBuilder createIntentBuilder() {
        return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    /**
     * Runs once from the constructor and only links providers together. The nested providers just
     * store memberComponentParam, so none of their MemberComponent getters run here. The raw
     * Provider casts below are why the unchecked and rawtypes warnings are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final OrdersNetworkModule ordersNetworkModuleParam,
        final MemberComponent memberComponentParam) {
        // The assignment inside the argument both stores SchedulersProviderProvider in
        // schedulersProviderSource and hands it to OrderDetailViewModelFactory; the past order
        // factory below reuses that same instance.
        this.detailViewModelProvider = OrderDetailViewModelFactory.create(
                DaggerOrdersComponent.this.schedulersProviderSource = new SchedulersProviderProvider(
                        memberComponentParam));
        this.requestCodeProvider = new IntegerProvider(memberComponentParam);
        // Same pattern: contextProvider is stored and passed on in one expression.
        this.detailFactoryProvider =
                OrderDetailTrackingFactory.create(DaggerOrdersComponent.this.contextProvider =
                        new ContextProvider(memberComponentParam));
        // The implementation factories are handed over as providers of their interfaces
        this.webViewViewModelProvider = OrderDetailWebViewModelFactory.create(requestCodeProvider,
                (Provider) detailFactoryProvider,
                (Provider) ReturnsRevampFeatureFactory.create());
        // Past-order chain: the Retrofit client from MemberComponent, then the service built by
        // the builder's OrdersNetworkModule, then the view model with the shared schedulers
        // provider. None of the factories along it caches a result.
        this.retrofitProvider = new RetrofitServiceProvider(memberComponentParam);
        this.pastOrderServiceProvider =
                PastOrderRetrofitServiceFactory.create(ordersNetworkModuleParam,
                retrofitProvider);
        this.pastOrderViewModelProvider =
                PastOrderViewModelFactory.create(pastOrderServiceProvider,
                schedulersProviderSource);
    }

    /**
     * Each of these helpers wraps a long-lived provider in a new ViewModelFactory per injected
     * screen; the provider is shared, the wrapper is not.
     */
    private ViewModelFactory<OrderDetailViewModel> createDetailViewModelHolder() {
        return new ViewModelFactory<>(detailViewModelProvider);
    }

    private ViewModelFactory<PastOrderDetailViewModel> createPastOrderViewModelHolder() {
        return new ViewModelFactory<>(pastOrderViewModelProvider);
    }

    private ViewModelFactory<OrderDetailWebViewModel> createWebViewViewModelHolder() {
        return new ViewModelFactory<>(webViewViewModelProvider);
    }

    /**
     * Builds a new RegistrationInfoDataSource from context and locale for each activity; both
     * activities inject it as their repository.
     */
    private RegistrationInfoDataSource createProductDataSource() {
        return new RegistrationInfoDataSource(
                Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()),
                Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
    }

    /**
     * Builds a new TrackingUrlBuilder from the context; only the web view activity receives one.
     */
    private TrackingUrlBuilder createTrackingLogger() {
        return new TrackingUrlBuilder(
                Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()));
    }

    /**
     * Builds a new OrderDetailAnalytics from context and locale per call; the web view activity
     * and the past order fragment each get their own.
     */
    private OrderDetailAnalytics createOrderDetailManager() {
        return new OrderDetailAnalytics(
                Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()),
                Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
    }

    /**
     * Builds a new OrdersIntentBuilder over the router; both activities receive one as their
     * post-sales intent builder.
     */
    private OrdersIntentBuilder createPostSalesIntentBuilder() {
        return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    /**
     * Each public inject method forwards to a private helper that fills the object's fields in
     * place; the helper's return value is ignored.
     */
    @Override
    public void injectOrderDetailWebViewActivity(
            OrderDetailWebViewActivity orderDetailWebViewActivity) {
        injectOrderDetailWebViewActivityMembers(orderDetailWebViewActivity) ;
    }

    @Override
    public void injectOrdersListFragment(OrdersListFragment ordersListFragment) {
        injectOrdersListFragmentMembers(ordersListFragment) ;
    }

    @Override
    public void injectPastOrderFragment(PastOrderFragment pastOrderFragment) {
        injectPastOrderFragmentMembers(pastOrderFragment) ;
    }

    @Override
    public void injectOrdersActivity(OrdersActivity ordersActivity) {
        injectOrdersActivityMembers(ordersActivity) ;
    }

    @Override
    public void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment) {
        injectOrderDetailFragmentMembers(orderDetailFragment) ;
    }

    /**
     * Fills three fields: a new view model factory, a new HelpIntentBuilder and the shared router.
     */
    private OrderDetailFragment injectOrderDetailFragmentMembers(
            OrderDetailFragment instance) {
        OrderDetailFragmentMembersInjector.injectViewModel(instance,
                createDetailViewModelHolder());
        OrderDetailFragmentMembersInjector.injectIntentBuilder(instance,
                createIntentBuilder());
        OrderDetailFragmentMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getRouter()));
        return instance;
    }

    /**
     * Fills the drawer base fields first, then the toolbar base fields, then the activity's own
     * four. The first fourteen calls match injectOrdersActivityMembers call for call, so a change
     * to the base screens needs the same edit in both.
     */
    private OrderDetailWebViewActivity injectOrderDetailWebViewActivityMembers(
            OrderDetailWebViewActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createProductDataSource());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getLocale()));
        // A new CrashReporter per activity, not one taken from MemberComponent.
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getRouter()));
        // injectIntentFactory receives MemberComponent's intent builder, while the next call
        // injects a new HelpIntentBuilder.
        DrawerActivityMembersInjector.injectIntentFactory(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance,
                createIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance,
                createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getCartToolbarDelegate()));
        // Activity-specific fields: a new view model factory, the shared secure URL provider, and
        // new tracking and analytics objects.
        OrderDetailWebViewActivityMembersInjector.setViewModelHolder(instance,
                createWebViewViewModelHolder());
        OrderDetailWebViewActivityMembersInjector.setSecureUrlProvider(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getSecureUrlProvider()));
        OrderDetailWebViewActivityMembersInjector.setTrackingLogger(instance,
                createTrackingLogger());
        OrderDetailWebViewActivityMembersInjector.setOrderDetailManager(instance, createOrderDetailManager());
        return instance;
    }

    /**
     * Same drawer and toolbar injection as the web view activity, plus the locale settings field.
     */
    private OrdersActivity injectOrdersActivityMembers(
            OrdersActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createProductDataSource());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance,
                createIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance,
                createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getCartToolbarDelegate()));
        // Calls getLocale a second time, this time for the locale settings field.
        OrdersActivityMembersInjector.injectLocaleSettings(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getLocale()));
        return instance;
    }

    /**
     * Fills eight fields. The data source, the LauncherErrorHandler and the help intent builder
     * are new per fragment; the others come from MemberComponent.
     */
    private OrdersListFragment injectOrdersListFragmentMembers(
            OrdersListFragment instance) {
        OrdersListFragment_MembersInjector.injectDataSource(instance, createOrdersDataSource());
        OrdersListFragment_MembersInjector.injectCart(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getCartRepository()));
        OrdersListFragment_MembersInjector.injectLauncher(instance, new LauncherErrorHandler());
        OrdersListFragment_MembersInjector.injectLocale(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getLocale()));
        // Passed without checkNotNullFromComponent, unlike the other memberComponent values here.
        OrdersListFragment_MembersInjector.injectCounter(instance,
                memberComponent.getSchedulerVersion());
        // injectRouter here is given MemberComponent's getIntentBuilder result, not getRouter.
        OrdersListFragment_MembersInjector.injectRouter(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getIntentBuilder()));
        OrdersListFragment_MembersInjector.injectIntentBuilder(instance,
                createIntentBuilder());
        OrdersListFragment_MembersInjector.injectAppComponent(instance,
                Preconditions.checkNotNullFromComponent(
                        this.memberComponent.getAppInfo()));
        return instance;
    }

    /**
     * Fills five fields. The view model factory, LauncherErrorHandler and OrderDetailAnalytics are
     * new per fragment, while the router and locale come from MemberComponent.
     */
    private PastOrderFragment injectPastOrderFragmentMembers(PastOrderFragment instance) {
        PastOrderFragmentMembersInjector.setViewModelHolder(instance, createPastOrderViewModelHolder());
        PastOrderFragmentMembersInjector.setLauncherNavigator(instance, new LauncherErrorHandler());
        PastOrderFragmentMembersInjector.setRouter(instance,
                Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        PastOrderFragmentMembersInjector.setLocaleManager(instance,
                Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        PastOrderFragmentMembersInjector.setOrderDetailManager(instance, createOrderDetailManager());
        return instance;
    }

    /**
     * Holds the MemberComponent until build. Each build creates a new OrdersNetworkModule and a
     * new component, so two builds give two independent graphs.
     */
    private static final class DaggerOrdersComponentBuilder implements Builder {
        private MemberComponent memberComponent;

        @Override
        public OrdersComponent build() {
            // Throws IllegalStateException if setMemberComponent was never called.
            Preconditions.checkBuilderRequirement(this.memberComponent, MemberComponent.class);
            return new DaggerOrdersComponent(new OrdersNetworkModule(), memberComponent);
        }

        /**
         * A null argument throws before the field is touched, so any component set earlier is
         * kept; it returns this for chaining.
         */
        @Override
        public DaggerOrdersComponentBuilder setMemberComponent(
                MemberComponent memberComponentParam) {
            // checkNotNull is applied to the argument before it is stored.
            this.memberComponent = Preconditions.checkNotNull(memberComponentParam);
            return this;
        }
    }

    /**
     * Reads getContext on every get without caching and throws NullPointerException on a null
     * result.
     */
    private static final class ContextProvider implements Provider<Context> {
        private final MemberComponent memberComponent;

        ContextProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
        }
    }

    /**
     * Same pattern for getRetrofitClient; this provider is the root of the past-order service
     * chain.
     */
    private static final class RetrofitServiceProvider implements Provider<Retrofit> {
        private final MemberComponent memberComponent;

        RetrofitServiceProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient());
        }
    }

    /**
     * Same pattern for getSchedulers; one instance serves both the order detail and the past order
     * view models.
     */
    private static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
        private final MemberComponent memberComponent;

        SchedulersProviderProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
        }
    }

    /**
     * Unlike the other three providers, get passes the getSchedulerVersion result through with no
     * null check.
     */
    private static final class IntegerProvider implements Provider<Integer> {
        private final MemberComponent memberComponent;

        IntegerProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Integer get() {
            return memberComponent.getSchedulerVersion();
        }
    }
}

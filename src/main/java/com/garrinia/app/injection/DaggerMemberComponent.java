/*
 * Assembles the member-level object graph: the constructor keeps the parent ApplicationComponent
 * and runs initialize, which assigns each Provider field in dependency order. Interface methods
 * then read those providers, forward to the parent (mostly behind a null check), or build new
 * objects on every call. Providers wrapped in DoubleCheck.provider keep their first result for the
 * life of this instance, so the cart interactors, cart repository, member cache and premium-member
 * chain are shared. Network access follows two paths: provider fields that feed cached bindings,
 * and getters such as getRetrofit that run the client factory methods again on every call.
 * Member-injection methods fill activities, fragments and callbacks through their injector
 * helpers.
 */
package com.garrinia.app.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.google.common.collect.ImmutableMap;
import com.dornero.cart.database.CartDataBase;
import com.dornero.cart.database.CartDataBaseFactory;
import com.dornero.cart.database.CartInteractionDaoFactory;
import com.dornero.cart.database.dao.CartInteractionDao;
import com.dornero.cart.events.CartExpiryTooltips;
import com.dornero.cart.events.CartTrackingFactory;
import com.dornero.cart.interaction.data.CartInteractionRepositoryImpl;
import com.dornero.cart.interaction.data.CartInteractionRepositoryImplFactory;
import com.dornero.cart.interaction.data.InteractionDataFactory;
import com.dornero.cart.interaction.data.InteractionFactory;
import com.dornero.cart.interaction.data.cache.CartInteractionCache;
import com.dornero.cart.interaction.data.cache.CartInteractionCacheFactory;
import com.dornero.cart.interaction.data.cache.CartInteractionCacheImpl;
import com.dornero.cart.interaction.data.remote.CartInteractionRemote;
import com.dornero.cart.interaction.data.remote.CartInteractionRemoteImpl;
import com.dornero.cart.interaction.data.remote.CartRemoteSourceFactory;
import com.dornero.cart.interaction.data.remote.CartService;
import com.dornero.cart.interaction.data.remote.RemoteHelperFactory;
import com.dornero.cart.interaction.delegate.notification.CartNotificationManager;
import com.dornero.cart.interaction.delegate.notification.CartNotificationManagerFactory;
import com.dornero.cart.interaction.di.CartServiceFactory;
import com.dornero.cart.interaction.di.FrozenCartEventsTrackerFactory;
import com.dornero.cart.interaction.domain.AddItemsToCartInteractor;
import com.dornero.cart.interaction.domain.AddItemsToCartInteractorFactory;
import com.dornero.cart.interaction.domain.AddItemsToCartInteractorImpl;
import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.ClearCartInteractor;
import com.dornero.cart.interaction.domain.ClearCartInteractorFactory;
import com.dornero.cart.interaction.domain.ClearCartInteractorImpl;
import com.dornero.cart.interaction.domain.GetCartInteractor;
import com.dornero.cart.interaction.domain.GetCartInteractorFactory;
import com.dornero.cart.interaction.domain.GetCartInteractorImpl;
import com.dornero.cart.interaction.domain.RefreshCartInteractorFactory;
import com.dornero.cart.interaction.domain.RefreshCartInteractorImpl;
import com.dornero.cart.interaction.domain.ResetCartInteractor;
import com.dornero.cart.interaction.domain.ResetCartInteractorFactory;
import com.dornero.cart.interaction.domain.ResetCartInteractorImpl;
import com.dornero.cart.interaction.domain.UnlockCartInteractor;
import com.dornero.cart.interaction.domain.UnlockCartInteractorFactory;
import com.dornero.cart.interaction.domain.UnlockCartInteractorImpl;
import com.dornero.cart.interaction.domain.UpdateCartInteractor;
import com.dornero.cart.interaction.domain.UpdateCartInteractorFactory;
import com.dornero.cart.interaction.domain.UpdateCartInteractorImpl;
import com.dornero.cart.interaction.domain.repository.CartInteractionRepository;
import com.dornero.cart.interaction.tracker.FrozenCartEventsTracker;
import com.dornero.cart.interaction.tracker.FrozenCartTracker;
import com.dornero.cart.interaction.worker.CartRefreshWorker;
import com.dornero.cart.interaction.worker.CartRefreshWorker_CartRefreshWorkerFactory_Factory;
import com.dornero.cart.interaction.worker.ChildWorkerFactory;
import com.dornero.cart.interaction.worker.MapWorkerFactory;
import com.dornero.orderpipe.remote.di.ApiServiceFactory;
import com.dornero.orderpipe.remote.di.ApiServiceModule;
import com.dornero.vpcore.app.App;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.AppLifecycleObserver;
import com.garrinia.app.config.AppConfig;
import com.garrinia.app.injection.operations.CatalogDataRetrofitServiceFactory;
import com.garrinia.app.injection.operations.MarketplaceRetrofitServiceFactory;
import com.garrinia.app.injection.operations.OperationServiceFactory;
import com.garrinia.app.injection.operations.OperationStringFactory;
import com.garrinia.authentication.ConnectivityCodes;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.authentication.MemberValidationStore;
import com.garrinia.authentication.di.AuthOkHttpClientFactory;
import com.garrinia.authentication.di.AuthRetrofitFactory;
import com.garrinia.authentication.di.OkHttpClientInterceptorFactory;
import com.garrinia.authentication.di.RetrofitBaseUrlFactory;
import com.garrinia.authentication.di.RetrofitEndpointFactory;
import com.garrinia.business.operations.CancelCartFlow;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.business.operations.pre.enter.operation.PreEnterOperationsActivity;
import com.garrinia.business.operations.pre.enter.operation.PreEnterOperationsActivityMembersInjector;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.config.theme.ThemeSettings;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartDataStore;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.DataSourceFactory;
import com.garrinia.datasource.MemberAddressDataSource;
import com.garrinia.datasource.OperationDataSource;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.datasource.StoreDataSourceFactory;
import com.garrinia.datasource.config.MarketplaceConfig;
import com.garrinia.datasource.config.PersonalizationConfig;
import com.garrinia.features.alerts.AlertsRepository;
import com.garrinia.features.alerts.AlertsService;
import com.garrinia.features.alerts.AlertsServiceFactory;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.features.cart.CartAddressServiceFactory;
import com.garrinia.features.cart.CartModificationServiceFactory;
import com.garrinia.features.cart.CartProvidingService;
import com.garrinia.features.cart.CartProvidingServiceFactory;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.cart.CartRepositoryFactory;
import com.garrinia.features.cart.MemberAddressServiceFactory;
import com.garrinia.features.catalog.ClassicCatalogListFragment;
import com.garrinia.features.catalog.ClassicCatalogListFragmentMembersInjector;
import com.garrinia.features.catalog.ProductCatalogListFragmentMembersInjector;
import com.garrinia.features.catalog.adapter.InsertPositionCalculator;
import com.garrinia.features.catalog.adapter.ProductSpanProvider;
import com.garrinia.features.catalog.marketinginsert.MarketingInsertMapper;
import com.garrinia.features.catalog.marketinginsert.MarketingInsertRepository;
import com.garrinia.features.gdpr.personalization.PersonalizationDataFactory;
import com.garrinia.features.gdpr.personalization.PersonalizationRepository;
import com.garrinia.features.gdpr.personalization.PersonalizationServiceFactory;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningEvaluator;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningPresenter;
import com.garrinia.features.gdpr.personalization.permission.PersonalizationPermissionFragment;
import com.garrinia.features.gdpr.personalization.permission.PersonalizationPermissionFragmentMembersInjector;
import com.garrinia.features.gdpr.personalization.permission.PersonalizationPermissionPresenter;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.partners.CacheModificationPreferences;
import com.garrinia.features.partners.GsonFactory;
import com.garrinia.features.partners.PartnersCache;
import com.garrinia.features.partners.PartnersPreferencesStoreFactory;
import com.garrinia.features.partners.PartnersRepository;
import com.garrinia.features.partners.PartnersRepositoryFactory;
import com.garrinia.features.partners.PartnersSettingsService;
import com.garrinia.features.partners.PartnersSettingsServiceFactory;
import com.garrinia.features.partners.PartnersSettingsUseCaseFactory;
import com.garrinia.features.partners.SharedPreferencesFactory;
import com.garrinia.features.partners.time.CacheFreshnessChecker;
import com.garrinia.features.partners.time.PreferencesTimeProvider;
import com.garrinia.features.partners.time.SystemTimeProviderFactory;
import com.garrinia.features.partners.time.TimeCoordinatorFactory;
import com.garrinia.features.partners.time.TimeSourceFactory;
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractor;
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractorFactory;
import com.garrinia.features.premium.member.interactor.PremiumMemberInformationInteractorImpl;
import com.garrinia.features.premium.member.remote.PremiumMemberInformationRemoteStore;
import com.garrinia.features.premium.member.remote.PremiumMemberInformationRemoteStoreFactory;
import com.garrinia.features.premium.member.remote.PremiumMemberInformationRemoteStoreImpl;
import com.garrinia.features.premium.member.remote.mapper.PremiumMemberFragmentMapperFactory;
import com.garrinia.features.premium.member.repository.PremiumMemberInformationRepository;
import com.garrinia.features.premium.member.repository.PremiumMemberInformationRepositoryFactory;
import com.garrinia.features.premium.member.repository.PremiumMemberInformationRepositoryImpl;
import com.garrinia.features.purchase.network.service.CartAddressService;
import com.garrinia.features.purchase.network.service.MemberAddressService;
import com.garrinia.features.shared.webview.AbstractWebViewActivity;
import com.garrinia.features.shared.webview.WebViewActivityMembersInjector;
import com.garrinia.features.shared.webview.WebViewFragment;
import com.garrinia.features.shared.webview.WebViewFragmentMembersInjector;
import com.garrinia.features.userengagement.rating.RatingBottomSheet;
import com.garrinia.features.userengagement.rating.RatingBottomSheetMembersInjector;
import com.garrinia.features.userengagement.rating.RatingPresenter;
import com.garrinia.features.userengagement.rating.RatingSender;
import com.garrinia.features.userengagement.rating.RatingServiceFactory;
import com.garrinia.graphql.ApolloClientFactory2;
import com.garrinia.graphql.DateAdapterFactory;
import com.garrinia.graphql.DateFormatFactory;
import com.garrinia.graphql.DoubleAdapterFactory;
import com.garrinia.graphql.StringTransformFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.member.cache.MemberScopeCache;
import com.garrinia.member.cache.MemberScopeCacheFactory;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.HomeIntentFactory;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.router.intentbuilder.RouterIntentBuilderFactory;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.tracking.AdotInitializationTracker;
import com.garrinia.tracking.AdotPartnersInitializer;
import com.garrinia.tracking.PartnersTrackingFactory;
import com.garrinia.tracking.TrackingServiceFactory;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.viewmodel.managers.CartToolbarBaseDelegate;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;
import com.garrinia.vpcore.network.OriginInterceptor;
import com.garrinia.vpcore.network.RetryPolicyFactory;
import com.garrinia.vpcore.network.SiteIdInterceptor;
import com.garrinia.vpcore.tracking.AnalyticsFactory;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.vpcore.validation.DateLagStorage;
import com.garrinia.ws.SecureUrlProvider;
import com.garrinia.ws.callbacks.cart.CartModificationService;
import com.garrinia.ws.callbacks.operation.BaseEnterOperationCallbacks;
import com.garrinia.ws.callbacks.operation.BaseEnterOperationCallbacks_MembersInjector;
import com.garrinia.ws.service.CatalogDataRetrofitService;
import com.garrinia.ws.service.MarketplaceRetrofitService;
import com.garrinia.ws.service.MemberAddressRetrofitService;
import com.garrinia.ws.service.MemberSubscriptionsRetrofitService;
import com.garrinia.ws.service.OperationService;
import com.garrinia.ws.service.PersonalizationService;
import com.garrinia.ws.service.RatingService;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every provider field is public and mutable and stays null until initialize assigns it, so no
 * code may read one before the constructor has returned.
 */
public final class DaggerMemberComponent implements MemberComponent {
    /**
     * Cached database handle built from contextProvider; the DAO provider reads it, so the DAO and
     * everything above it share one database per component.
     */
    public Provider<CartDataBase> cartDataBaseProvider;

    /**
     * Cached DAO taken from the single cached database; the cache implementation binding is built
     * on it.
     */
    public Provider<CartInteractionDao> cartInteractionDaoProvider;

    /**
     * Concrete cache binding, used only to build cartInteractionCacheProvider, which caches it and
     * exposes it under the CartInteractionCache interface.
     */
    public Provider<CartInteractionCacheImpl> cartInteractionCacheFactoryProvider;

    public Provider<CartInteractionCache> cartInteractionCacheProvider;

    /**
     * Concrete repository binding, used only through cartInteractionRepositoryProvider, which
     * caches it under the interface type.
     */
    public Provider<CartInteractionRepositoryImpl> cartInteractionDataProvider;

    /**
     * The one shared cart interaction repository; each of the seven cart interactor bindings in
     * initialize (get, add items, refresh, reset, clear, update, unlock) is built from this cached
     * provider.
     */
    public Provider<CartInteractionRepository> cartInteractionRepositoryProvider;

    /**
     * Each interactor comes as a pair of fields: an uncached binding of the Impl class, and a
     * DoubleCheck-wrapped interface provider that the getters read.
     */
    public Provider<GetCartInteractorImpl> getCartInteractorFactoryProvider;

    public Provider<GetCartInteractor> getCartInteractorProvider;

    /**
     * Re-reads the Router from the ApplicationComponent on each get; its only consumer here is
     * intentBuilderProvider.
     */
    public Provider<Router> routerProvider;

    /**
     * Uncached intent builder binding over the Router, consumed only by the cart notification
     * manager binding.
     */
    public Provider<OrderPipeIntentBuilder> intentBuilderProvider;

    /**
     * Notification manager built from context and the intent builder; both the add-items and the
     * refresh interactors take it alongside the repository.
     */
    public Provider<CartNotificationManager> cartNotificationManagerProvider;

    public Provider<AddItemsToCartInteractorImpl> addItemsFactoryProvider;

    public Provider<AddItemsToCartInteractor> addItemsToCartInteractorProvider;

    public Provider<RefreshCartInteractorImpl> cartRefreshFactoryProvider;

    public Provider<CartRefreshInteractor> cartRefreshInteractorProvider;

    /**
     * The only value in childWorkerFactoryMap, stored under the CartRefreshWorker.class key.
     */
    public Provider<CartRefreshWorker.CartRefreshWorkerFactory> cartRefreshWorkerFactoryProvider;

    /**
     * Cached expiry-tooltip tracker built on AnalyticsFactory.getInstance(); getCartEvents and
     * every CartToolbarBaseDelegate receive this same instance.
     */
    public Provider<CartExpiryTooltips> cartEventsProvider;

    public Provider<ResetCartInteractorImpl> resetCartInteractorImplProvider;

    public Provider<ResetCartInteractor> resetCartInteractorProvider;

    public Provider<ClearCartInteractorImpl> clearCartFactoryProvider;

    public Provider<ClearCartInteractor> clearCartInteractorProvider;

    public Provider<UpdateCartInteractorImpl> updateCartFactoryProvider;

    public Provider<UpdateCartInteractor> updateCartInteractorProvider;

    public Provider<UnlockCartInteractorImpl> unlockCartFactoryProvider;

    public Provider<UnlockCartInteractor> unlockCartInteractorProvider;

    /**
     * First link of the partners chain, built on the authenticated Retrofit;
     * partnersRepositoryProvider combines it with the cache, freshness checker and preference
     * store.
     */
    public Provider<PartnersSettingsService> partnersSettingsServiceProvider;

    /**
     * Partners cache built from context and a Gson binding from GsonFactory.
     */
    public Provider<PartnersCache> partnersProvider;

    /**
     * SharedPreferences obtained from context; its only consumer is the partners preference store
     * binding.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<MarketplaceConfig> marketplaceConfigProvider;

    /**
     * Preference store over sharedPreferencesProvider; both the time source and the partners use
     * case read it.
     */
    public Provider<CacheModificationPreferences> partnersConfigProvider;

    public Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * Time source derived from the partners preference store and paired with the system clock in
     * partnersTimeCheckerProvider.
     */
    public Provider<PreferencesTimeProvider> partnersTimeProvider;

    public Provider<PersonalizationConfig> personalizationConfigProvider;

    /**
     * Combines SystemTimeProviderFactory's clock with the stored time source; the partners use
     * case takes it as its freshness check.
     */
    public Provider<CacheFreshnessChecker> partnersTimeCheckerProvider;

    /**
     * Cached evaluator built from the app lifecycle observer, the DataSourceFactory instance and
     * the cached personalization config; getDunningRepository and every dunning presenter share
     * it.
     */
    public Provider<PersonalizationDunningEvaluator> dunningProvider;

    /**
     * Partners use case built from the settings service, cache, freshness checker and preference
     * store; trackingEventsProvider is its only consumer here.
     */
    public Provider<PartnersRepository> partnersRepositoryProvider;

    /**
     * Cached CartDataStore from CartModule; the session manager and cart data source bindings both
     * take it, so they work on the same store.
     */
    public Provider<CartDataStore> dataSourceProvider;

    public Provider<AdotInitializationTracker> trackingProvider;

    public Provider<Context> contextProvider;

    /**
     * Partners tracking binding from context, the partners use case and tracking; it is not
     * wrapped in DoubleCheck and is handed out as a Provider by getTrackerProvider.
     */
    public Provider<AdotPartnersInitializer> trackingEventsProvider;

    /**
     * Cached CartSessionManager; getMemberStorage, drawer activities, cancel-cart flows and
     * operation callbacks all receive this one instance.
     */
    public Provider<CartSessionManager> localCartModifierProvider;

    /**
     * Cached member-scope cache; the premium repository reads it and getMemberScopeCache returns
     * the same object.
     */
    public Provider<MemberScopeCache> memberScopeCacheProvider;

    /**
     * Re-reads the ApplicationComponent's Retrofit on each get; authRetrofitProvider pairs it with
     * the authenticated client.
     */
    public Provider<Retrofit> retrofitProvider;

    /**
     * Backed by ConfigStringProvider, which returns the ApplicationComponent's getApiKey value;
     * StringTransformFactory derives apiKeyProvider from it.
     */
    public Provider<String> baseUrlProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The string handed to the Apollo client factory, derived from baseUrlProvider.
     */
    public Provider<String> apiKeyProvider;

    /**
     * Boxes the ApplicationComponent's version code on each get; the RetryPolicyFactory binding is
     * built from it.
     */
    public Provider<Integer> integerProvider;

    /**
     * Apollo date adapter built on the DateFormat binding from DateFormatFactory; passed with
     * DoubleAdapterFactory's binding into the Apollo client.
     */
    public Provider<CustomTypeAdapter<Date>> customDateAdapterProvider;

    /**
     * Typed as SiteIdInterceptor but produced by RetryPolicyFactory from the version code; one of
     * the three inputs of the authenticated OkHttp client binding.
     */
    public Provider<SiteIdInterceptor> networkInterceptorProvider;

    /**
     * Apollo client on the authenticated OkHttp client; the premium member remote store is its
     * consumer here.
     */
    public Provider<ApolloClient> apolloClientProvider;

    /**
     * The ApplicationComponent's session manager under the MemberValidationStore type; the third
     * input of the authenticated client.
     */
    public Provider<MemberValidationStore> authenticationProvider;

    public Provider<PremiumMemberInformationRemoteStoreImpl> premiumRemoteFactoryProvider;

    /**
     * Authenticated client binding, not wrapped in DoubleCheck; authRetrofitProvider, apiRetrofit
     * and apolloClientProvider are all built on it.
     */
    public Provider<OkHttpClient> authOkHttpClientProvider;

    public Provider<PremiumMemberInformationRemoteStore> premiumRemoteStoreProvider;

    /**
     * Authenticated Retrofit binding behind the cart modification, cart address, partners settings
     * and personalization service bindings, and behind ratingService through a lazy.
     */
    public Provider<Retrofit> authRetrofitProvider;

    public Provider<PremiumMemberInformationRepositoryImpl> premiumRepositoryFactoryProvider;

    /**
     * Cached CartDataSource from CartModule, context and the cached store; the cart repository,
     * toolbar delegates, cancel-cart flows and operation callbacks share it.
     */
    public Provider<CartDataSource> cartDataSourceProvider;

    public Provider<PremiumMemberInformationRepository> premiumRepositoryProvider;

    public Provider<CartModificationService> cartModificationServiceProvider;

    public Provider<PremiumMemberInformationInteractorImpl> premiumInteractorFactoryProvider;

    public Provider<CartAddressService> cartAddressServiceProvider;

    public Provider<PremiumMemberInformationInteractor> premiumInteractorProvider;

    /**
     * Cached CartRepository2 returned by getCartRepository, built from context, the cached cart
     * data source and session manager, and the two cart service bindings.
     */
    public Provider<CartRepository2> cartProvidingStoreProvider;

    public Provider<PersonalizationService> personalizationServiceProvider;

    /**
     * Backed by ApiKeyProvider, whose get returns the ApplicationComponent's version name; it is
     * the string input of the api Retrofit binding.
     */
    public Provider<String> apiUrlProvider;

    public Provider<PersonalizationRepository> personalizationControllerProvider;

    /**
     * Retrofit used only to build the CartService binding, made from apiUrlProvider and the
     * authenticated client.
     */
    public Provider<Retrofit> apiRetrofit;

    public Provider<CartService> cartServiceProvider;

    /**
     * Re-reads the LocaleManager from the ApplicationComponent; both the cart remote source and
     * the cart interaction repository take it.
     */
    public Provider<LocaleManager> localeProvider;

    public Provider<CartInteractionRemoteImpl> cartRemoteFactoryProvider;

    public Provider<CartInteractionRemote> cartInteractionRemoteProvider;

    /**
     * Parent component; most getters forward to it through
     * Preconditions.checkNotNullFromComponent, which throws NullPointerException on a null result
     * rather than returning it.
     */
    public final ApplicationComponent applicationComponent;

    public final DaggerMemberComponent selfComponent = this;

    /**
     * CartModule is used only while initialize runs and is not stored; initialize reads the
     * parameter, not the field, so the field assignment order matters only to later getter calls.
     */
    public DaggerMemberComponent(CartModule cartModuleParam, ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
        initialize(cartModuleParam, applicationComponentParam);
    }

    /**
     * Callers must set the ApplicationComponent on the returned builder before build; build throws
     * if it was never set.
     */
    public static MemberComponent.Builder builder() {
        return new ComponentBuilder();
    }

    // Builds the provider graph; scoped bindings are wrapped in DoubleCheck.
    public final void initialize(final CartModule cartModuleParam, final ApplicationComponent applicationComponentParam) {
        // Each assignment below may read fields set by earlier ones; moving a line above the
        // assignment of a provider it reads would hand that factory a null provider.
        this.marketplaceConfigProvider = DoubleCheck.provider(MarketplaceConfigFactory.create());
        // Adapter providers such as this one forward every get to the ApplicationComponent and
        // cache nothing themselves.
        this.appLifecycleObserverProvider = new AppLifecycleObserverProvider(applicationComponentParam);
        this.personalizationConfigProvider = DoubleCheck.provider(PersonalizationConfigFactory.create());
        // Static getInstance values like DataSourceFactory's are not provider fields, so they need
        // no earlier assignment.
        this.dunningProvider = DoubleCheck.provider(PersonalizationDunningFactory.create(appLifecycleObserverProvider, DataSourceFactory.getInstance(), personalizationConfigProvider));
        // Must be assigned before the session manager and cart data source bindings, which both
        // take this cached store.
        this.dataSourceProvider = DoubleCheck.provider(RepositoryFactory.create(cartModuleParam, DataSourceFactory.getInstance(), StoreDataSourceFactory.getInstance()));
        this.contextProvider = new ContextProvider(applicationComponentParam);
        // Despite the field name, this is the cached CartSessionManager created by
        // RemoteDataSourceFactory from CartModule, context and the store.
        this.localCartModifierProvider = DoubleCheck.provider(RemoteDataSourceFactory.create(cartModuleParam, contextProvider, dataSourceProvider));
        this.retrofitProvider = new RetrofitProvider(applicationComponentParam);
        this.okHttpClientProvider = new OkHttpClientProvider(applicationComponentParam);
        this.integerProvider = new IntegerProvider(applicationComponentParam);
        // The interceptor binding comes from the version code, so integerProvider has to be
        // assigned first.
        this.networkInterceptorProvider = RetryPolicyFactory.create(integerProvider);
        this.authenticationProvider = new AuthenticationProvider(applicationComponentParam);
        // Authenticated client from the base client, that interceptor and the session store;
        // Retrofit, the api Retrofit and Apollo are all layered on it further down.
        this.authOkHttpClientProvider = AuthOkHttpClientFactory.create(okHttpClientProvider, networkInterceptorProvider, authenticationProvider);
        this.authRetrofitProvider = AuthRetrofitFactory.create(retrofitProvider, authOkHttpClientProvider);
        // Fully qualified because DataSourceFactory from com.garrinia.datasource is imported and
        // used above in this same method.
        this.cartDataSourceProvider = DoubleCheck.provider(com.garrinia.app.injection.DataSourceFactory.create(cartModuleParam, contextProvider, dataSourceProvider));
        this.cartModificationServiceProvider = CartModificationServiceFactory.create(authRetrofitProvider);
        this.cartAddressServiceProvider = CartAddressServiceFactory.create(authRetrofitProvider);
        // Wrapping in DoubleCheck means getCartRepository returns the same CartRepository2 for the
        // life of this component.
        this.cartProvidingStoreProvider = DoubleCheck.provider(CartRepositoryFactory.create(contextProvider, cartDataSourceProvider, localCartModifierProvider, cartModificationServiceProvider, cartAddressServiceProvider));
        // ApiKeyProvider yields the version name, which becomes the string argument of
        // ApiServiceFactory.create.
        this.apiUrlProvider = new ApiKeyProvider(applicationComponentParam);
        this.apiRetrofit = ApiServiceFactory.create(apiUrlProvider, authOkHttpClientProvider);
        this.cartServiceProvider = CartServiceFactory.create(apiRetrofit);
        this.localeProvider = new LocaleProvider(applicationComponentParam);
        // The cart remote source combines the CartService with the remote helper, the interaction
        // mapper and the locale.
        this.cartRemoteFactoryProvider = CartRemoteSourceFactory.create(cartServiceProvider, RemoteHelperFactory.create(), InteractionFactory.create(), localeProvider);
        // The raw Provider cast lets the concrete CartInteractionRemoteImpl binding be cached and
        // exposed as Provider<CartInteractionRemote>; each later Impl and interface pair follows
        // the same pattern.
        this.cartInteractionRemoteProvider = DoubleCheck.provider((Provider) cartRemoteFactoryProvider);
        this.cartDataBaseProvider = DoubleCheck.provider(CartDataBaseFactory.create(contextProvider));
        // The DAO depends on the cached database, so it must follow that assignment.
        this.cartInteractionDaoProvider = DoubleCheck.provider(CartInteractionDaoFactory.create(cartDataBaseProvider));
        this.cartInteractionCacheFactoryProvider = CartInteractionCacheFactory.create(cartInteractionDaoProvider);
        this.cartInteractionCacheProvider = DoubleCheck.provider((Provider) cartInteractionCacheFactoryProvider);
        // The repository receives the cached remote and the cached cache, so it always works with
        // those single instances.
        this.cartInteractionDataProvider = CartInteractionRepositoryImplFactory.create(cartInteractionRemoteProvider, cartInteractionCacheProvider, InteractionFactory.create(), InteractionDataFactory.create(), localeProvider);
        // Caching here yields one repository per component, shared by every cart interactor built
        // below.
        this.cartInteractionRepositoryProvider = DoubleCheck.provider((Provider) cartInteractionDataProvider);
        this.getCartInteractorFactoryProvider = GetCartInteractorFactory.create(cartInteractionRepositoryProvider);
        this.getCartInteractorProvider = DoubleCheck.provider((Provider) getCartInteractorFactoryProvider);
        this.routerProvider = new RouterProvider(applicationComponentParam);
        // Wraps the router provider; the notification manager below needs it for its intent
        // building.
        this.intentBuilderProvider = RouterIntentBuilderFactory.create(routerProvider);
        this.cartNotificationManagerProvider = CartNotificationManagerFactory.create(contextProvider, intentBuilderProvider);
        // Add-items and refresh interactors also take the notification manager; the get, reset,
        // clear, update and unlock interactors take the repository alone.
        this.addItemsFactoryProvider = AddItemsToCartInteractorFactory.create(cartInteractionRepositoryProvider, cartNotificationManagerProvider);
        this.addItemsToCartInteractorProvider = DoubleCheck.provider((Provider) addItemsFactoryProvider);
        this.cartRefreshFactoryProvider = RefreshCartInteractorFactory.create(cartInteractionRepositoryProvider, cartNotificationManagerProvider);
        this.cartRefreshInteractorProvider = DoubleCheck.provider((Provider) cartRefreshFactoryProvider);
        // The worker factory binding depends on the cached refresh interactor, so every interactor
        // it obtains is the same instance.
        this.cartRefreshWorkerFactoryProvider = CartRefreshWorker_CartRefreshWorkerFactory_Factory.create(cartRefreshInteractorProvider);
        this.cartEventsProvider = DoubleCheck.provider(CartTrackingFactory.create(AnalyticsFactory.getInstance()));
        this.resetCartInteractorImplProvider = ResetCartInteractorFactory.create(cartInteractionRepositoryProvider);
        this.resetCartInteractorProvider = DoubleCheck.provider((Provider) resetCartInteractorImplProvider);
        this.clearCartFactoryProvider = ClearCartInteractorFactory.create(cartInteractionRepositoryProvider);
        this.clearCartInteractorProvider = DoubleCheck.provider((Provider) clearCartFactoryProvider);
        this.updateCartFactoryProvider = UpdateCartInteractorFactory.create(cartInteractionRepositoryProvider);
        this.updateCartInteractorProvider = DoubleCheck.provider((Provider) updateCartFactoryProvider);
        this.unlockCartFactoryProvider = UnlockCartInteractorFactory.create(cartInteractionRepositoryProvider);
        this.unlockCartInteractorProvider = DoubleCheck.provider((Provider) unlockCartFactoryProvider);
        // Partners chain: settings service, Gson-backed cache, preferences, preference store, time
        // source and freshness checker are assigned in dependency order, then combined in the use
        // case.
        this.partnersSettingsServiceProvider = PartnersSettingsServiceFactory.create(authRetrofitProvider);
        this.partnersProvider = PartnersRepositoryFactory.create(contextProvider, GsonFactory.create());
        this.sharedPreferencesProvider = SharedPreferencesFactory.create(contextProvider);
        this.partnersConfigProvider = PartnersPreferencesStoreFactory.create(sharedPreferencesProvider);
        this.partnersTimeProvider = TimeSourceFactory.create(partnersConfigProvider);
        this.partnersTimeCheckerProvider = TimeCoordinatorFactory.create(SystemTimeProviderFactory.create(), partnersTimeProvider);
        this.partnersRepositoryProvider = PartnersSettingsUseCaseFactory.create(partnersSettingsServiceProvider, partnersProvider, partnersTimeCheckerProvider, partnersConfigProvider);
        // Tracking binding from context and AnalyticsFactory.getInstance(); the partners tracking
        // binding below wraps it together with the partners use case.
        this.trackingProvider = TrackingServiceFactory.create(contextProvider, AnalyticsFactory.getInstance());
        this.trackingEventsProvider = PartnersTrackingFactory.create(contextProvider, partnersRepositoryProvider, trackingProvider);
        // Raw cast feeds MemberScopeCacheFactory's provider into DoubleCheck so one cache instance
        // serves the whole component.
        this.memberScopeCacheProvider = DoubleCheck.provider((Provider) MemberScopeCacheFactory.create());
        // ConfigStringProvider returns getApiKey; StringTransformFactory turns it into the string
        // the Apollo client takes.
        this.baseUrlProvider = new ConfigStringProvider(applicationComponentParam);
        this.apiKeyProvider = StringTransformFactory.create(baseUrlProvider);
        this.customDateAdapterProvider = DateAdapterFactory.create(DateFormatFactory.create());
        // Apollo client assembly: authenticated client, derived string, date adapter and the
        // DoubleAdapterFactory binding.
        this.apolloClientProvider = ApolloClientFactory2.create(authOkHttpClientProvider, apiKeyProvider, customDateAdapterProvider, DoubleAdapterFactory.create());
        // Premium chain: remote store, repository and interactor are each cached, so the
        // interactor from getPremiumMemberInformationInteractor and the one injected into drawer
        // activities is the same object.
        this.premiumRemoteFactoryProvider = PremiumMemberInformationRemoteStoreFactory.create(apolloClientProvider, PremiumMemberFragmentMapperFactory.create());
        this.premiumRemoteStoreProvider = DoubleCheck.provider((Provider) premiumRemoteFactoryProvider);
        this.premiumRepositoryFactoryProvider = PremiumMemberInformationRepositoryFactory.create(memberScopeCacheProvider, premiumRemoteStoreProvider);
        this.premiumRepositoryProvider = DoubleCheck.provider((Provider) premiumRepositoryFactoryProvider);
        this.premiumInteractorFactoryProvider = PremiumMemberInformationInteractorFactory.create(premiumRepositoryProvider);
        this.premiumInteractorProvider = DoubleCheck.provider((Provider) premiumInteractorFactoryProvider);
        // The personalization repository binding stays uncached; newPermissionPresenter wraps it
        // in DoubleCheck.lazy so each presenter resolves it at most once.
        this.personalizationServiceProvider = PersonalizationServiceFactory.create(authRetrofitProvider);
        this.personalizationControllerProvider = PersonalizationDataFactory.create(personalizationServiceProvider);
    }

    @Override
    public MarketplaceConfig getMarketplaceConfig() {
        // Cached; every call returns the first MarketplaceConfig created by this component.
        return marketplaceConfigProvider.get();
    }

    @Override
    public MarketplaceRetrofitService getMarketplaceService() {
        // Calls getBaseRetrofit each time, so the whole method-based client chain runs again for
        // every service requested.
        return MarketplaceRetrofitServiceFactory.create(getBaseRetrofit());
    }

    @Override
    public DateFormat getDateFormat() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDateFormat());
    }

    @Override
    public Application getApplication() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getApplication());
    }

    @Override
    public AlertsService getAlertsService() {
        // Like the marketplace service, built on getBaseRetrofit for each call.
        return AlertsServiceFactory.provideAlertsService(getBaseRetrofit());
    }

    @Override
    public OperationDataSource getMemberDataSource() {
        // New OperationDataSource per call: operation service on getRetrofit, catalog service on
        // getBaseRetrofit, the connectivity code from getSiteId and the raw version code.
        return new OperationDataSource(getOperationService(), catalogDataRetrofitService(), getSiteId(), applicationComponent.getVersionCode());
    }

    @Override
    public CartSessionManager getMemberStorage() {
        // Returns the cached session manager shared with drawer activities, cancel-cart flows and
        // operation callbacks.
        return localCartModifierProvider.get();
    }

    @Override
    public LoginStatusManager getAuthenticator() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getAuthenticator());
    }

    @Override
    public SecureUrlProvider getSecureUrlProvider() {
        // New SecureUrlProvider per call over a new DateLagStorage built from context, so web view
        // activities and fragments each get their own.
        return new SecureUrlProvider(newValidator());
    }

    @Override
    public io.reactivex.Scheduler getUiScheduler() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getUiScheduler());
    }

    @Override
    public RemoteLogger getLogger() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getLogger());
    }

    @Override
    public LorroviaFeedbackManager getFormValidator() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getFormValidator());
    }

    @Override
    public Retrofit getEndpointRetrofit() {
        // Adds the version name to the Retrofit from getRetrofit; nothing is cached, so each call
        // runs the factory methods again.
        return RetrofitEndpointFactory.provideRetrofit(getRetrofit(), Preconditions.checkNotNullFromComponent(applicationComponent.getVersionName()));
    }

    @Override
    public HomeIntentFactory getIntentBuilder() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getIntentBuilder());
    }

    @Override
    public Router getRouter() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getRouter());
    }

    @Override
    public UnlockCartInteractor getUnlockCartInteractor() {
        return unlockCartInteractorProvider.get();
    }

    @Override
    public void injectCatalogFragment(ClassicCatalogListFragment fragment) {
        injectCatalogFragmentMembers(fragment);
    }

    @Override
    public GetCartInteractor getGetCartInteractor() {
        return getCartInteractorProvider.get();
    }

    @Override
    public String getMemberKey() {
        // Returns ProvidedStringFactory.provide() directly; the ApplicationComponent is not
        // consulted and nothing is cached.
        return ProvidedStringFactory.provide();
    }

    @Override
    public void injectPreEnterOperationsActivity(PreEnterOperationsActivity activity) {
        injectPreEnterOperationsMembers(activity);
    }

    @Override
    public Retrofit getRetrofit() {
        // Method-side authenticated Retrofit: the parent's Retrofit combined with
        // getOkHttpClient(); getBaseRetrofit, getEndpointRetrofit and the cart, address and
        // operation services all start here.
        return AuthRetrofitFactory.provideRetrofit(Preconditions.checkNotNullFromComponent(applicationComponent.getRetrofit()), getOkHttpClient());
    }

    @Override
    public void injectEnterOperationCallbacks(BaseEnterOperationCallbacks callbacks) {
        injectOperationCallbackMembers(callbacks);
    }

    @Override
    public String getVersionName() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getVersionName());
    }

    @Override
    public Retrofit getOperationRetrofit() {
        // Uses ApiServiceModule.provideApiService with newAuthenticationClient, which adds an
        // OriginInterceptor to getOkHttpClient; getSecureRetrofit instead uses ApiServiceFactory
        // with the plain getOkHttpClient.
        return ApiServiceModule.provideApiService(Preconditions.checkNotNullFromComponent(applicationComponent.getVersionName()), newAuthenticationClient());
    }

    @Override
    public OperationService getOperationService() {
        // Combines the string from OperationStringFactory.create() with the authenticated Retrofit
        // from getRetrofit.
        return OperationServiceFactory.create(OperationStringFactory.create(), getRetrofit());
    }

    @Override
    public ClearCartInteractor getClearCartInteractor() {
        return clearCartInteractorProvider.get();
    }

    @Override
    public UpdateCartInteractor getUpdateCartInteractor() {
        return updateCartInteractorProvider.get();
    }

    @Override
    public io.reactivex.Scheduler getIoScheduler() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getIoScheduler());
    }

    @Override
    public Retrofit getSecureRetrofit() {
        // Built from the version name and getOkHttpClient() on every call, without the
        // OriginInterceptor that getOperationRetrofit adds.
        return ApiServiceFactory.provideApiService(Preconditions.checkNotNullFromComponent(applicationComponent.getVersionName()), getOkHttpClient());
    }

    @Override
    public void injectWebViewActivity(AbstractWebViewActivity activity) {
        injectWebViewBase(activity);
    }

    @Override
    public AddItemsToCartInteractor getAddItemsToCartInteractor() {
        return addItemsToCartInteractorProvider.get();
    }

    @Override
    public String getApiKey() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getApiKey());
    }

    @Override
    public CartDataSource getCacheSource() {
        // Returns the cached CartDataSource that the cart repository and cancel-cart flows also
        // hold.
        return cartDataSourceProvider.get();
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
    }

    @Override
    public void injectPersonalizationFragment(PersonalizationPermissionFragment fragment) {
        injectPersonalizationPermissionMembers(fragment);
    }

    @Override
    public SchedulersProvider getSchedulers() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getSchedulers());
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Runs AuthOkHttpClientFactory.provideClient on every call with the parent's client, a new
        // SiteIdInterceptor on the version code and the session manager; authOkHttpClientProvider
        // instead takes its interceptor from RetryPolicyFactory.
        return AuthOkHttpClientFactory.provideClient(Preconditions.checkNotNullFromComponent(applicationComponent.getOkHttpClient()), newNetworkInterceptor(), Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
    }

    @Override
    public MemberAddressDataSource getMemberLocalStore() {
        // New data source per call; its address and subscription services both come from
        // getBaseRetrofit.
        return new MemberAddressDataSource(memberAddressRetrofitService(), memberSubscriptionsRetrofitService());
    }

    @Override
    public Retrofit getBaseRetrofit() {
        // Adds the parent's getApiKey value to the authenticated Retrofit; the marketplace,
        // alerts, catalog, member address and subscription services are built from it.
        return RetrofitBaseUrlFactory.provideDataRetrofit(getRetrofit(), Preconditions.checkNotNullFromComponent(applicationComponent.getApiKey()));
    }

    @Override
    public void injectWebViewFragment(WebViewFragment fragment) {
        injectWebViewFragmentMembers(fragment);
    }

    @Override
    public int getSiteId() {
        // Recomputed from context on every call; the catalog fragment and each OperationDataSource
        // keep the value they received at creation.
        return ConnectivityCodes.INSTANCE.getConnectivityCode(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
    }

    @Override
    public AppConfig getAppConfig() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getAppConfig());
    }

    @Override
    public void injectRatingBottomSheet(RatingBottomSheet sheet) {
        injectRatingBottomSheetMembers(sheet);
    }

    @Override
    public CartModificationService getCartModificationService() {
        return CartModificationServiceFactory.provideCartModificationService(getRetrofit());
    }

    @Override
    public LocaleManager getLocale() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getLocale());
    }

    @Override
    public MapWorkerFactory getCartWorker() {
        // New MapWorkerFactory per call over childWorkerFactoryMap, whose single key is
        // CartRefreshWorker.class.
        return new MapWorkerFactory(childWorkerFactoryMap());
    }

    @Override
    public AlertsRepository getAlertsRepository() {
        // New repository per call, combining an alerts service built from getBaseRetrofit with the
        // parent's schedulers.
        return new AlertsRepository(getAlertsService(), Preconditions.checkNotNullFromComponent(applicationComponent.getSchedulers()));
    }

    @Override
    public MemberScopeCache getMemberScopeCache() {
        return memberScopeCacheProvider.get();
    }

    @Override
    public PersonalizationDunningEvaluator getDunningRepository() {
        // Returns the cached evaluator, the same one every dunning presenter receives.
        return dunningProvider.get();
    }

    @Override
    public PremiumMemberInformationInteractor getPremiumMemberInformationInteractor() {
        // Returns the cached premium interactor, also injected into drawer activities.
        return premiumInteractorProvider.get();
    }

    @Override
    public PremiumMemberInformationRemoteStore getPremiumMemberRemoteStore() {
        // Returns the cached remote store that backs the premium repository.
        return premiumRemoteStoreProvider.get();
    }

    @Override
    public ThemeSettings getTheme() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getTheme());
    }

    @Override
    public CartRefreshInteractor getCartRefreshInteractor() {
        return cartRefreshInteractorProvider.get();
    }

    @Override
    public ResetCartInteractor getResetCartInteractor() {
        return resetCartInteractorProvider.get();
    }

    @Override
    public CartProvidingService getCartProvidingService() {
        // Built from getRetrofit on each call, unlike the cart service bindings in initialize,
        // which use authRetrofitProvider.
        return CartProvidingServiceFactory.provideCartProvidingService(getRetrofit());
    }

    @Override
    public Provider<AdotPartnersInitializer> getTrackerProvider() {
        // Returns the provider itself rather than an instance, so the caller chooses when and how
        // often to call get; nothing caches the result.
        return trackingEventsProvider;
    }

    @Override
    public int getSchedulerVersion() {
        // Forwards the parent's version code without checkNotNullFromComponent.
        return applicationComponent.getVersionCode();
    }

    @Override
    public App getAppInfo() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getAppInfo());
    }

    @Override
    public CartAddressService getCartAddressService() {
        // A new lookup per call through getRetrofit; cartAddressServiceProvider in initialize is a
        // separate binding over authRetrofitProvider.
        return CartAddressServiceFactory.provideCartAddressService(getRetrofit());
    }

    @Override
    public CartRepository2 getCartRepository() {
        // Returns the cached CartRepository2 assembled in initialize.
        return cartProvidingStoreProvider.get();
    }

    @Override
    public MemberAddressService getMemberAddressService() {
        // Built on getRetrofit per call, so the authenticated client chain runs again each time.
        return MemberAddressServiceFactory.provideMemberAddressService(getRetrofit());
    }

    @Override
    public CartExpiryTooltips getCartEvents() {
        // Returns the cached tooltip tracker shared with toolbar delegates.
        return cartEventsProvider.get();
    }

    @Override
    public CartToolbarBaseDelegate getCartToolbarDelegate() {
        // New delegate per call: the get-cart interactor, cart data source and tooltip tracker are
        // cached instances, while the intent builder, error handler and A/B checker are created
        // fresh.
        return new CartToolbarBaseDelegate(getCartInteractorProvider.get(), newRouterIntentBuilder(), new LauncherErrorHandler(), cartDataSourceProvider.get(), cartEventsProvider.get(), Preconditions.checkNotNullFromComponent(applicationComponent.getContext()), Preconditions.checkNotNullFromComponent(applicationComponent.getApplication()), newAbTestingManager(), Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    }

    public final Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> childWorkerFactoryMap() {
        // The raw cast adapts the refresh-worker factory provider to Provider<ChildWorkerFactory>;
        // ImmutableMap.of yields a one-entry map that cannot be modified.
        return ImmutableMap.of(CartRefreshWorker.class, (Provider) cartRefreshWorkerFactoryProvider);
    }

    public final MemberAddressRetrofitService memberAddressRetrofitService() {
        // Address service on getBaseRetrofit, built again for each call.
        return MemberAddressRetrofitServiceFactory.provideMemberAddressRetrofitService(getBaseRetrofit());
    }

    public final OkHttpClient newAuthenticationClient() {
        // Adds an OriginInterceptor from context to getOkHttpClient(); getOperationRetrofit is its
        // only caller.
        return OkHttpClientInterceptorFactory.provideClient(getOkHttpClient(), newNetworkConfig());
    }

    public final MarketingInsertMapper newMarketingInsertAdapter() {
        return new com.garrinia.features.catalog.marketinginsert.MarketingInsertMapper(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
    }

    public final MarketingInsertRepository newMarketingInsertPresenter() {
        // Marketing insert repository over a new OperationPreferences and a new mapper, both built
        // from context.
        return new MarketingInsertRepository(newOperationsHelper(), newMarketingInsertAdapter());
    }

    public final OperationPreferences newOperationsHelper() {
        return new com.garrinia.business.operations.OperationPreferences(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
    }

    public final PriceDisplayHelper newOperationsUtils() {
        // Combines a new OperationPreferences with the version code; newSalesRepository wraps one
        // of these per call.
        return new com.garrinia.utils.PriceDisplayHelper(newOperationsHelper(), applicationComponent.getVersionCode());
    }

    public final ProductSpanProvider newCatalogAdapterFactory() {
        return new ProductSpanProvider(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
    }

    public final FrozenCartTracker newCartTracker() {
        return new FrozenCartTracker(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
    }

    public final PersonalizationDunningPresenter newDunningPresenter() {
        // Combines the cached dunning evaluator and personalization config with a new
        // PersonalizationRepository built on getRetrofit, not the
        // personalizationControllerProvider binding.
        return new PersonalizationDunningPresenter(dunningProvider.get(), newPersonalizationController(), personalizationConfigProvider.get());
    }

    public final RegistrationInfoDataSource newLocalDataSource() {
        // Built from the parent's context and locale, both null-checked.
        return new RegistrationInfoDataSource(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()), Preconditions.checkNotNullFromComponent(applicationComponent.getLocale()));
    }

    public final OrderPipeIntentBuilder newRouterIntentBuilder() {
        // Each of these router-based builders is a new object per call over the parent's Router.
        return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    }

    public final HelpIntentBuilder newDeepLinkIntentBuilder() {
        return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    }

    public final OrdersIntentBuilder newPostSalesIntentBuilder() {
        return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    }

    public final SalesVisibilityChecker newSalesRepository() {
        return new com.garrinia.business.sales.SalesVisibilityChecker(newOperationsUtils());
    }

    public final OriginInterceptor newNetworkConfig() {
        // Interceptor built from context; used only when building the operation client.
        return new OriginInterceptor(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
    }

    public final SiteIdInterceptor newNetworkInterceptor() {
        // Built from the raw version code; each getOkHttpClient call gets a new one.
        return new SiteIdInterceptor(applicationComponent.getVersionCode());
    }

    public final CartAbTestChecker newAbTestingManager() {
        // A/B checker from context and the version code, built for each toolbar delegate.
        return new com.garrinia.manager.abtesting.CartAbTestChecker(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()), applicationComponent.getVersionCode());
    }

    public final DateLagStorage newValidator() {
        return new com.garrinia.vpcore.validation.DateLagStorage(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
    }

    public final PersonalizationRepository newPersonalizationController() {
        // The service comes from personalizationService, that is from getRetrofit, rather than
        // authRetrofitProvider.
        return new PersonalizationRepository(personalizationService());
    }

    public final PersonalizationPermissionPresenter newPermissionPresenter() {
        // DoubleCheck.lazy defers creating the repository until the presenter first uses it and
        // then keeps that instance; the config is read eagerly from its cached provider.
        return new PersonalizationPermissionPresenter(DoubleCheck.lazy(personalizationControllerProvider), personalizationConfigProvider.get());
    }

    public final RatingPresenter newRatingPresenter() {
        return new RatingPresenter(newRatingRepository());
    }

    public final CancelCartFlow newOperationsManager() {
        // Cancel-cart flow takes the cached session manager and cart data source, a modification
        // service built from getRetrofit, a new intent builder and the Router.
        return new CancelCartFlow(localCartModifierProvider.get(), cartDataSourceProvider.get(), getCartModificationService(), newRouterIntentBuilder(), Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
    }

    public final CatalogDataRetrofitService catalogDataRetrofitService() {
        return CatalogDataRetrofitServiceFactory.create(getBaseRetrofit());
    }

    public final PersonalizationService personalizationService() {
        // Built from getRetrofit on every call.
        return PersonalizationServiceFactory.provideService(getRetrofit());
    }

    public final MemberSubscriptionsRetrofitService memberSubscriptionsRetrofitService() {
        return MemberSubscriptionsRetrofitServiceFactory.provideMemberSubscriptionsRetrofitService(getBaseRetrofit());
    }

    public final TrackingUrlBuilder newTrackingHelper() {
        return new TrackingUrlBuilder(Preconditions.checkNotNullFromComponent(applicationComponent.getContext()));
    }

    public final RatingSender newRatingRepository() {
        // Sender gets a new rating service plus the version code.
        return new RatingSender(ratingService(), applicationComponent.getVersionCode());
    }

    public RatingService ratingService() {
        // The authenticated Retrofit is resolved lazily and at most once for each rating service
        // returned.
        return RatingServiceFactory.provideRatingService(DoubleCheck.lazy(authRetrofitProvider));
    }

    public final WebViewFragment injectWebViewFragmentMembers(WebViewFragment instance) {
        // Web view fragments get a new secure URL provider and a new tracking helper on each
        // injection.
        WebViewFragmentMembersInjector.injectSecureUrlProvider(instance, getSecureUrlProvider());
        WebViewFragmentMembersInjector.injectTrackingManager(instance, newTrackingHelper());
        return instance;
    }

    public final PreEnterOperationsActivity injectPreEnterOperationsMembers(PreEnterOperationsActivity instance) {
        // Every PreEnterOperationsActivity injection builds a new data source, tracker, alerts
        // repository, cancel-cart flow, preferences and crash reporter; only the locale and Router
        // come straight from the parent.
        PreEnterOperationsActivityMembersInjector.injectDataSource(instance, getMemberDataSource());
        PreEnterOperationsActivityMembersInjector.injectTracker(instance, newTrackingHelper());
        PreEnterOperationsActivityMembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getLocale()));
        PreEnterOperationsActivityMembersInjector.injectAlertsManager(instance, getAlertsRepository());
        PreEnterOperationsActivityMembersInjector.injectOperations(instance, newOperationsManager());
        PreEnterOperationsActivityMembersInjector.injectOperationRepository(instance, newOperationsHelper());
        PreEnterOperationsActivityMembersInjector.injectAnalytics(instance, new com.garrinia.vpcore.tracking.CrashReporter());
        PreEnterOperationsActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
        return instance;
    }

    public final PersonalizationPermissionFragment injectPersonalizationPermissionMembers(PersonalizationPermissionFragment instance) {
        // injectTracker receives the new permission presenter, whose repository is resolved
        // lazily.
        PersonalizationPermissionFragmentMembersInjector.injectTracker(instance, newPermissionPresenter());
        PersonalizationPermissionFragmentMembersInjector.injectLauncherHelper(instance, new com.garrinia.features.launcher.LauncherErrorHandler());
        return instance;
    }

    public final ClassicCatalogListFragment injectCatalogFragmentMembers(ClassicCatalogListFragment instance) {
        // ProductCatalogListFragment members are set first and ClassicCatalogListFragment members
        // after; the locale manager is set through both injectors.
        ProductCatalogListFragmentMembersInjector.injectOperationsService(instance, newOperationsHelper());
        ProductCatalogListFragmentMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getLocale()));
        ClassicCatalogListFragmentMembersInjector.injectDunningPresenter(instance, newDunningPresenter());
        ClassicCatalogListFragmentMembersInjector.injectFiltersAdapter(instance, new InsertPositionCalculator());
        ClassicCatalogListFragmentMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getLocale()));
        ClassicCatalogListFragmentMembersInjector.injectProductAdapter(instance, newCatalogAdapterFactory());
        // injectPosition receives the connectivity code from getSiteId, and injectCount below
        // receives the version code.
        ClassicCatalogListFragmentMembersInjector.injectPosition(instance, getSiteId());
        ClassicCatalogListFragmentMembersInjector.injectMarketingInsertProvider(instance, newMarketingInsertPresenter());
        ClassicCatalogListFragmentMembersInjector.injectSalesManager(instance, newSalesRepository());
        ClassicCatalogListFragmentMembersInjector.injectIntentBuilder(instance, newRouterIntentBuilder());
        ClassicCatalogListFragmentMembersInjector.injectCount(instance, applicationComponent.getVersionCode());
        ClassicCatalogListFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
        return instance;
    }

    public final AbstractWebViewActivity injectWebViewBase(AbstractWebViewActivity instance) {
        // Sets DrawerActivity fields first, then ToolbarBaseActivity, then WebViewActivity; the
        // session manager, premium interactor and reset interactor are the cached, shared
        // instances.
        DrawerActivityMembersInjector.injectDataSource(instance, localCartModifierProvider.get());
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, newLocalDataSource());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, premiumInteractorProvider.get());
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, resetCartInteractorProvider.get());
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new com.garrinia.vpcore.tracking.CrashReporter());
        // injectAppConfig receives the App from getAppInfo, not the AppConfig from getAppConfig.
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, newDeepLinkIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, newPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getTheme()));
        // Each injected activity gets a full new CartToolbarBaseDelegate from
        // getCartToolbarDelegate.
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, getCartToolbarDelegate());
        WebViewActivityMembersInjector.injectSecureUrlProvider(instance, getSecureUrlProvider());
        WebViewActivityMembersInjector.injectTrackingManager(instance, newTrackingHelper());
        return instance;
    }

    public final BaseEnterOperationCallbacks injectOperationCallbackMembers(BaseEnterOperationCallbacks instance) {
        // Callbacks receive a new alerts repository but the cached session manager and cart data
        // source.
        BaseEnterOperationCallbacks_MembersInjector.injectAlertsManager(instance, getAlertsRepository());
        BaseEnterOperationCallbacks_MembersInjector.injectLocalCartModifier(instance, localCartModifierProvider.get());
        BaseEnterOperationCallbacks_MembersInjector.injectCartDataSource(instance, cartDataSourceProvider.get());
        BaseEnterOperationCallbacks_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRouter()));
        return instance;
    }

    public final RatingBottomSheet injectRatingBottomSheetMembers(RatingBottomSheet instance) {
        // Each bottom sheet gets its own presenter, sender and rating service.
        RatingBottomSheetMembersInjector.injectPresenter(instance, newRatingPresenter());
        return instance;
    }

    @Override
    public FrozenCartEventsTracker getFrozenCartEventsTracker() {
        // Wraps a new FrozenCartTracker built from context on each call.
        return FrozenCartEventsTrackerFactory.provideFrozenCartEventsTracker(newCartTracker());
    }

    /**
     * Builder whose only required input is the ApplicationComponent; build always creates the
     * CartModule itself.
     */
    public static final class ComponentBuilder implements MemberComponent.Builder {
        public ApplicationComponent component;

        public ComponentBuilder() {
        }

        @Override
        public ComponentBuilder setApplicationComponent(ApplicationComponent instance) {
            // Rejects null immediately with a NullPointerException, so a missing component is
            // reported here rather than at build.
            this.component = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public MemberComponent build() {
            // Throws IllegalStateException naming ApplicationComponent if setApplicationComponent
            // was never called.
            Preconditions.checkBuilderRequirement(component, ApplicationComponent.class);
            // Each build returns a separate component with its own cached instances, even when it
            // is given the same ApplicationComponent.
            return new DaggerMemberComponent(new CartModule(), component);
        }
    }

    /**
     * Adapter classes below each wrap one ApplicationComponent getter as a Provider and call it
     * again on every get.
     */
    public static final class RouterProvider implements Provider<Router> {
        public final ApplicationComponent applicationComponent;

        public RouterProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Router get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getRouter());
        }
    }

    public static final class LocaleProvider implements Provider<LocaleManager> {
        public final ApplicationComponent applicationComponent;

        public LocaleProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getLocale());
        }
    }

    /**
     * Returns the parent's getApiKey value; initialize uses it as baseUrlProvider.
     */
    public static final class ConfigStringProvider implements Provider<String> {
        public final ApplicationComponent applicationComponent;

        public ConfigStringProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getApiKey());
        }
    }

    /**
     * Returns the parent's version name; initialize uses it as apiUrlProvider.
     */
    public static final class ApiKeyProvider implements Provider<String> {
        public final ApplicationComponent applicationComponent;

        public ApiKeyProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getVersionName());
        }
    }

    public static final class AppLifecycleObserverProvider implements Provider<AppLifecycleObserver> {
        public final ApplicationComponent applicationComponent;

        public AppLifecycleObserverProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppLifecycleObserver get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getAppLifecycleObserver());
        }
    }

    public static final class IntegerProvider implements Provider<Integer> {
        public final ApplicationComponent applicationComponent;

        public IntegerProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Integer get() {
            // Boxes the version code on each call and does no null check, unlike the other
            // adapters.
            return applicationComponent.getVersionCode();
        }
    }

    public static final class ContextProvider implements Provider<Context> {
        public final ApplicationComponent applicationComponent;

        public ContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
        }
    }

    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        public final ApplicationComponent applicationComponent;

        public OkHttpClientProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getOkHttpClient());
        }
    }

    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final ApplicationComponent applicationComponent;

        public RetrofitProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(applicationComponent.getRetrofit());
        }
    }

    public static final class AuthenticationProvider implements Provider<MemberValidationStore> {
        public final ApplicationComponent applicationComponent;

        public AuthenticationProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MemberValidationStore get() {
            // Exposes getSessionManager under the MemberValidationStore type; getOkHttpClient
            // passes the same call's result to its client factory.
            return Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager());
        }
    }
}

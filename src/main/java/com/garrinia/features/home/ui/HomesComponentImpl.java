/*
 * Builds the home feature's object graph on top of a parent MemberComponent and one
 * FragmentActivity. The constructor calls initialize once, and initialize links Providers in
 * dependency order: transport (Retrofit, OkHttp, Apollo), remote stores and their mappers, local
 * stores, repositories, interactors, redirection delegates, and finally the homes presenter
 * factory. Nodes wrapped in DoubleCheck are created once per component and then reused, while the
 * create* methods build a new object tree on every call, reading straight from memberComponent.
 * The inject methods push these objects into the two activities, and the interface getters expose
 * selected ones to other callers.
 */
package com.garrinia.features.home.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.dornero.cart.events.CartExpiryTooltips;
import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.dornero.cart.interaction.domain.GetCartInteractor;
import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.authentication.LoginStatusManager;
import com.garrinia.business.operations.FlashSalesRouteMapper;
import com.garrinia.business.operations.OperationNavigator;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.utils.PermissionChecker;
import com.garrinia.core.utils.PermissionCheckerFactory;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.features.cart.domain.CartRepository;
import com.garrinia.features.cart.remote.LastCartRepositoryFactory;
import com.garrinia.features.cart.domain.interactor.LastCartInteractor;
import com.garrinia.features.cart.domain.interactor.LastCartInteractorFactory;
import com.garrinia.features.cart.remote.GetLastCartService;
import com.garrinia.features.cart.remote.GetLastCartServiceFactory2;
import com.garrinia.features.cart.data.CartRemoteStore;
import com.garrinia.features.cart.data.CartRemoteStoreFactory;
import com.garrinia.features.home.data.banner.BannerRepositoryImpl;
import com.garrinia.features.home.data.banner.BannerRepositoryImplFactory;
import com.garrinia.features.home.data.home.HomeRepositoryImpl;
import com.garrinia.features.home.data.home.HomeRepositoryImplFactory;
import com.garrinia.features.home.data.member.MemberRepositoryImplFactory;
import com.garrinia.features.home.data.member.MemberRepositoryFactory;
import com.garrinia.features.home.data.member.MemberRepositoryImpl;
import com.garrinia.features.home.data.travel.CachedTravelRepository;
import com.garrinia.features.home.database.BannerDaoFactory;
import com.garrinia.features.home.database.HomeDaoFactory;
import com.garrinia.features.home.database.banner.BannerLocalStore;
import com.garrinia.features.home.database.banner.BannerLocalRepositoryFactory;
import com.garrinia.features.home.database.home.HomeLocalStore;
import com.garrinia.features.home.database.home.HomeLocalRepositoryFactory;
import com.garrinia.features.home.database.mapper.HomeMapperFactory;
import com.garrinia.features.home.database.mapper.ModuleTableMapper;
import com.garrinia.features.home.database.mapper.EntityMapperFactory;
import com.garrinia.features.home.database.mapper.DateMapperFactory;
import com.garrinia.features.home.database.member.MemberDaoFactory;
import com.garrinia.features.home.database.member.MemberDatabaseStoreImpl;
import com.garrinia.features.home.database.member.MemberLocalRepositoryFactory;
import com.garrinia.features.home.database.member.MemberMapperFactory;
import com.garrinia.features.home.domain.interactor.AnalyticsInteractor;
import com.garrinia.features.home.domain.interactor.AnalyticsInteractorImpl;
import com.garrinia.features.home.domain.interactor.NextPageLoadedInteractor;
import com.garrinia.features.home.domain.interactor.NextPageLoadedInteractorImpl;
import com.garrinia.features.home.domain.interactor.RetrieveHomeInteractor;
import com.garrinia.features.home.domain.interactor.RetrieveHomeInteractorImpl;
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractor;
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractorImpl;
import com.garrinia.features.home.domain.interactor.HomeInteractorFactory;
import com.garrinia.features.home.domain.interactor.RetrieveSectionBannerInteractorImpl;
import com.garrinia.features.home.domain.interactor.BannerInteractorFactory;
import com.garrinia.features.home.domain.interactor.TrackCampaignInteractor;
import com.garrinia.features.home.domain.interactor.TrackCampaignInteractorImpl;
import com.garrinia.features.home.domain.interactor.BannerSupplementInteractorFactory;
import com.garrinia.features.home.domain.member.RetrieveMemberSessionDataImpl;
import com.garrinia.features.home.domain.member.MemberInteractorFactory;
import com.garrinia.features.home.domain.member.SetPopInSeenImpl;
import com.garrinia.features.home.domain.member.MemberSessionInteractorFactory;
import com.garrinia.features.home.presentation.HomesViewModelFactory;
import com.garrinia.features.home.presentation.HomePresenterFactory;
import com.garrinia.features.home.presentation.mapper.CompositeMapperFactory;
import com.garrinia.features.home.presentation.mapper.HomeMapper;
import com.garrinia.features.home.presentation.mapper.LabelMapperFactory;
import com.garrinia.features.home.presentation.mapper.LocalizedMapper;
import com.garrinia.features.home.presentation.mapper.LocalizedMapperFactory;
import com.garrinia.features.home.presentation.mapper.SimpleMapper;
import com.garrinia.features.home.presentation.mapper.SimpleMapperFactory;
import com.garrinia.features.home.presentation.redirection.DeepLinkRouter2;
import com.garrinia.features.home.presentation.redirection.DualRedirectionFactory;
import com.garrinia.features.home.presentation.redirection.NavigationRedirectionDelegate;
import com.garrinia.features.home.presentation.redirection.RedirectionFactory;
import com.garrinia.features.home.presentation.redirection.PopInRedirector;
import com.garrinia.features.home.presentation.redirection.SessionRedirectionFactory;
import com.garrinia.features.home.presentation.redirection.SalesRedirectionDelegate;
import com.garrinia.features.home.presentation.redirection.SectionBannerRedirectionFactory;
import com.garrinia.features.home.remote.CampaignBannerApi;
import com.garrinia.features.home.remote.BannerRemoteSourceFactory;
import com.garrinia.features.home.remote.BannerService;
import com.garrinia.features.home.remote.BannerServiceFactory;
import com.garrinia.features.home.remote.CatalogApi;
import com.garrinia.features.home.remote.CatalogApiFactory;
import com.garrinia.features.home.remote.GraphQLBannerRemoteStore;
import com.garrinia.features.home.remote.BannerRepositoryFactory;
import com.garrinia.features.home.remote.GraphQLHomeRemoteStore;
import com.garrinia.features.home.remote.HomeRemoteDataSourceFactory;
import com.garrinia.features.home.remote.TravelApi;
import com.garrinia.features.home.remote.TravelApiFactory2;
import com.garrinia.features.home.remote.TravelSearchRemoteStore;
import com.garrinia.features.home.remote.mapper.HomeModelMapper;
import com.garrinia.features.home.remote.mapper.ResponseMapperFactory;
import com.garrinia.features.home.remote.mapper.HomeModuleMapper;
import com.garrinia.features.home.remote.mapper.ResponseParserFactory;
import com.garrinia.features.home.remote.mapper.RedirectMapper;
import com.garrinia.features.home.remote.mapper.BannerMapperContextFactory;
import com.garrinia.features.home.remote.mapper.banner.CampaignBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.BannerHeaderMapperFactory;
import com.garrinia.features.home.remote.mapper.banner.CategoryBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.CategoryBannerMapper2;
import com.garrinia.features.home.remote.mapper.banner.BannerImageMapperFactory;
import com.garrinia.features.home.remote.mapper.banner.BannerLinkMapperFactory;
import com.garrinia.features.home.remote.mapper.banner.HighlightBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.BannerTextMapperFactory;
import com.garrinia.features.home.remote.mapper.banner.ProductBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.BannerTrackingMapperFactory;
import com.garrinia.features.home.remote.mapper.banner.SaleBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.BannerDateMapperFactory;
import com.garrinia.features.home.remote.mapper.banner.SplitBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.BannerTitleMapperFactory;
import com.garrinia.features.home.remote.mapper.banner.UniverseBannerMapper;
import com.garrinia.features.home.remote.mapper.banner.BannerTargetMapperFactory;
import com.garrinia.features.home.ui.singlehome.oneday.OneDayListActivity;
import com.garrinia.features.home.ui.singlehome.oneday.OneDayListActivityMembersInjector;
import com.garrinia.features.premium.member.repository.PremiumMemberInformationRepositoryImpl;
import com.garrinia.features.product.onepage.HomeBannerMapper;
import com.garrinia.graphql.ApolloClientFactory2;
import com.garrinia.graphql.DateAdapterFactory;
import com.garrinia.graphql.DateFormatFactory;
import com.garrinia.graphql.DoubleAdapterFactory;
import com.garrinia.graphql.StringTransformFactory;
import com.garrinia.locale.LocaleManager;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.manager.abtesting.AbTestConfigFactory;
import com.garrinia.manager.abtesting.FlashSalesAbTestChecker;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every Provider field below starts as null and is assigned only inside initialize. Any getter
 * that calls get() on one of them is valid only after construction has finished.
 */
public final class HomesComponentImpl implements HomesComponent {
  /**
   * Memoized, so getTrackCampaignInteractor returns the same object on every call. It is built on
   * bannerRepositoryProvider, which is also memoized, so it shares one banner repository with
   * retrieveSectionBannerProvider.
   */
  public Provider<TrackCampaignInteractorImpl> trackCampaignInteractorProvider;

  /**
   * Reads the member key from the parent on each get(). labelMapperProvider uses it as its only
   * input.
   */
  public Provider<String> memberKeyProvider;

  /**
   * Built by LabelMapperFactory with no DoubleCheck wrapper here. Both localizedMapperProvider and
   * salesRedirectionProvider take it as a dependency.
   */
  public Provider<com.garrinia.features.home.presentation.mapper.HomeBannerMapper> labelMapperProvider;

  public Provider<LocaleManager> localeProvider;

  public Provider<LocalizedMapper> localizedMapperProvider;

  public Provider<SimpleMapper> simpleMapperProvider;

  /**
   * Memoized. The instance returned by getHomeMapper is the same one handed to the homes presenter
   * factory.
   */
  public Provider<HomeMapper> homeMapperProvider;

  /**
   * Supplies the Retrofit that memberComponent.getOperationRetrofit returns, which is the base for
   * travelApiProvider.
   */
  public Provider<Retrofit> travelRetrofitProvider;

  public Provider<TravelApi> travelApiProvider;

  public Provider<CategoryBannerMapper> categoryBannerMapperProvider;

  public Provider<CategoryBannerMapper2> categoryBannerMapper2Provider;

  public Provider<HighlightBannerMapper> highlightBannerMapperProvider;

  public Provider<UniverseBannerMapper> universeBannerMapperProvider;

  /**
   * Parses home module responses. It is assembled from the carousel, sale, category, highlight and
   * universe banner mappers plus the redirect mapper.
   */
  public Provider<HomeModuleMapper> homeRemoteMapperProvider;

  public Provider<HomeModelMapper> homeModelMapperProvider;

  /**
   * Reads the parent's Context on each get(). It feeds the home remote store, the permission
   * checker and the A/B test checker.
   */
  public Provider<Context> contextProvider;

  public Provider<CatalogApi> catalogApiProvider;

  public Provider<GraphQLHomeRemoteStore> homeRemoteStoreProvider;

  public Provider<ModuleTableMapper> moduleTableMapperProvider;

  public Provider<com.garrinia.features.home.database.mapper.HomeMapper> homeEntityMapperProvider;

  public Provider<HomeLocalStore> homeLocalStoreProvider;

  /**
   * Has no DoubleCheck wrapper. Caching is added one level up in retrieveHomesProvider, so the
   * homes interactor keeps the repository it receives on its first get().
   */
  public Provider<HomeRepositoryImpl> homeRepositoryProvider;

  /**
   * Memoized, so getRetrieveHomesInteractor and the presenter factory share one instance.
   */
  public Provider<RetrieveHomesInteractorImpl> retrieveHomesProvider;

  public Provider<NavigationRedirectionDelegate> navigationRedirectionProvider;

  public Provider<RetrieveSectionBannerInteractorImpl> retrieveSectionBannerProvider;

  public Provider<SalesRedirectionDelegate> salesRedirectionProvider;

  /**
   * Combines navigation redirection and section-banner redirection into the redirection dependency
   * of the presenter factory.
   */
  public Provider<DeepLinkRouter2> homeRedirectionProvider;

  public Provider<MemberDatabaseStoreImpl> memberLocalRepositoryProvider;

  /**
   * Backed by memberComponent.getRetrofit. Both the last-cart service and catalogApiProvider use
   * it.
   */
  public Provider<Retrofit> cartRetrofitProvider;

  public Provider<MemberRepositoryImpl> memberRepositoryProvider;

  public Provider<GetLastCartService> getLastCartServiceProvider;

  public Provider<RetrieveMemberSessionDataImpl> retrieveMemberSessionProvider;

  /**
   * Wraps the activity passed to the builder as a constant provider.
   */
  public Provider<FragmentActivity> fragmentActivityProvider;

  public Provider<SetPopInSeenImpl> setPopInSeenProvider;

  /**
   * Memoized view of the same FragmentActivity typed as Activity. getHomesViewModel reads it.
   */
  public Provider<Activity> activityProvider;

  public Provider<CartRemoteStore> lastCartRemoteStoreProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<CartRepository> lastCartRepositoryProvider;

  public Provider<String> apiKeyProvider;

  public Provider<LastCartInteractor> lastCartInteractorProvider;

  /**
   * The API key from apiKeyProvider after StringTransformFactory has transformed it. This
   * transformed key, not the raw one, is what the Apollo client receives.
   */
  public Provider<String> graphQlApiKeyProvider;

  public Provider<PermissionChecker> permissionCheckerProvider;

  public Provider<CustomTypeAdapter<Date>> dateAdapterProvider;

  public Provider<PopInRedirector> popInRedirectorProvider;

  /**
   * Has no DoubleCheck wrapper. The banner and home remote stores both depend on it.
   */
  public Provider<ApolloClient> apolloClientProvider;

  public Provider<CartRefreshInteractor> cartRefreshInteractorProvider;

  public Provider<Retrofit> webRetrofitProvider;

  /**
   * Boxes memberComponent.getSchedulerVersion, the same value getVersionCode returns.
   */
  public Provider<Integer> versionCodeProvider;

  public Provider<BannerService> bannerServiceProvider;

  public Provider<CartAbTestChecker> cartAbTestCheckerProvider;

  public Provider<Integer> siteIdProvider;

  public Provider<SchedulersProvider> schedulersProvider;

  public Provider<CampaignBannerApi> bannerRemoteSourceProvider;

  /**
   * Memoized. Every HomesActivity injected by this component receives the same presenter factory.
   */
  public Provider<HomesViewModelFactory> homesPresenterProvider;

  public Provider<DateFormat> dateFormatProvider;

  public Provider<SaleBannerMapper> saleBannerMapperProvider;

  public Provider<RemoteLogger> loggerProvider;

  public Provider<RedirectMapper> redirectMapperProvider;

  public Provider<CampaignBannerMapper> campaignBannerMapperProvider;

  public Provider<SplitBannerMapper> splitBannerMapperProvider;

  /**
   * Composite of the sale, campaign and split banner mappers. It is used for the banner remote
   * store and as the first input of the home response parser.
   */
  public Provider<com.garrinia.features.home.remote.mapper.banner.BannerMapper> carouselBannerMapperProvider;

  public Provider<GraphQLBannerRemoteStore> bannerRemoteStoreProvider;

  public Provider<com.garrinia.features.home.database.mapper.BannerMapper> bannerEntityMapperProvider;

  public Provider<BannerLocalStore> bannerLocalStoreProvider;

  /**
   * Memoized repository combining the GraphQL banner remote store and the local banner store.
   */
  public Provider<BannerRepositoryImpl> bannerRepositoryProvider;

  public final HomesComponentImpl self = this;

  /**
   * Parent component. Every create* method and delegating getter reads through it at call time, so
   * its getters must not return null where checkNotNullFromComponent guards them, or a
   * NullPointerException is thrown.
   */
  public final MemberComponent memberComponent;

  /**
   * The builder rejects a null parent or activity before it calls this constructor.
   */
  public HomesComponentImpl(MemberComponent memberComponentParam,
      FragmentActivity activityParam) {
    // Assigned before initialize runs. Code reached later through create* methods reads this field
    // rather than the parameter.
    this.memberComponent = memberComponentParam;

    // Must run before any getter that dereferences a Provider field, since those fields are null
    // until this call returns.
    initialize(memberComponentParam, activityParam);
  }

  /**
   * Entry point. Both memberComponent and activity must be set on the returned builder before
   * build() is called.
   */
  public static HomesComponent.Builder builder() {
    return new HomesComponentBuilder();
  }

  /**
   * Builds a new handler on every call from the order-pipe intent builder, three cart
   * collaborators taken from the parent, and a new CrashReporter. Any parent getter returning null
   * throws a NullPointerException.
   */
  public final CartFrozenUiHandler createCartFrozenUiHandler() {
    return new CartFrozenUiHandler(createOrderPipeIntentBuilder(), Preconditions.checkNotNullFromComponent(memberComponent.getUnlockCartInteractor()), Preconditions.checkNotNullFromComponent(memberComponent.getCartRefreshInteractor()), Preconditions.checkNotNullFromComponent(memberComponent.getFrozenCartEventsTracker()), new CrashReporter());
  }

  /**
   * Uses the same parent Retrofit (getRetrofit) as catalogApiProvider in initialize, so both paths
   * reach the same base.
   */
  public final CatalogApi createCatalogApi() {
    return CatalogApiFactory.provideCatalogApi(Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit()));
  }

  /**
   * Creates a new DateFormat and wraps it in a new Date adapter on every call.
   */
  public final CustomTypeAdapter<Date> createDateAdapter() {
    return DateAdapterFactory.provideDateAdapter(DateFormatFactory.provideDateFormat());
  }

  /**
   * Applies the same transform as graphQlApiKeyProvider, but reads the parent key directly each
   * time.
   */
  public final String createApiKey() {
    return StringTransformFactory.provideTransformedString(Preconditions.checkNotNullFromComponent(memberComponent.getApiKey()));
  }

  public final HelpIntentBuilder createHelpIntentBuilder() {
    return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Each call receives its own RedirectMapper from createRedirectMapperInstance.
   */
  public final HighlightBannerMapper createHighlightBannerMapper() {
    return new HighlightBannerMapper(createRedirectMapperInstance());
  }

  /**
   * Pairs a new home DAO with a new database home mapper.
   */
  public final HomeLocalStore createDatabaseHomeStore() {
    return new HomeLocalStore(HomeDaoFactory.newInstance(), createDatabaseHomeMapper());
  }

  public final HomeModelMapper createHomeModelMapper() {
    return new HomeModelMapper(createHomeRemoteMapperComposite());
  }

  /**
   * Builds a new remote store, including a new ApolloClient and a new CatalogApi, on every call.
   * getSiteId is passed without a null check, unlike the other parent values.
   */
  public final GraphQLHomeRemoteStore createHomeRemoteStore() {
    return new GraphQLHomeRemoteStore(createApolloClient(), createHomeModelMapper(), Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getLogger()), Preconditions.checkNotNullFromComponent(memberComponent.getLocale()), createCatalogApi(), memberComponent.getSiteId());
  }

  /**
   * Each call wraps its own remote and local stores. Callers of this method therefore do not share
   * a repository with retrieveHomesProvider or with each other.
   */
  public final HomeRepositoryImpl createHomeRepository() {
    return new HomeRepositoryImpl(createHomeRemoteStore(), createDatabaseHomeStore());
  }

  public final com.garrinia.features.home.database.mapper.HomeMapper createDatabaseHomeMapper() {
    return new com.garrinia.features.home.database.mapper.HomeMapper(createDatabaseMapper());
  }

  /**
   * Each factory captures the Provider fields as they stand when it is created, so every field
   * must be assigned above any line that passes it in. For example, redirectMapperProvider at 367
   * has to precede the banner mappers at 368–369 and 384–388, or they would capture null.
   */
  public final void initialize(final MemberComponent memberComponentParam,
      final FragmentActivity activityParam) {
    // Assigned first because the last-cart service below depends on it. catalogApiProvider uses it
    // again later.
    this.cartRetrofitProvider = new CartRetrofitProvider(memberComponentParam);
    this.getLastCartServiceProvider = GetLastCartServiceFactory2.create(cartRetrofitProvider);
    // Dagger's InstanceFactory rejects a null instance. The builder already enforces this.
    this.fragmentActivityProvider = InstanceFactory.create(activityParam);
    // DoubleCheck caches the first Activity produced, so later gets skip ActivityFactory.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(fragmentActivityProvider));
    this.okHttpClientProvider = new OkHttpClientProvider(memberComponentParam);
    this.apiKeyProvider = new ApiKeyProvider(memberComponentParam);
    // Derived lazily from apiKeyProvider. The parent key is read only when the Apollo client is
    // built.
    this.graphQlApiKeyProvider = StringTransformFactory.create(apiKeyProvider);
    this.dateAdapterProvider = DateAdapterFactory.create(DateFormatFactory.create());
    // Assembled from the HTTP client, the transformed key, the Date adapter and a Double adapter.
    // Both remote stores below depend on it.
    this.apolloClientProvider = ApolloClientFactory2.create(okHttpClientProvider, graphQlApiKeyProvider, dateAdapterProvider, DoubleAdapterFactory.create());
    this.webRetrofitProvider = new WebRetrofitProvider(memberComponentParam);
    // Memoized banner service on the parent's getRetrofitClient Retrofit.
    // bannerRemoteSourceProvider pairs it with the site id.
    this.bannerServiceProvider = DoubleCheck.provider(BannerServiceFactory.create(webRetrofitProvider));
    this.siteIdProvider = new SiteIdProvider(memberComponentParam);
    this.bannerRemoteSourceProvider = DoubleCheck.provider(BannerRemoteSourceFactory.create(bannerServiceProvider, siteIdProvider));
    this.dateFormatProvider = new DateFormatProvider(memberComponentParam);
    // The sale banner mapper formats with the parent's DateFormat, read through
    // dateFormatProvider.
    this.saleBannerMapperProvider = BannerDateMapperFactory.create(dateFormatProvider);
    this.loggerProvider = new LoggerProvider(memberComponentParam);
    // Shared by the campaign, split, category, highlight and universe banner mappers and by the
    // response parser, so it must stay above all of them.
    this.redirectMapperProvider = BannerMapperContextFactory.create(loggerProvider);
    this.campaignBannerMapperProvider = BannerHeaderMapperFactory.create(redirectMapperProvider);
    this.splitBannerMapperProvider = BannerTitleMapperFactory.create(redirectMapperProvider);
    // Fully qualified to avoid a clash with the database BannerMapper type used at 372.
    this.carouselBannerMapperProvider = com.garrinia.features.home.remote.mapper.banner.BannerMapperFactory.create(saleBannerMapperProvider, campaignBannerMapperProvider, splitBannerMapperProvider);
    // Memoized GraphQL banner store combining the Apollo client, the campaign banner source and
    // the carousel mapper.
    this.bannerRemoteStoreProvider = DoubleCheck.provider(BannerRepositoryFactory.create(apolloClientProvider, bannerRemoteSourceProvider, carouselBannerMapperProvider));
    // The database-side banner mapper gets its own DateMapper and DateFormat providers rather than
    // the parent's DateFormat.
    this.bannerEntityMapperProvider = com.garrinia.features.home.database.mapper.BannerMapperFactory.create(DateMapperFactory.create(), DateFormatFactory.create());
    this.bannerLocalStoreProvider = BannerLocalRepositoryFactory.create(BannerDaoFactory.create(), bannerEntityMapperProvider);
    // The raw Provider casts let the concrete store providers be passed to the factory's parameter
    // types. DoubleCheck then fixes one repository for every consumer below.
    this.bannerRepositoryProvider = DoubleCheck.provider(BannerRepositoryImplFactory.create((Provider) bannerRemoteStoreProvider, (Provider) bannerLocalStoreProvider));
    // Must come after 374 because it captures bannerRepositoryProvider.
    this.trackCampaignInteractorProvider = DoubleCheck.provider(BannerSupplementInteractorFactory.create((Provider) bannerRepositoryProvider));
    this.memberKeyProvider = new MemberKeyProvider(memberComponentParam);
    this.labelMapperProvider = LabelMapperFactory.create(memberKeyProvider);
    this.localeProvider = new LocaleProvider(memberComponentParam);
    // Combines the label mapper with the parent locale.
    this.localizedMapperProvider = LocalizedMapperFactory.create(labelMapperProvider, localeProvider);
    this.simpleMapperProvider = DoubleCheck.provider(SimpleMapperFactory.create());
    // Memoized composite of the localized and simple mappers. The presenter factory and
    // getHomeMapper both read it.
    this.homeMapperProvider = DoubleCheck.provider(CompositeMapperFactory.create(localizedMapperProvider, simpleMapperProvider));
    this.travelRetrofitProvider = new RetrofitProvider(memberComponentParam);
    // Memoized, so every TravelSearchRemoteStore built by createTravelSearchRemoteStore shares one
    // TravelApi.
    this.travelApiProvider = DoubleCheck.provider(TravelApiFactory2.create(travelRetrofitProvider));
    this.categoryBannerMapperProvider = BannerLinkMapperFactory.create(redirectMapperProvider);
    this.categoryBannerMapper2Provider = BannerImageMapperFactory.create(redirectMapperProvider);
    this.highlightBannerMapperProvider = BannerTextMapperFactory.create(redirectMapperProvider);
    this.universeBannerMapperProvider = BannerTargetMapperFactory.create(redirectMapperProvider);
    // The inputs are passed in positional order. The seventh slot takes a new
    // BannerTrackingMapperFactory provider, while the other banner-mapper inputs come from the
    // fields built above.
    this.homeRemoteMapperProvider = ResponseParserFactory.create(carouselBannerMapperProvider, saleBannerMapperProvider, categoryBannerMapperProvider, categoryBannerMapper2Provider, highlightBannerMapperProvider, universeBannerMapperProvider, BannerTrackingMapperFactory.create(), redirectMapperProvider);
    this.homeModelMapperProvider = ResponseMapperFactory.create(homeRemoteMapperProvider);
    this.contextProvider = new ContextProvider(memberComponentParam);
    // Reuses cartRetrofitProvider, matching createCatalogApi.
    this.catalogApiProvider = CatalogApiFactory.create(cartRetrofitProvider);
    // Takes seven inputs, including contextProvider from 390 and catalogApiProvider from 391, so
    // those lines must stay above it.
    this.homeRemoteStoreProvider = HomeRemoteDataSourceFactory.create(apolloClientProvider, homeModelMapperProvider, contextProvider, loggerProvider, localeProvider, catalogApiProvider, siteIdProvider);
    this.moduleTableMapperProvider = EntityMapperFactory.create(bannerEntityMapperProvider, DateMapperFactory.create());
    this.homeEntityMapperProvider = HomeMapperFactory.create(moduleTableMapperProvider);
    // The local home store pairs a new home DAO provider with the entity mapper chain built at
    // 393–394.
    this.homeLocalStoreProvider = HomeLocalRepositoryFactory.create(HomeDaoFactory.create(), homeEntityMapperProvider);
    this.homeRepositoryProvider = HomeRepositoryImplFactory.create((Provider) homeRemoteStoreProvider, (Provider) homeLocalStoreProvider);
    // Memoized on top of the uncached homeRepositoryProvider.
    this.retrieveHomesProvider = DoubleCheck.provider(HomeInteractorFactory.create((Provider) homeRepositoryProvider));
    this.navigationRedirectionProvider = DoubleCheck.provider(RedirectionFactory.create());
    this.retrieveSectionBannerProvider = DoubleCheck.provider(BannerInteractorFactory.create((Provider) bannerRepositoryProvider));
    // Section-banner redirection draws on the memoized section-banner interactor and the label
    // mapper.
    this.salesRedirectionProvider = DoubleCheck.provider(SectionBannerRedirectionFactory.create((Provider) retrieveSectionBannerProvider, labelMapperProvider));
    // Must follow 398 and 400, which it captures.
    this.homeRedirectionProvider = DoubleCheck.provider(DualRedirectionFactory.create((Provider) navigationRedirectionProvider, (Provider) salesRedirectionProvider));
    this.memberLocalRepositoryProvider = MemberLocalRepositoryFactory.create(MemberDaoFactory.create(), MemberMapperFactory.create());
    // Builds the member repository from the local store and a MemberRepositoryImplFactory
    // provider. There is no DoubleCheck wrapper here.
    this.memberRepositoryProvider = MemberRepositoryFactory.create((Provider) memberLocalRepositoryProvider, MemberRepositoryImplFactory.create());
    this.retrieveMemberSessionProvider = MemberInteractorFactory.create((Provider) memberRepositoryProvider);
    // Built from the same uncached memberRepositoryProvider as the session interactor at 404.
    this.setPopInSeenProvider = MemberSessionInteractorFactory.create((Provider) memberRepositoryProvider);
    // The last-cart chain runs service → remote store → repository → interactor across 406–408,
    // each captured by the next line.
    this.lastCartRemoteStoreProvider = (Provider) LastCartRepositoryFactory.create(getLastCartServiceProvider);
    this.lastCartRepositoryProvider = (Provider) CartRemoteStoreFactory.create(lastCartRemoteStoreProvider);
    this.lastCartInteractorProvider = LastCartInteractorFactory.create(lastCartRepositoryProvider);
    this.permissionCheckerProvider = PermissionCheckerFactory.create(contextProvider);
    // The pop-in redirector combines member session data, the pop-in-seen setter, the last-cart
    // interactor and the permission checker.
    this.popInRedirectorProvider = SessionRedirectionFactory.create((Provider) retrieveMemberSessionProvider, (Provider) setPopInSeenProvider, lastCartInteractorProvider, permissionCheckerProvider);
    this.cartRefreshInteractorProvider = new CartRefreshProvider(memberComponentParam);
    this.versionCodeProvider = new VersionCodeProvider(memberComponentParam);
    // The A/B test checker depends on both contextProvider and versionCodeProvider, so it must
    // follow 412.
    this.cartAbTestCheckerProvider = AbTestConfigFactory.create(contextProvider, versionCodeProvider);
    this.schedulersProvider = new SchedulersProviderFactory(memberComponentParam);
    // Assigned last because it captures eight dependencies set above. Only the redirection,
    // pop-in, cart refresh, home retrieval, A/B test, mapper, analytics and scheduler pieces feed
    // the presenter factory.
    this.homesPresenterProvider = DoubleCheck.provider(HomePresenterFactory.create(homeRedirectionProvider, popInRedirectorProvider, cartRefreshInteractorProvider, (Provider) retrieveHomesProvider, cartAbTestCheckerProvider, homeMapperProvider, AnalyticsFactory.getInstance(), schedulersProvider));
  }

  /**
   * Drawer-level members are set first and home-specific ones afterwards. The method mutates and
   * returns the same instance.
   */
  public final HomesActivity injectHomesActivityMembers(HomesActivity instance) {
    DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
    DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
    // Each injection receives a new RegistrationInfoDataSource built from the parent Context and
    // locale.
    DrawerActivityMembersInjector.injectRepository(instance, createRegistrationInfoDataSource());
    DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
    DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
    DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
    // A new CrashReporter per injection, not shared with other collaborators.
    DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
    DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
    DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
    DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
    DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createOrdersIntentBuilder());
    // Comes from the memoized provider, so repeated injections share one presenter factory.
    HomesActivity_MembersInjector.injectHomesPresenter(instance, homesPresenterProvider.get());
    HomesActivity_MembersInjector.injectOperationsManager(instance, createOperationNavigator());
    HomesActivity_MembersInjector.injectIntentBuilder(instance, createOrderPipeIntentBuilder());
    // The cart handler is built per injection by createCartFrozenUiHandler.
    HomesActivity_MembersInjector.injectCartPresenter(instance, createCartFrozenUiHandler());
    return instance;
  }

  /**
   * Uses the same drawer-level sequence as HomesActivity, adds toolbar-base members, and receives
   * no homes presenter.
   */
  public final OneDayListActivity injectOneDayListMembers(OneDayListActivity instance) {
    DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
    DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
    DrawerActivityMembersInjector.injectRepository(instance, createRegistrationInfoDataSource());
    DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
    DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
    DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
    DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
    DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
    DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
    DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
    DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createOrdersIntentBuilder());
    // Theme and cart toolbar delegate come straight from the parent and are null-checked.
    ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getTheme()));
    ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));
    // This HomeBannerMapper comes from the product.onepage package, not the presentation mapper
    // used elsewhere in this component.
    OneDayListActivityMembersInjector.injectProductOnePage(instance, new HomeBannerMapper());
    OneDayListActivityMembersInjector.injectOperationNavigator(instance, createOperationNavigator());
    return instance;
  }

  /**
   * Builds every sub-mapper fresh, each with its own RedirectMapper. In the seventh position it
   * passes a new ProductBannerMapper.
   */
  public final HomeModuleMapper createHomeRemoteMapperComposite() {
    return new HomeModuleMapper(createCarouselBannerMapper(), createSaleBannerMapperInstance(), createCategoryBannerMapper(), createCategoryBannerMapper2(), createHighlightBannerMapper(), createUniverseBannerMapperInstance(), new ProductBannerMapper(), createRedirectMapperInstance());
  }

  /**
   * The database module mapper pairs a new database banner mapper with a new database
   * RedirectMapper.
   */
  public final ModuleTableMapper createDatabaseMapper() {
    return new ModuleTableMapper(createDatabaseBannerMapper(), new com.garrinia.features.home.database.mapper.RedirectMapper());
  }

  public final FlashSalesAbTestChecker createFlashSalesAbTestChecker() {
    return new FlashSalesAbTestChecker(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  /**
   * The interactor receives a repository built on the spot by createHomeRepository.
   */
  public final NextPageLoadedInteractorImpl createNextPageLoadedInteractor() {
    return new NextPageLoadedInteractorImpl(createHomeRepository());
  }

  /**
   * A new navigator per call, with a new FlashSalesRouteMapper, A/B checker and CrashReporter,
   * plus the parent Router.
   */
  public final OperationNavigator createOperationNavigator() {
    return new OperationNavigator(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()), new FlashSalesRouteMapper(), createFlashSalesAbTestChecker(), new CrashReporter());
  }

  public final OrderPipeIntentBuilder createOrderPipeIntentBuilder() {
    return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  public final OrdersIntentBuilder createOrdersIntentBuilder() {
    return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
  }

  /**
   * Combines the parent's member-scope cache with its premium member remote store.
   */
  public final PremiumMemberInformationRepositoryImpl createPremiumMemberRepository() {
    return new PremiumMemberInformationRepositoryImpl(Preconditions.checkNotNullFromComponent(memberComponent.getMemberScopeCache()), Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberRemoteStore()));
  }

  /**
   * Every banner mapper that calls this receives a separate RedirectMapper over the shared parent
   * logger.
   */
  public final RedirectMapper createRedirectMapperInstance() {
    return new RedirectMapper(Preconditions.checkNotNullFromComponent(memberComponent.getLogger()));
  }

  public final RegistrationInfoDataSource createRegistrationInfoDataSource() {
    return new RegistrationInfoDataSource(Preconditions.checkNotNullFromComponent(memberComponent.getContext()), Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
  }

  /**
   * Each call assembles a new home repository, premium member repository and travel repository.
   */
  public final RetrieveHomeInteractorImpl createRetrieveHomeInteractor() {
    return new RetrieveHomeInteractorImpl(createHomeRepository(), createPremiumMemberRepository(), createTravelRepository());
  }

  public final SaleBannerMapper createSaleBannerMapperInstance() {
    // Reads the parent DateFormat directly, the same source dateFormatProvider uses.
    return new SaleBannerMapper(Preconditions.checkNotNullFromComponent(memberComponent.getDateFormat()));
  }

  @Override
  public SchedulersProvider getSchedulersProvider() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
  }

  /**
   * Mirrors carouselBannerMapperProvider but builds its three sub-mappers anew.
   */
  public final com.garrinia.features.home.remote.mapper.banner.BannerMapper createCarouselBannerMapper() {
    return new com.garrinia.features.home.remote.mapper.banner.BannerMapper(createSaleBannerMapperInstance(), createCampaignBannerMapperInstance(), createSplitBannerMapper());
  }

  /**
   * Returns the parent's getSchedulerVersion value without a null check.
   */
  @Override
  public int getVersionCode() {
    return memberComponent.getSchedulerVersion();
  }

  public final SplitBannerMapper createSplitBannerMapper() {
    return new SplitBannerMapper(createRedirectMapperInstance());
  }

  @Override
  public Application getApplication() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getApplication());
  }

  public final CategoryBannerMapper2 createCategoryBannerMapper2() {
    return new CategoryBannerMapper2(createRedirectMapperInstance());
  }

  /**
   * Calls get() on the memoized provider, so the interactor is created once per component.
   */
  @Override
  public TrackCampaignInteractor getTrackCampaignInteractor() {
    return trackCampaignInteractorProvider.get();
  }

  public final TravelSearchRemoteStore createTravelSearchRemoteStore() {
    // Wraps the shared memoized TravelApi in a new remote store.
    return new TravelSearchRemoteStore(travelApiProvider.get());
  }

  @Override
  public LocaleManager getLocaleProvider() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getLocale());
  }

  public final CachedTravelRepository createTravelRepository() {
    // Pairs a new travel remote store with the parent member-scope cache.
    return new CachedTravelRepository(createTravelSearchRemoteStore(), Preconditions.checkNotNullFromComponent(memberComponent.getMemberScopeCache()));
  }

  @Override
  public Router getRouter() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getRouter());
  }

  public final UniverseBannerMapper createUniverseBannerMapperInstance() {
    return new UniverseBannerMapper(createRedirectMapperInstance());
  }

  @Override
  public CartDataSource getDataSource() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getCacheSource());
  }

  @Override
  public LoginStatusManager getAuthenticationManager() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator());
  }

  @Override
  public void injectOneDayListActivity(OneDayListActivity oneDayListActivity) {
    injectOneDayListMembers(oneDayListActivity);
  }

  @Override
  public void injectHomesActivity(HomesActivity homesActivity) {
    injectHomesActivityMembers(homesActivity);
  }

  @Override
  public HomeNavigator getHomesViewModel() {
    return new HomeNavigator(createOperationNavigator(), Preconditions.checkNotNullFromComponent(memberComponent.getRouter()), activityProvider.get(), Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
  }

  @Override
  public RetrieveHomeInteractor getRetrieveHomeInteractor() {
    return createRetrieveHomeInteractor();
  }

  @Override
  public AnalyticsInteractor getAnalyticsInteractor() {
    return createAnalyticsInteractorInstance();
  }

  @Override
  public GetCartInteractor getCartInteractor() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getGetCartInteractor());
  }

  @Override
  public HomeMapper getHomeMapper() {
    return homeMapperProvider.get();
  }

  @Override
  public NextPageLoadedInteractor getNextPageLoadedInteractor() {
    return createNextPageLoadedInteractor();
  }

  @Override
  public String getSourceName() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getMemberKey());
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
  }

  @Override
  public CartExpiryTooltips getCartEvents() {
    return Preconditions.checkNotNullFromComponent(memberComponent.getCartEvents());
  }

  @Override
  public RetrieveHomesInteractor getRetrieveHomesInteractor() {
    return retrieveHomesProvider.get();
  }

  public final AnalyticsInteractorImpl createAnalyticsInteractorInstance() {
    return new AnalyticsInteractorImpl(Preconditions.checkNotNullFromComponent(memberComponent.getContext()));
  }

  /**
   * Builds a new ApolloClient per call from the parent's OkHttpClient, the transformed key from
   * createApiKey, a new Date adapter and a Double adapter.
   */
  public final ApolloClient createApolloClient() {
    return ApolloClientFactory2.provideApolloClient(Preconditions.checkNotNullFromComponent(memberComponent.getOkHttpClient()), createApiKey(), createDateAdapter(), DoubleAdapterFactory.provideDoubleAdapter());
  }

  public final com.garrinia.features.home.database.mapper.BannerMapper createDatabaseBannerMapper() {
    // Constructs a new database RedirectMapper and DateFormat each time.
    return new com.garrinia.features.home.database.mapper.BannerMapper(new com.garrinia.features.home.database.mapper.RedirectMapper(), DateFormatFactory.provideDateFormat());
  }

  public final CampaignBannerMapper createCampaignBannerMapperInstance() {
    return new CampaignBannerMapper(createRedirectMapperInstance());
  }

  public final CategoryBannerMapper createCategoryBannerMapper() {
    return new CategoryBannerMapper(createRedirectMapperInstance());
  }

  /**
   * This and the providers below keep only the parent reference and read the parent getter on
   * every get() without caching. A null result from a checked getter throws a
   * NullPointerException.
   */
  public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
    public final MemberComponent memberComponent;

    public SchedulersProviderFactory(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
    }
  }

  public static final class VersionCodeProvider implements Provider<Integer> {
    public final MemberComponent memberComponent;

    public VersionCodeProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Integer get() {
      // Boxes the int from getSchedulerVersion. There is no null check.
      return memberComponent.getSchedulerVersion();
    }
  }

  public static final class CartRefreshProvider implements Provider<CartRefreshInteractor> {
    public final MemberComponent memberComponent;

    public CartRefreshProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public CartRefreshInteractor get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getCartRefreshInteractor());
    }
  }

  public static final class ContextProvider implements Provider<Context> {
    public final MemberComponent memberComponent;

    public ContextProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
    }
  }

  /**
   * Reads getOperationRetrofit, which differs from CartRetrofitProvider (getRetrofit) and
   * WebRetrofitProvider (getRetrofitClient).
   */
  public static final class RetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public RetrofitProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getOperationRetrofit());
    }
  }

  public static final class LocaleProvider implements Provider<LocaleManager> {
    public final MemberComponent memberComponent;

    public LocaleProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getLocale());
    }
  }

  public static final class MemberKeyProvider implements Provider<String> {
    public final MemberComponent memberComponent;

    public MemberKeyProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getMemberKey());
    }
  }

  public static final class LoggerProvider implements Provider<RemoteLogger> {
    public final MemberComponent memberComponent;

    public LoggerProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public RemoteLogger get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getLogger());
    }
  }

  public static final class DateFormatProvider implements Provider<DateFormat> {
    public final MemberComponent memberComponent;

    public DateFormatProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public DateFormat get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getDateFormat());
    }
  }

  public static final class SiteIdProvider implements Provider<Integer> {
    public final MemberComponent memberComponent;

    public SiteIdProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Integer get() {
      // Boxes getSiteId with no null check, unlike most providers here.
      return memberComponent.getSiteId();
    }
  }

  public static final class WebRetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public WebRetrofitProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofitClient());
    }
  }

  public static final class ApiKeyProvider implements Provider<String> {
    public final MemberComponent memberComponent;

    public ApiKeyProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getApiKey());
    }
  }

  public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
    public final MemberComponent memberComponent;

    public OkHttpClientProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getOkHttpClient());
    }
  }

  public static final class CartRetrofitProvider implements Provider<Retrofit> {
    public final MemberComponent memberComponent;

    public CartRetrofitProvider(MemberComponent memberComponent) {
      this.memberComponent = memberComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit());
    }
  }

  /**
   * Collects the two required inputs before the component is constructed.
   */
  public static final class HomesComponentBuilder implements HomesComponent.Builder {
    public MemberComponent memberComponent;
    public FragmentActivity activity;

    public HomesComponentBuilder() {
    }

    @Override
    public HomesComponent build() {
      // Throws IllegalStateException naming the missing type if memberComponent was never set. The
      // next line does the same for the activity.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
      return new HomesComponentImpl(memberComponent, activity);
    }

    @Override
    public HomesComponentBuilder activity(FragmentActivity activity) {
      // Rejects null at set time, so build() only sees either a real value or an unset field.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HomesComponentBuilder memberComponent(MemberComponent memberComponent) {
      // Returns the builder itself so calls can be chained.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }
  }
}

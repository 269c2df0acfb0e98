/*
 * Builds the object graph for the home screens from a parent HomesComponent and injects it into
 * two fragment types. The constructor runs `initialize` once, which wires providers in dependency
 * order. Leaf providers read values from the parent component, and composed factories take those
 * providers to build builders, mappers and view models. The injection methods then write
 * view-model factories, a cart delegate, the cart toolbar views and helpers straight into fragment
 * fields. Only the cart toolbar views provider is wrapped in DoubleCheck, so any other sharing
 * across calls depends on what the parent component and the factories return.
 */
package com.garrinia.features.home.ui.mainhome;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.core.utils.ViewInsetsHelper;
import com.garrinia.features.home.domain.AppConfigRepositoryFactory;
import com.garrinia.features.home.domain.interactor.AnalyticsInteractor;
import com.garrinia.features.home.domain.interactor.NextPageLoadedInteractor;
import com.garrinia.features.home.domain.interactor.RetrieveHomeInteractor;
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractor;
import com.garrinia.features.home.domain.interactor.TrackCampaignInteractor;
import com.garrinia.features.home.presentation.ModuleDisplayableItemBuildersFactory;
import com.garrinia.features.home.presentation.mainhome.MainHomePresenterFactory;
import com.garrinia.features.home.presentation.mainhome.MainHomeViewModel;
import com.garrinia.features.home.presentation.mapper.HomeBannerMapper;
import com.garrinia.features.home.presentation.mapper.HomeMapper;
import com.garrinia.features.home.presentation.mapper.LabelMapperFactory;
import com.garrinia.features.home.presentation.mapper.LocalizedMapper;
import com.garrinia.features.home.presentation.mapper.LocalizedMapperFactory;
import com.garrinia.features.home.presentation.model.ModuleView;
import com.garrinia.features.home.presentation.singlehome.BannerItemBuilder;
import com.garrinia.features.home.presentation.singlehome.BuilderMapFactory;
import com.garrinia.features.home.presentation.singlehome.DisplayableItemDispatcher;
import com.garrinia.features.home.presentation.singlehome.EmptyItemFactory;
import com.garrinia.features.home.presentation.singlehome.ErrorItemFactory;
import com.garrinia.features.home.presentation.singlehome.FooterBuilder;
import com.garrinia.features.home.presentation.singlehome.FooterItemFactory;
import com.garrinia.features.home.presentation.singlehome.HomeDataSourceFactory;
import com.garrinia.features.home.presentation.singlehome.HomeLoaderFactory;
import com.garrinia.features.home.presentation.singlehome.HomeModuleItemsBuilder;
import com.garrinia.features.home.presentation.singlehome.HomeStateFactory;
import com.garrinia.features.home.presentation.singlehome.HomeViewModelFactory;
import com.garrinia.features.home.presentation.singlehome.ModuleDisplayableItemBuilder;
import com.garrinia.features.home.presentation.singlehome.PlaceholderItemFactory;
import com.garrinia.features.home.presentation.singlehome.ProgressItemFactory;
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel;
import com.garrinia.features.home.ui.AnchorSelectionViewModel;
import com.garrinia.features.home.ui.HomesComponent;
import com.garrinia.features.home.ui.HomesStateFactory;
import com.garrinia.features.home.ui.cart.CartToolbarDelegate;
import com.garrinia.features.home.ui.operationinfo.OperationInfoMapper;
import com.garrinia.features.home.ui.singlehome.SingleHomeFragment;
import com.garrinia.features.home.ui.singlehome.SingleHomeFragmentMembersInjector;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.locale.LocaleManager;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.viewmodel.managers.CartManagerFactory;
import com.garrinia.viewmodel.managers.CartToolbarViews;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import kotlin.reflect.KClass;

public final class DaggerMainHomeComponent implements MainHomeComponent {

    public final DaggerMainHomeComponent componentSelf;

    /**
     * The parent component. Every value this graph does not build itself is read from it through a
     * getter, either in the nested factories below or directly in the injection helpers.
     */
    public final HomesComponent homesComponent;

    /**
     * Each provider field stays null until `initialize` runs from the constructor. Later
     * injections read whatever these fields hold at that time.
     */
    public Provider<RetrieveHomesInteractor> retrieveHomesInteractorProvider;

    public Provider<HomeMapper> mapperProvider;

    public Provider<SchedulersProvider> schedulersProvider;

    public Provider<MainHomeViewModel> mainHomePresenterProvider;

    public Provider<CartToolbarViews> viewModelManagersProvider;

    public Provider<RetrieveHomeInteractor> retrieveHomeInteractorProvider;

    public Provider<TrackCampaignInteractor> trackCampaignInteractorProvider;

    public Provider<NextPageLoadedInteractor> nextPageLoadedInteractorProvider;

    public Provider<AnalyticsInteractor> analyticsInteractorProvider;

    public Provider<BannerItemBuilder> homeDataSourceProvider;

    public Provider<FooterBuilder> footerBuilderProvider;

    public Provider<HomeModuleItemsBuilder> homeModuleItemsBuilderProvider;

    /**
     * Keyed by Kotlin class, with one builder per key; the dispatcher provider is built from this
     * map provider.
     */
    public Provider<Map<KClass<?>, ModuleDisplayableItemBuilder<ModuleView>>> moduleItemBuildersProvider;

    public Provider<DisplayableItemDispatcher> displayableItemDispatcherProvider;

    public Provider<String> sourceNameProvider;

    public Provider<HomeBannerMapper> homeBannerMapperProvider;

    public Provider<LocaleManager> localeManagerProvider;

    public Provider<LocalizedMapper> localizedMapperProvider;

    public Provider<SingleHomeViewModel> singleHomeViewModelProvider;

    /**
     * Stores a reference to itself and to the parent, then wires all providers. No provider's
     * `get` is called here, so no dependency is created until a fragment is injected.
     */
    public DaggerMainHomeComponent(HomesComponent homesComponentParam) {
        this.componentSelf = this;
        this.homesComponent = homesComponentParam;
        initialize(homesComponentParam);

    }

    /**
     * Callers must pass the parent component to the builder before `build`, or `build` throws.
     */
    public static MainHomeComponent.Builder builder() {
        return new DaggerMainHomeComponentBuilder();
    }

    @Override
    public void injectMainHomeFragment(MainHomeFragment injectee) {
        injectMainHomeFragmentMembers(injectee);

    }

    @Override
    public void injectSingleHomeFragment(SingleHomeFragment injectee) {
        injectSingleHomeFragmentMembers(injectee);

    }

    /**
     * Assembles a new delegate on every call. It uses the parent's cart interactor, data source,
     * cart events, application, router and authentication manager, each checked for null, plus the
     * shared toolbar views, a fresh LauncherErrorHandler and a fresh CartAbTestChecker. Both
     * injection paths call this method, so each injected fragment gets its own delegate.
     */
    public CartToolbarDelegate cartToolbarDelegate() {
        return new CartToolbarDelegate(Preconditions.checkNotNullFromComponent(homesComponent.getCartInteractor()), viewModelManagersProvider.get(),
                new LauncherErrorHandler(), Preconditions.checkNotNullFromComponent(homesComponent.getDataSource()), Preconditions.checkNotNullFromComponent(homesComponent.getCartEvents()), Preconditions.checkNotNullFromComponent(homesComponent.getApplication()),
                abTestingManager(), Preconditions.checkNotNullFromComponent(homesComponent.getRouter()), Preconditions.checkNotNullFromComponent(homesComponent.getAuthenticationManager()));
    }

    @SuppressWarnings("unchecked")
    public void initialize(final HomesComponent homesComponentParam) {
        this.retrieveHomesInteractorProvider = new RetrieveHomesInteractorFactory(homesComponentParam);
        this.mapperProvider = new HomeMapperFactory(homesComponentParam);
        this.schedulersProvider = new SchedulersProviderFactory(homesComponentParam);
        this.mainHomePresenterProvider = MainHomePresenterFactory.create(retrieveHomesInteractorProvider, mapperProvider, schedulersProvider);
        // Wrapped by DoubleCheck.provider, so this provider is shared for the life of the
        // component: both the fragment field and the cart delegate get the same object.
        this.viewModelManagersProvider = DoubleCheck.provider(CartManagerFactory.create());
        this.retrieveHomeInteractorProvider = new RetrieveHomeInteractorFactory(homesComponentParam);
        this.trackCampaignInteractorProvider = new TrackCampaignInteractorFactory(homesComponentParam);
        this.nextPageLoadedInteractorProvider = new NextPageLoadedInteractorFactory(homesComponentParam);
        this.analyticsInteractorProvider = new AnalyticsInteractorFactory(homesComponentParam);
        this.homeDataSourceProvider = HomeDataSourceFactory.create(AppConfigRepositoryFactory.create());
        this.footerBuilderProvider = HomeLoaderFactory.create(AppConfigRepositoryFactory.create());
        // The module items builder is composed from the two builders above, and it is in turn one
        // of the six inputs to the module-builders map.
        this.homeModuleItemsBuilderProvider =
                HomeStateFactory.create(homeDataSourceProvider, footerBuilderProvider);
        this.moduleItemBuildersProvider =
                ModuleDisplayableItemBuildersFactory.create(
                        EmptyItemFactory.create(),
                        homeModuleItemsBuilderProvider,
                        PlaceholderItemFactory.create(),
                        FooterItemFactory.create(),
                        ProgressItemFactory.create(),
                        ErrorItemFactory.create());
        // The dispatcher receives only the map provider, not the individual item builders.
        this.displayableItemDispatcherProvider =
                BuilderMapFactory.create(
                        moduleItemBuildersProvider);
        // The source name and locale come from the parent and feed the label mapper and then the
        // localized mapper, which the single-home view model receives.
        this.sourceNameProvider = new StringProviderFactory(homesComponentParam);
        this.homeBannerMapperProvider = LabelMapperFactory.create(sourceNameProvider);
        this.localeManagerProvider = new LocaleProviderFactory(homesComponentParam);
        this.localizedMapperProvider =
                LocalizedMapperFactory.create(homeBannerMapperProvider, localeManagerProvider);
        // Combines ten inputs into the single-home view model provider. The `mapperProvider` and
        // `schedulersProvider` passed here are the same provider objects also given to the
        // main-home presenter above.
        this.singleHomeViewModelProvider =
                HomeViewModelFactory.create(
                        retrieveHomeInteractorProvider,
                        trackCampaignInteractorProvider,
                        nextPageLoadedInteractorProvider,
                        analyticsInteractorProvider,
                        mapperProvider,
                        displayableItemDispatcherProvider,
                        localizedMapperProvider,
                        AppConfigRepositoryFactory.create(),
                        AnalyticsFactory.getInstance(),
                        schedulersProvider);
    }

    /**
     * Writes six fields in a fixed order. The two view-model factories are handed providers, not
     * built view models.
     */
    public MainHomeFragment injectMainHomeFragmentMembers(MainHomeFragment instance) {
        MainHomeFragmentMembersInjector.injectMainHomeViewModel(instance, mainHomeViewModelHolder());
        MainHomeFragmentMembersInjector.injectHomeViewModelHolder(instance, homeViewModelHolder());
        // The parent's `getHomesViewModel` result is stored in the fragment's `router` field; a
        // null from the parent throws a NullPointerException here.
        MainHomeFragmentMembersInjector.injectHomeToolbar(instance, Preconditions.checkNotNullFromComponent(homesComponent.getHomesViewModel()));
        MainHomeFragmentMembersInjector.injectCartToolbarDelegate(instance, cartToolbarDelegate());
        MainHomeFragmentMembersInjector.injectViewModelManagers(
                instance, viewModelManagersProvider.get());
        // A new ViewInsetsHelper is created on every injection and stored in the fragment's
        // `statusBarHeightProvider` field.
        MainHomeFragmentMembersInjector.injectAnalyticsHelper(
                instance, new ViewInsetsHelper());
        return instance;
    }

    /**
     * Follows the same pattern as the main-home path, but uses the single-home view-model factory
     * and a new OperationInfoMapper. It calls `homeViewModelHolder` again, so this fragment gets
     * its own factory object.
     */
    public SingleHomeFragment injectSingleHomeFragmentMembers(SingleHomeFragment instance) {
        SingleHomeFragmentMembersInjector.injectSingleHomeViewModelProvider(instance, singleHomeViewModelHolder());
        SingleHomeFragmentMembersInjector.injectHomeViewModelProvider(instance, homeViewModelHolder());
        SingleHomeFragmentMembersInjector.injectHomeFragmentPresenter(instance, Preconditions.checkNotNullFromComponent(homesComponent.getHomesViewModel()));
        SingleHomeFragmentMembersInjector.injectPreferences(instance, new ViewInsetsHelper());
        SingleHomeFragmentMembersInjector.injectCartToolbarDelegate(instance, cartToolbarDelegate());
        SingleHomeFragmentMembersInjector.injectOperationInfoRouter(
                instance, new OperationInfoMapper());
        return instance;
    }

    /**
     * Built anew on each call from the parent's context, checked for null, and the parent's
     * version code.
     */
    public CartAbTestChecker abTestingManager() {
        return new CartAbTestChecker(
                Preconditions.checkNotNullFromComponent(homesComponent.getContext()), homesComponent.getVersionCode());
    }

    /**
     * Each of these three methods returns a new ViewModelFactory per call; this one wraps
     * `HomesStateFactory.create()` rather than a field provider.
     */
    public ViewModelFactory<AnchorSelectionViewModel> homeViewModelHolder() {
        return new ViewModelFactory<>(HomesStateFactory.create());
    }

    public ViewModelFactory<MainHomeViewModel> mainHomeViewModelHolder() {
        return new ViewModelFactory<>(mainHomePresenterProvider);
    }

    public ViewModelFactory<SingleHomeViewModel> singleHomeViewModelHolder() {
        return new ViewModelFactory<>(singleHomeViewModelProvider);
    }

    /**
     * Collects the one required dependency. `setHomesComponent` rejects null at once, and `build`
     * throws IllegalStateException if the setter was never called.
     */
    public static final class DaggerMainHomeComponentBuilder implements MainHomeComponent.Builder {

        public HomesComponent homesComponent;

        @Override
        public DaggerMainHomeComponentBuilder setHomesComponent(HomesComponent homesComponent) {
            this.homesComponent = Preconditions.checkNotNull(homesComponent);
            return this;
        }

        @Override
        public MainHomeComponent build() {
            Preconditions.checkBuilderRequirement(homesComponent, HomesComponent.class);
            return new DaggerMainHomeComponent(homesComponent);
        }
    }

    /**
     * Each nested factory below defers to one parent getter on every `get` call and caches
     * nothing. If the parent returns null, the factory throws a NullPointerException carrying
     * Dagger's component message.
     */
    public static final class RetrieveHomesInteractorFactory implements Provider<RetrieveHomesInteractor> {
        public final HomesComponent homesComponent;

        public RetrieveHomesInteractorFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public RetrieveHomesInteractor get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getRetrieveHomesInteractor());
        }
    }

    public static final class HomeMapperFactory implements Provider<HomeMapper> {
        public final HomesComponent homesComponent;

        public HomeMapperFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public HomeMapper get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getHomeMapper());
        }
    }

    public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
        public final HomesComponent homesComponent;

        public SchedulersProviderFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getSchedulersProvider());
        }
    }

    public static final class RetrieveHomeInteractorFactory implements Provider<RetrieveHomeInteractor> {
        public final HomesComponent homesComponent;

        public RetrieveHomeInteractorFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public RetrieveHomeInteractor get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getRetrieveHomeInteractor());
        }
    }

    public static final class TrackCampaignInteractorFactory implements Provider<TrackCampaignInteractor> {
        public final HomesComponent homesComponent;

        public TrackCampaignInteractorFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public TrackCampaignInteractor get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getTrackCampaignInteractor());
        }
    }

    public static final class NextPageLoadedInteractorFactory
            implements Provider<NextPageLoadedInteractor> {
        public final HomesComponent homesComponent;

        public NextPageLoadedInteractorFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public NextPageLoadedInteractor get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getNextPageLoadedInteractor());
        }
    }

    public static final class AnalyticsInteractorFactory implements Provider<AnalyticsInteractor> {
        public final HomesComponent homesComponent;

        public AnalyticsInteractorFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public AnalyticsInteractor get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getAnalyticsInteractor());
        }
    }

    /**
     * Supplies the `getSourceName` string that the label mapper receives.
     */
    public static final class StringProviderFactory implements Provider<String> {
        public final HomesComponent homesComponent;

        public StringProviderFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public String get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getSourceName());
        }
    }

    /**
     * Supplies the LocaleManager from the parent's `getLocaleProvider` getter.
     */
    public static final class LocaleProviderFactory implements Provider<LocaleManager> {
        public final HomesComponent homesComponent;

        public LocaleProviderFactory(HomesComponent homesComponent) {
            this.homesComponent = homesComponent;
        }

        @Override
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(homesComponent.getLocaleProvider());
        }
    }
}

/*
 * Builds the object graph for the catalog screen. The factory checks its arguments and calls the
 * constructor, which keeps the host's CatalogDependencies and runs initialize. initialize chains
 * Provider objects from host values through stores, the repository and use cases up to the
 * CatalogViewModel provider. inject then gives a CatalogFragment a ViewModelFactory over that
 * provider, a new ColumnResolver and the host's cart observer. All provider fields and the
 * dependencies reference are set in the constructor.
 */
package com.dornero.catalog.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornero.catalog.data.CatalogApi;
import com.dornero.catalog.data.CatalogRepositoryFactory;
import com.dornero.catalog.data.CatalogRepositoryImpl;
import com.dornero.catalog.domain.CatalogPaginationUseCase;
import com.dornero.catalog.domain.CatalogUseCaseFactory;
import com.dornero.catalog.domain.CategoryUseCaseFactory;
import com.dornero.catalog.domain.FilterUseCaseFactory;
import com.dornero.catalog.domain.FiltersUseCase;
import com.dornero.catalog.domain.GetCatalogUseCase;
import com.dornero.catalog.domain.ProductUseCaseFactory;
import com.dornero.catalog.domain.SortingUseCase;
import com.dornero.catalog.presentation.CatalogContract2;
import com.dornero.catalog.presentation.CatalogDataSourceFactory;
import com.dornero.catalog.presentation.CatalogPresenterFactory;
import com.dornero.catalog.presentation.CatalogViewModel;
import com.dornero.catalog.presentation.helper.BannerInserter;
import com.dornero.catalog.presentation.helper.ColumnResolver;
import com.dornero.catalog.presentation.helper.ContextHelperFactory;
import com.dornero.catalog.presentation.helper.InsertPositionCalculatorFactory;
import com.dornero.catalog.presentation.helper.SortHelperFactory;
import com.dornero.catalog.presentation.mapper.CatalogMapperFactory;
import com.dornero.catalog.presentation.mapper.CatalogStateMapper;
import com.dornero.catalog.presentation.mapper.MappingHelperFactory;
import com.dornero.catalog.presentation.mapper.ProductMapper;
import com.dornero.catalog.presentation.mapper.TrackingMapperFactory;
import com.dornero.catalog.tracking.CatalogTracker;
import com.dornero.catalog.tracking.SortingTrackerFactory;
import com.dornero.catalog.ui.CatalogFragment;
import com.dornero.catalog.ui.CatalogFragmentMembersInjector;
import com.dornero.flashsales.core.alert.BrandAlertUseCase;
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;
import com.dornero.flashsales.core.tracking.TrackerFactory;
import com.dornero.router.features.flashsales.CatalogFragmentParameter;
import com.dornero.sales.store.ColumnCountPreferences;
import com.dornero.sales.store.FilterJsonMapper;
import com.dornero.sales.store.FilterStore;
import com.dornero.sales.store.GsonStoreFactory;
import com.dornero.sales.store.JsonStoreFactory;
import com.dornero.sales.store.PreferenceStoreFactory;
import com.dornero.sales.store.SessionStoreFactory;
import com.dornero.sales.store.SettingsStoreFactory;
import com.dornero.sales.store.SortJsonConverter;
import com.dornero.sales.store.SortPreferences;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCatalogComponent implements CatalogComponent {
    /**
     * Each provider field is assigned once in initialize, and the factories created after it
     * capture its current value. Reassigning a field later would not change chains already built.
     */
    public Provider<CatalogApi> catalogApiProvider;
    public Provider<CatalogPaginationUseCase> catalogDomainProvider;
    public Provider<GetCatalogUseCase> catalogUseCaseProvider;
    public Provider<FiltersUseCase> catalogUseCaseProvider2;
    public Provider<SortingUseCase> catalogUseCaseProvider3;
    public Provider<CatalogContract2.CatalogData> catalogPresenterProvider;
    public Provider<CatalogRepositoryImpl> catalogRepositoryProvider;
    public Provider<ColumnResolver> helperProvider;
    public Provider<BannerInserter> helperProvider2;
    public Provider<ProductMapper> productMapperProvider;
    public Provider<CatalogStateMapper> mapperProvider;
    public Provider<Gson> gsonProvider;
    public Provider<LocaleManager> localeProvider;
    public Provider<Scheduler> rxSchedulerProvider;
    public Provider<SchedulersProvider> schedulersProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<ColumnCountPreferences> storeProvider;
    public Provider<FilterJsonMapper> storeFactoryProvider;
    public Provider<FilterStore> storeVProvider;
    public Provider<SortJsonConverter> storeXProvider;
    public Provider<SortPreferences> storeF0Provider;
    public Provider<SaleInfoEventMapper> trackingProvider;
    public Provider<CatalogTracker> catalogTrackerProvider;
    /**
     * Wraps the boolean passed to the factory (isTra in the component interface) so
     * CatalogPresenterFactory can receive it as a Provider.
     */
    public Provider<Boolean> booleanFlagProvider;
    /**
     * InstanceFactory wraps the router parameter instance, so each get() returns that same object.
     */
    public Provider<CatalogFragmentParameter> routerFlashSalesProvider;
    public Provider<CatalogViewModel> viewModelProvider;
    public Provider<BrandAlertUseCase> brandAlertProvider;
    public Provider<Context> contextProvider;
    /**
     * Kept for injectFragment, which reads getCartObserver and getContext2 directly instead of
     * through providers.
     */
    public final CatalogDependencies dependencies;
    public final DaggerCatalogComponent self;

    /**
     * factory() and builder() both return a new ComponentFactory, which holds no state.
     */
    public static CatalogComponent.Factory factory() {
        return new ComponentFactory();
    }

    /**
     * Checks all three arguments with Preconditions.checkNotNull before any graph is built.
     */
    public static final class ComponentFactory implements CatalogComponent.Factory {
        @Override
        public CatalogComponent create(CatalogDependencies catalogDependencies, CatalogFragmentParameter routerParameters, boolean booleanFlag) {
            Preconditions.checkNotNull(catalogDependencies);
            Preconditions.checkNotNull(routerParameters);
            Preconditions.checkNotNull(booleanFlag);
            // Boolean.valueOf boxes the flag because the constructor and InstanceFactory take the
            // object type.
            return new DaggerCatalogComponent(catalogDependencies, routerParameters, Boolean.valueOf(booleanFlag));
        }
    }

    @Override
    public void inject(CatalogFragment catalogFragment) {
        // Delegates to injectFragment; the fragment it returns is discarded.
        injectFragment(catalogFragment);
    }

    public final void initialize(CatalogDependencies catalogDependencies, CatalogFragmentParameter catalogFragmentParameter, Boolean bool) {
        // Order matters: each create call receives the current value of the fields passed to it,
        // so a provider must be assigned before any line that uses it. Moving the retrofitProvider
        // assignment below the CatalogApiFactory line, for example, would hand that factory null.
        this.retrofitProvider = new RetrofitProvider(catalogDependencies);
        this.catalogApiProvider = CatalogApiFactory.create(this.retrofitProvider);
        this.sharedPreferencesProvider = new SharedPreferencesProvider(catalogDependencies);
        // sharedPreferencesProvider feeds three stores (this one, the session store and the
        // settings store), and gsonProvider feeds two JSON helpers. Each host value therefore
        // reaches several chains through one adapter.
        this.storeProvider = PreferenceStoreFactory.create(this.sharedPreferencesProvider);
        this.gsonProvider = new GsonProvider(catalogDependencies);
        this.storeFactoryProvider = GsonStoreFactory.create(this.gsonProvider);
        this.storeVProvider = SessionStoreFactory.create(this.sharedPreferencesProvider, this.storeFactoryProvider);
        this.storeXProvider = JsonStoreFactory.create(this.gsonProvider);
        this.storeF0Provider = SettingsStoreFactory.create(this.sharedPreferencesProvider, this.storeXProvider);
        // The repository combines the API with the column-count, filter and sort stores built
        // above, so it can only be created once all four inputs exist.
        this.catalogRepositoryProvider = CatalogRepositoryFactory.create(this.catalogApiProvider, this.storeProvider, this.storeVProvider, this.storeF0Provider);
        // The raw Provider cast drops the type argument, so the one repository provider can be
        // passed to this factory and to the three other use case factories below.
        this.catalogUseCaseProvider = CategoryUseCaseFactory.create((Provider) this.catalogRepositoryProvider);
        this.catalogDomainProvider = ProductUseCaseFactory.create((Provider) this.catalogRepositoryProvider);
        this.rxSchedulerProvider = new SchedulerProvider(catalogDependencies);
        // The presenter data provider depends only on the host Scheduler.
        this.catalogPresenterProvider = CatalogDataSourceFactory.create(this.rxSchedulerProvider);
        this.routerFlashSalesProvider = dagger.internal.InstanceFactory.create(catalogFragmentParameter);
        this.localeProvider = new LocaleProvider(catalogDependencies);
        this.trackingProvider = TrackerFactory.create(this.localeProvider);
        this.productMapperProvider = TrackingMapperFactory.create(this.trackingProvider);
        this.catalogUseCaseProvider2 = CatalogUseCaseFactory.create((Provider) this.catalogRepositoryProvider);
        this.catalogUseCaseProvider3 = FilterUseCaseFactory.create((Provider) this.catalogRepositoryProvider);
        this.brandAlertProvider = new BrandAlertUseCaseProvider(catalogDependencies);
        this.contextProvider = new ContextProvider(catalogDependencies);
        this.helperProvider = ContextHelperFactory.create(this.contextProvider);
        // InsertPositionCalculatorFactory.create() and CatalogMapperFactory.create() take no
        // inputs. They are combined with the column helper into the BannerInserter provider, which
        // in turn feeds the state mapper on the next line.
        this.helperProvider2 = SortHelperFactory.create(InsertPositionCalculatorFactory.create(), this.helperProvider, CatalogMapperFactory.create());
        this.mapperProvider = MappingHelperFactory.create(this.helperProvider2);
        this.booleanFlagProvider = dagger.internal.InstanceFactory.create(bool);
        // The tracker reuses the context provider of the column helper and the SaleInfoEventMapper
        // provider of the product mapper.
        this.catalogTrackerProvider = SortingTrackerFactory.create(this.contextProvider, this.trackingProvider);
        this.schedulersProvider = new SchedulersDependencyProvider(catalogDependencies);
        // Assigned last because it consumes twelve providers built above, ranging from the use
        // cases and mappers to the flag, the tracker and the schedulers.
        this.viewModelProvider = CatalogPresenterFactory.create(this.catalogUseCaseProvider, this.catalogDomainProvider, this.catalogPresenterProvider, this.routerFlashSalesProvider, this.productMapperProvider, this.catalogUseCaseProvider2, this.catalogUseCaseProvider3, this.brandAlertProvider, this.mapperProvider, this.booleanFlagProvider, this.catalogTrackerProvider, this.schedulersProvider);
    }

    public final CatalogFragment injectFragment(CatalogFragment catalogFragment) {
        // Each injection builds a new ViewModelFactory over the shared viewModelProvider, then a
        // new ColumnResolver, then reads the cart observer. A null cart observer from the host
        // fails injection here, after the first two setters have already run.
        CatalogFragmentMembersInjector.setViewModel(catalogFragment, createViewModelWrapper());
        CatalogFragmentMembersInjector.setHelper(catalogFragment, createHelper());
        CatalogFragmentMembersInjector.setCartObserver(catalogFragment, Preconditions.checkNotNullFromComponent(this.dependencies.getCartObserver()));
        return catalogFragment;
    }

    public final ViewModelFactory<CatalogViewModel> createViewModelWrapper() {
        return new ViewModelFactory<>(this.viewModelProvider);
    }

    public final ColumnResolver createHelper() {
        // Constructed with new from the host context rather than taken from helperProvider, so the
        // fragment's resolver is a different object from any built inside the view model graph.
        return new ColumnResolver(Preconditions.checkNotNullFromComponent(this.dependencies.getContext2()));
    }

    public DaggerCatalogComponent(CatalogDependencies catalogDependencies, CatalogFragmentParameter catalogFragmentParameter, Boolean bool) {
        // Fields are set before initialize runs, so dependencies is ready for injectFragment;
        // initialize itself uses only its arguments.
        this.self = this;
        this.dependencies = catalogDependencies;
        initialize(catalogDependencies, catalogFragmentParameter, bool);
    }

    public static CatalogComponent.Factory builder() {
        return new ComponentFactory();
    }

    /**
     * Provider adapters below read one getter of CatalogDependencies on every get() and reject a
     * null result through Preconditions.checkNotNullFromComponent, so a host that returns null fails at the point of use.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final CatalogDependencies dependencies;

        public RetrofitProvider(CatalogDependencies catalogDependencies) {
            this.dependencies = catalogDependencies;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = this.dependencies.getRetrofit();
            // Only the check's throw on null matters here, so reaching the return means the host
            // value is non-null.
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }

    /**
     * Read by all three store factories in initialize.
     */
    public static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
        public final CatalogDependencies dependencies;

        public SharedPreferencesProvider(CatalogDependencies catalogDependencies) {
            this.dependencies = catalogDependencies;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences sharedPreferences = this.dependencies.getSharedPreferences();
            Preconditions.checkNotNullFromComponent(sharedPreferences);
            return sharedPreferences;
        }
    }

    /**
     * Shared by the two JSON helper chains built in initialize.
     */
    public static final class GsonProvider implements Provider<Gson> {
        public final CatalogDependencies dependencies;

        public GsonProvider(CatalogDependencies catalogDependencies) {
            this.dependencies = catalogDependencies;
        }

        @Override
        public Gson get() {
            Gson gson = this.dependencies.getGson();
            Preconditions.checkNotNullFromComponent(gson);
            return gson;
        }
    }

    public static final class SchedulerProvider implements Provider<Scheduler> {
        public final CatalogDependencies dependencies;

        public SchedulerProvider(CatalogDependencies catalogDependencies) {
            this.dependencies = catalogDependencies;
        }

        @Override
        public Scheduler get() {
            Scheduler scheduler = this.dependencies.getScheduler();
            Preconditions.checkNotNullFromComponent(scheduler);
            return scheduler;
        }
    }

    public static final class LocaleProvider implements Provider<LocaleManager> {
        public final CatalogDependencies dependencies;

        public LocaleProvider(CatalogDependencies catalogDependencies) {
            this.dependencies = catalogDependencies;
        }

        @Override
        public LocaleManager get() {
            LocaleManager locale = this.dependencies.getLocale();
            Preconditions.checkNotNullFromComponent(locale);
            return locale;
        }
    }

    public static final class BrandAlertUseCaseProvider implements Provider<BrandAlertUseCase> {
        public final CatalogDependencies dependencies;

        public BrandAlertUseCaseProvider(CatalogDependencies catalogDependencies) {
            this.dependencies = catalogDependencies;
        }

        @Override
        public BrandAlertUseCase get() {
            BrandAlertUseCase brandAlertUseCase = this.dependencies.getBrandAlertUseCase();
            Preconditions.checkNotNullFromComponent(brandAlertUseCase);
            return brandAlertUseCase;
        }
    }

    public static final class ContextProvider implements Provider<Context> {
        public final CatalogDependencies dependencies;

        public ContextProvider(CatalogDependencies catalogDependencies) {
            this.dependencies = catalogDependencies;
        }

        @Override
        public Context get() {
            // Reads getContext2, the same getter that createHelper calls directly.
            Context context = this.dependencies.getContext2();
            Preconditions.checkNotNullFromComponent(context);
            return context;
        }
    }

    /**
     * Distinct from SchedulerProvider: this one supplies the SchedulersProvider object that goes
     * to the view model. SchedulerProvider supplies the single Scheduler used by the presenter
     * data provider.
     */
    public static final class SchedulersDependencyProvider implements Provider<SchedulersProvider> {
        public final CatalogDependencies dependencies;

        public SchedulersDependencyProvider(CatalogDependencies catalogDependencies) {
            this.dependencies = catalogDependencies;
        }

        @Override
        public SchedulersProvider get() {
            SchedulersProvider schedulersProvider = this.dependencies.getSchedulersProvider();
            Preconditions.checkNotNullFromComponent(schedulersProvider);
            return schedulersProvider;
        }
    }
}

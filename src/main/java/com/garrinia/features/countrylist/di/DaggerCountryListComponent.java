/*
 * Dagger component implementation that wires the country list view model for its two fragments.
 * The builder requires an ApplicationComponent, and the constructor passes it to initialize().
 * initialize() wraps six getters of that component in small delegate providers and chains them
 * through feature factories into one Provider<CountryListViewModel>. Each inject call wraps that
 * provider in a new ViewModelFactory and hands it to the matching static injector. initialize()
 * applies no caching wrapper to any provider, and every delegate lookup is checked for null.
 */
package com.garrinia.features.countrylist.di;

import android.content.Context;

import com.dornero.vpcore.app.App;
import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.app.injection.GeneralParametersFactory;
import com.garrinia.app.injection.GeneralParametersServiceFactory;
import com.garrinia.authentication.ContextIntegerFactory;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.datasource.LocalizedDataSourceFactory;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.countrylist.CountryListDialogFragment;
import com.garrinia.features.countrylist.CountryListDialogFragmentInjector;
import com.garrinia.features.countrylist.CountryListSpinnerFragment;
import com.garrinia.features.countrylist.CountryListSpinnerFragmentInjector;
import com.garrinia.features.countrylist.domain.CountryListDataFactory;
import com.garrinia.features.countrylist.domain.CountryListInteractorFactory;
import com.garrinia.features.countrylist.domain.CountryListUseCase;
import com.garrinia.features.countrylist.domain.CountryRedirectionUseCase;
import com.garrinia.features.countrylist.presentation.CountryListPresenterFactory;
import com.garrinia.features.countrylist.presentation.CountryListViewModel;
import com.garrinia.features.countrylist.tracking.CountryChangeTracker;
import com.garrinia.features.countrylist.tracking.CountryChangeTrackerFactory;
import com.garrinia.features.launcher.GeneralParametersRepository;
import com.garrinia.features.launcher.LastModificationDateStorage;
import com.garrinia.features.launcher.LauncherDataSaver;
import com.garrinia.features.launcher.LauncherFactory;
import com.garrinia.features.launcher.service.GeneralParametersService;
import com.garrinia.locale.LocaleManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCountryListComponent implements CountryListComponent {
    /**
     * Final product of the provider graph, assigned last in initialize() after all its inputs
     * exist.
     */
    public Provider<CountryListViewModel> countryListPresenter;
    public final DaggerCountryListComponent self = this;
    public Provider<Context> context;
    public Provider<LocaleManager> locale;
    /**
     * Several provider fields are named after roles other than their types: countryListRepository
     * holds CountryListUseCase, countryListMapper CountryRedirectionUseCase, countryListLoader
     * GeneralParametersRepository and launcherHelper LastModificationDateStorage. Trust the types
     * when rewiring.
     */
    public Provider<CountryListUseCase> countryListRepository;
    public Provider<App> appInfo;
    public Provider<CountryRedirectionUseCase> countryListMapper;
    public Provider<CountryChangeTracker> countryListTracker;
    public Provider<Retrofit> retrofit;
    public Provider<GeneralParametersService> generalParametersService;
    /**
     * Integer obtained through ContextIntegerFactory from the context provider. It is used only as
     * an input to GeneralParametersFactory.
     */
    public Provider<Integer> appVersionCode;
    public Provider<LastModificationDateStorage> launcherHelper;
    public Provider<GeneralParametersRepository> countryListLoader;
    public Provider<RegistrationInfoDataSource> dataSource;
    public Provider<LauncherDataSaver> launcherSource;
    public Provider<SchedulersProvider> schedulers;

    /**
     * All wiring happens once, here. The builder's null check does not apply when this constructor
     * is called directly.
     */
    public DaggerCountryListComponent(ApplicationComponent applicationComponent) {
        this.initialize(applicationComponent);
    }

    /**
     * Entry point: callers set the ApplicationComponent on the returned builder, then call
     * build().
     */
    public static Builder builder() {
        return new DaggerCountryListComponentBuilder();
    }

    @Override
    public void injectSpinner(CountryListSpinnerFragment fragment) {
        // Both contract methods delegate to helpers that return the injected instance, and the
        // returned value is dropped here.
        this.injectSpinnerFragment(fragment);
    }

    @Override
    public void injectDialog(CountryListDialogFragment fragment) {
        this.injectDialogFragment(fragment);
    }

    /**
     * Order matters: each create() call reads fields assigned on earlier lines, so moving a line
     * above the one that sets its inputs would pass a null provider. For example,
     * countryListLoader needs generalParametersService, appVersionCode, launcherHelper and locale,
     * and all four are assigned before it.
     */
    public final void initialize(ApplicationComponent applicationComponent) {
        // Delegates hold only the ApplicationComponent and query it on every get(), so nothing is
        // read from that component during wiring.
        this.context = new ContextDelegate(applicationComponent);
        this.locale = new LocaleDelegate(applicationComponent);
        // context and locale are shared inputs: each is passed to five of the factories below.
        this.countryListRepository = CountryListDataFactory.create(this.context, this.locale);
        this.appInfo = new AppInfoDelegate(applicationComponent);
        this.countryListMapper = CountryListInteractorFactory.create(this.appInfo);
        this.countryListTracker = CountryChangeTrackerFactory.create(this.context);
        this.retrofit = new RetrofitDelegate(applicationComponent);
        this.generalParametersService = GeneralParametersServiceFactory.create(this.retrofit);
        this.appVersionCode = ContextIntegerFactory.create(this.context);
        this.launcherHelper = new LauncherDelegate(applicationComponent);
        // Combines a service built from the application's Retrofit instance with the integer,
        // launcher storage and locale providers.
        this.countryListLoader = GeneralParametersFactory.create(this.generalParametersService, this.appVersionCode, this.launcherHelper, this.locale);
        this.dataSource = LocalizedDataSourceFactory.create(this.context, this.locale);
        // launcherSource depends on dataSource, so dataSource must be assigned first.
        this.launcherSource = LauncherFactory.create(this.context, this.launcherHelper, this.dataSource, this.locale);
        this.schedulers = new SchedulersProviderDelegate(applicationComponent);
        // Seven providers feed the view model, and the argument order must match the parameters of
        // CountryListPresenterFactory.create.
        this.countryListPresenter = CountryListPresenterFactory.create(this.countryListRepository, this.countryListMapper, this.locale, this.countryListTracker, this.countryListLoader, this.launcherSource, this.schedulers);
    }

    /**
     * Returns the same instance it was given, so the call can be chained.
     */
    public final CountryListDialogFragment injectDialogFragment(CountryListDialogFragment instance) {
        CountryListDialogFragmentInjector.injectViewModel(instance, this.viewModel());
        return instance;
    }

    public final CountryListSpinnerFragment injectSpinnerFragment(CountryListSpinnerFragment instance) {
        CountryListSpinnerFragmentInjector.injectViewModel(instance, this.viewModel());
        return instance;
    }

    /**
     * Creates a new ViewModelFactory on each injection around the shared countryListPresenter
     * provider, so the two fragments receive separate factory objects.
     */
    public final ViewModelFactory<CountryListViewModel> viewModel() {
        return new ViewModelFactory<>(this.countryListPresenter);
    }

    /**
     * Each delegate forwards one ApplicationComponent getter and fails fast through
     * checkNotNullFromComponent if it returns null. A misconfigured application component
     * therefore surfaces when the provider is resolved rather than later inside the view model.
     */
    public static final class ContextDelegate implements Provider<Context> {
        public final ApplicationComponent component;

        public ContextDelegate(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(this.component.getContext());
        }
    }

    public static final class LocaleDelegate implements Provider<LocaleManager> {
        public final ApplicationComponent component;

        public LocaleDelegate(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(this.component.getLocale());
        }
    }

    public static final class AppInfoDelegate implements Provider<App> {
        public final ApplicationComponent component;

        public AppInfoDelegate(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public App get() {
            return Preconditions.checkNotNullFromComponent(this.component.getAppInfo());
        }
    }

    public static final class RetrofitDelegate implements Provider<Retrofit> {
        public final ApplicationComponent component;

        public RetrofitDelegate(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(this.component.getRetrofit());
        }
    }

    public static final class LauncherDelegate implements Provider<LastModificationDateStorage> {
        public final ApplicationComponent component;

        public LauncherDelegate(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public LastModificationDateStorage get() {
            // Forwards getLauncherState(), whose result is typed LastModificationDateStorage.
            return Preconditions.checkNotNullFromComponent(this.component.getLauncherState());
        }
    }

    public static final class SchedulersProviderDelegate implements Provider<SchedulersProvider> {
        public final ApplicationComponent component;

        public SchedulersProviderDelegate(ApplicationComponent component) {
            this.component = component;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(this.component.getSchedulers());
        }
    }

    /**
     * Mutable builder: the component field stays null until setApplicationComponent is called.
     */
    public static final class DaggerCountryListComponentBuilder implements CountryListComponent.Builder {
        public ApplicationComponent component;

        public DaggerCountryListComponentBuilder() {
        }

        @Override
        public CountryListComponent build() {
            // Throws IllegalStateException, naming ApplicationComponent, if
            // setApplicationComponent was never called.
            Preconditions.checkBuilderRequirement(this.component, ApplicationComponent.class);
            return new DaggerCountryListComponent(this.component);
        }

        @Override
        public DaggerCountryListComponentBuilder setApplicationComponent(ApplicationComponent component) {
            // Rejects null at once with a NullPointerException. A later call replaces the
            // component set earlier.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}

/*
 * Wires the home screen's objects from a SalesHomeDependencies and a SaleParameter. The
 * constructor runs initialize once, which chains provider objects: Retrofit, then API, repository
 * and use case, and then, with the context, locale, tracker and schedulers, the presenter. Nothing
 * is built at that point. Each get on viewModelProvider builds a new presenter, use case and
 * tracker. inject gives the fragment a ViewModelFactory over that provider and the cart observer
 * from the dependencies. The nested Dependency classes turn each getter into a Provider that
 * throws on null.
 */
package com.dornero.flashsales.home.di;

import android.content.Context;

import com.dornero.flashsales.core.CartObserver;
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper;
import com.dornero.flashsales.core.tracking.TrackerFactory;
import com.dornero.flashsales.home.data.SalesHomeApi;
import com.dornero.flashsales.home.data.SalesHomeRepositoryFactory;
import com.dornero.flashsales.home.data.SalesHomeRepositoryImpl;
import com.dornero.flashsales.home.domain.SalesHomeUseCase;
import com.dornero.flashsales.home.domain.SalesHomeUseCaseFactory;
import com.dornero.flashsales.home.presentation.SalesHomeMapperFactory;
import com.dornero.flashsales.home.presentation.SalesHomePresenter;
import com.dornero.flashsales.home.presentation.SalesHomeViewModelFactory;
import com.dornero.flashsales.home.tracker.CatalogTracker;
import com.dornero.flashsales.home.tracker.SalesHomeTrackerFactory;
import com.dornero.flashsales.home.ui.SalesHomeFragment;
import com.dornero.flashsales.home.ui.SalesHomeFragmentInjector;
import com.dornero.router.features.flashsales.SaleParameter;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.locale.LocaleManager;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Component implementation wiring the home providers
 */
public final class SalesHomeComponentImpl implements SalesHomeComponent {

    /**
     * Kept so injectSalesHomeFragment can read the cart observer directly at injection time
     * instead of through a provider.
     */
    public final SalesHomeDependencies dependencies;
    public final SalesHomeComponentImpl self;

    /**
     * These provider fields are all assigned by initialize, which the constructor calls, so none
     * is null once construction returns.
     */
    public Provider<Retrofit> retrofitProvider;
    public Provider<SalesHomeApi> salesHomeApiProvider;
    public Provider<SalesHomeRepositoryImpl> repositoryProvider;
    public Provider<SalesHomeUseCase> useCaseProvider;
    public Provider<SaleParameter> featureRouterProvider;
    public Provider<Context> contextProvider;
    public Provider<SaleInfoEventMapper> trackingProvider;
    public Provider<LocaleManager> localeProvider;
    public Provider<CatalogTracker> trackerProvider;
    public Provider<SchedulersProvider> schedulersProvider;
    public Provider<SalesHomePresenter> viewModelProvider;

    public SalesHomeComponentImpl(SalesHomeDependencies dependencies, SaleParameter saleParameter) {
        self = this;
        this.dependencies = dependencies;
        initialize(dependencies, saleParameter);
    }

    /**
     * Entry point for building a component; the returned factory rejects a null dependencies or
     * sale parameter before constructing.
     */
    public static SalesHomeComponent.Factory factory() {
        return new ComponentFactoryImpl();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(SalesHomeFragment fragment) {

        injectSalesHomeFragment(fragment);
    }

    /**
     * Order matters: each factory keeps the provider reference it receives at creation, so a
     * provider field must be assigned before it is passed on, or the factory would hold null. No
     * dependency getter runs here, only on a later get.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SalesHomeDependencies dependencies, SaleParameter saleParameter) {

        retrofitProvider = new RetrofitDependency(dependencies);
        salesHomeApiProvider = SalesHomeApiFactory.create(retrofitProvider);
        repositoryProvider = SalesHomeRepositoryFactory.create(salesHomeApiProvider);
        // The raw cast lets a provider of the concrete SalesHomeRepositoryImpl stand in for
        // Provider<SalesHomeRepository>, since Java generic types are invariant.
        useCaseProvider = SalesHomeUseCaseFactory.create((Provider) repositoryProvider);
        // Wraps the fixed SaleParameter so every get returns that same instance.
        featureRouterProvider = InstanceFactory.create(saleParameter);
        contextProvider = new ContextDependency(dependencies);
        localeProvider = new LocaleDependency(dependencies);
        // The tracking mapper depends only on the locale; the tracker provider below combines it
        // with the context.
        trackingProvider = TrackerFactory.create(localeProvider);
        trackerProvider = SalesHomeTrackerFactory.create(contextProvider, trackingProvider);
        schedulersProvider = new SchedulersDependency(dependencies);
        // SalesHomeMapperFactory.create returns one shared factory, yet each presenter get still
        // builds a new mapper along with the use case and tracker.
        viewModelProvider = SalesHomeViewModelFactory.create(useCaseProvider, SalesHomeMapperFactory.create(), featureRouterProvider, trackerProvider, schedulersProvider);
    }

    @SuppressWarnings("unchecked")
    public final SalesHomeFragment injectSalesHomeFragment(SalesHomeFragment fragment) {
        SalesHomeFragmentInjector.injectViewModel(fragment, createViewModelWrapper());

        CartObserver cartObserver = Preconditions.checkNotNullFromComponent(dependencies.getCartObserver());
        SalesHomeFragmentInjector.injectCartObserver(fragment, cartObserver);

        return fragment;
    }

    /**
     * A new wrapper is made for each injection, and every wrapper shares the single
     * viewModelProvider.
     */
    public final ViewModelFactory<SalesHomePresenter> createViewModelWrapper() {

        return new ViewModelFactory<>(viewModelProvider);
    }

    public static final class ComponentFactoryImpl implements Factory {
        public ComponentFactoryImpl() {
        }

        @Override
        public SalesHomeComponent create(SalesHomeDependencies dependencies, SaleParameter saleParameter) {
            // Both checks throw before construction, so a component never holds a null
            // dependencies or sale parameter.
            Preconditions.checkNotNull(dependencies);
            Preconditions.checkNotNull(saleParameter);
            return new SalesHomeComponentImpl(dependencies, saleParameter);
        }
    }

    /**
     * Calls dependencies.getContext on every get and throws if it returns null. The three classes
     * below do the same for schedulers, Retrofit and the locale.
     */
    public static final class ContextDependency implements Provider<Context> {

        public final SalesHomeDependencies dependencies;

        public ContextDependency(SalesHomeDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getContext());
        }
    }

    public static final class SchedulersDependency implements Provider<SchedulersProvider> {

        public final SalesHomeDependencies dependencies;

        public SchedulersDependency(SalesHomeDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSchedulersProvider());
        }
    }

    public static final class RetrofitDependency implements Provider<Retrofit> {

        public final SalesHomeDependencies dependencies;

        public RetrofitDependency(SalesHomeDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getRetrofit());
        }
    }

    public static final class LocaleDependency implements Provider<LocaleManager> {

        public final SalesHomeDependencies dependencies;

        public LocaleDependency(SalesHomeDependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(dependencies.getLocale());
        }
    }
}

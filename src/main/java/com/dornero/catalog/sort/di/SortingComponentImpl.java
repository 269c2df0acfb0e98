/*
 * Assembles the sorting screen's object graph by hand from javax.inject Providers and gives
 * SortingBottomSheet a ViewModelFactory. The constructor runs initialize, which builds each
 * Provider from earlier ones. SharedPreferences and Gson from SortingDependencies lead through a
 * JSON store, a settings store and a repository to the use case. Context, the fixed SortParameter
 * and schedulers then join it in the view model provider. The four nested providers ask
 * SortingDependencies again on every get(). Callers obtain instances through factory().create,
 * which rejects null arguments.
 */
package com.dornero.catalog.sort.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dornero.catalog.sort.SortingBottomSheet;
import com.dornero.catalog.sort.SortingBottomSheet_MembersInjector;
import com.dornero.catalog.sort.data.SortingDataRepository;
import com.dornero.catalog.sort.data.SortingDataSourceFactory;
import com.dornero.catalog.sort.domain.SortingUseCase;
import com.dornero.catalog.sort.domain.SortingInteractorFactory;
import com.dornero.catalog.sort.presentation.SortingInitialStateFactory;
import com.dornero.catalog.sort.presentation.SortingViewModel;
import com.dornero.catalog.sort.presentation.SortingViewModelFactory;
import com.dornero.catalog.sort.tracking.SortingTracker;
import com.dornero.flashsales.core.entity.SortParameter;
import com.dornero.sales.store.JsonStoreFactory;
import com.dornero.sales.store.SettingsStoreFactory;
import com.dornero.sales.store.SortJsonConverter;
import com.dornero.sales.store.SortPreferences;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SortingComponentImpl implements SortingComponent {
    public Provider<SortingUseCase> sortingInteractor;

    public Provider<SortPreferences> sortingCache;

    public Provider<SortingDataRepository> sortingDataRepository;

    public Provider<SortJsonConverter> sortingLocalStore;

    public Provider<Gson> gsonProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<SortingTracker> sortingTracker;

    public Provider<Context> contextProvider;

    /**
     * Always hands out the SortParameter given to the constructor, so every view model this
     * component builds shares that one object.
     */
    public Provider<SortParameter> entityProvider;

    public Provider<SchedulersProvider> schedulersProvider;

    public Provider<SortingViewModel> viewModelProvider;

    public final SortingComponentImpl self = this;

    public SortingComponentImpl(SortingDependencies sortingDependencies,
                                SortParameter sortParameter) {

        initialize(sortingDependencies, sortParameter);
    }

    public static SortingComponent.Factory factory() {
        return new SortingComponentImpl.SortingComponentFactoryImpl();
    }

    @Override
    public void inject(SortingBottomSheet sortingBottomSheet) {
        injectSortingBottomSheet(sortingBottomSheet);
    }

    public final void initialize(final SortingDependencies sortingDependencies,
                                 final SortParameter sortParameterInstance) {
        // Fields are assigned in dependency order because each factory call receives a field's
        // value at that moment; moving a line above the provider it uses would pass null into that
        // factory.
        this.sharedPreferencesProvider =
                new SortingComponentImpl.SharedPreferencesProvider(sortingDependencies);
        this.gsonProvider = new SortingComponentImpl.GsonProvider(sortingDependencies);
        this.sortingLocalStore = JsonStoreFactory.create(gsonProvider);
        this.sortingCache = SettingsStoreFactory.create(sharedPreferencesProvider, sortingLocalStore);
        this.sortingDataRepository = SortingDataSourceFactory.create(sortingCache);
        // The raw Provider cast is needed because generic types are invariant: a
        // Provider<SortingDataRepository> is not accepted as the Provider<SortingRepository> the
        // factory takes, and the cast turns off that check.
        this.sortingInteractor = SortingInteractorFactory.create((Provider) sortingDataRepository);
        this.contextProvider = new SortingComponentImpl.ContextProvider(sortingDependencies);
        // Unlike the other providers this is a lambda: it reads the contextProvider field when
        // get() runs rather than now, and it builds a new SortingTracker on each call.
        this.sortingTracker = () -> new SortingTracker(contextProvider.get());
        this.entityProvider =
                InstanceFactory.create(sortParameterInstance);
        this.schedulersProvider =
                new SortingComponentImpl.SchedulersProviderProvider(sortingDependencies);
        // SortingInitialStateFactory.create() returns one shared factory, yet each view model
        // still gets a new SortingMapper from its get().
        this.viewModelProvider = SortingViewModelFactory
                .create(sortingInteractor,
                        SortingInitialStateFactory
                                .create(),
                        sortingTracker,
                        entityProvider,
                        schedulersProvider);
    }

    /**
     * Sets the sheet's view model factory and returns the same sheet, so calls can be chained.
     */
    public final SortingBottomSheet injectSortingBottomSheet(
            SortingBottomSheet instance) {
        SortingBottomSheet_MembersInjector
                .injectViewModel(instance, createViewModelProvider());
        return instance;
    }

    /**
     * Each call wraps the same viewModelProvider in a new ViewModelFactory.
     */
    public final ViewModelFactory<SortingViewModel> createViewModelProvider() {
        return new ViewModelFactory<>(viewModelProvider);
    }

    public static final class SortingComponentFactoryImpl implements SortingComponent.Factory {
        @Override
        public SortingComponent create(SortingDependencies sortingDependencies,
                                       SortParameter sortParameter) {
            // Dagger's checkNotNull throws NullPointerException here, so a null argument fails at
            // creation rather than later inside a provider.
            Preconditions.checkNotNull(sortingDependencies);
            Preconditions.checkNotNull(sortParameter);
            return new SortingComponentImpl(sortingDependencies, sortParameter);
        }
    }

    public static final class ContextProvider implements Provider<Context> {
        public final SortingDependencies sortingDependencies;

        public ContextProvider(SortingDependencies sortingDependencies) {
            this.sortingDependencies = sortingDependencies;
        }

        @Override
        public Context get() {
            // Asks SortingDependencies on every get(), and checkNotNullFromComponent throws
            // NullPointerException if the host returns null.
            return Preconditions.checkNotNullFromComponent(sortingDependencies.getContext2());
        }
    }

    public static final class GsonProvider implements Provider<Gson> {
        public final SortingDependencies sortingDependencies;

        public GsonProvider(SortingDependencies sortingDependencies) {
            this.sortingDependencies = sortingDependencies;
        }

        @Override
        public Gson get() {
            // Same rule as ContextProvider: it is read on each call, and a null value throws.
            return Preconditions.checkNotNullFromComponent(sortingDependencies.getGson());
        }
    }

    public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
        public final SortingDependencies sortingDependencies;

        public SchedulersProviderProvider(SortingDependencies sortingDependencies) {
            this.sortingDependencies = sortingDependencies;
        }

        @Override
        public SchedulersProvider get() {
            // Same rule as ContextProvider: it is read on each call, and a null value throws.
            return Preconditions.checkNotNullFromComponent(sortingDependencies.getSchedulersProvider());
        }
    }

    public static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
        public final SortingDependencies sortingDependencies;

        public SharedPreferencesProvider(SortingDependencies sortingDependencies) {
            this.sortingDependencies = sortingDependencies;
        }

        @Override
        public SharedPreferences get() {
            // Same rule as ContextProvider: it is read on each call, and a null value throws.
            return Preconditions.checkNotNullFromComponent(sortingDependencies.getSharedPreferences());
        }
    }
}

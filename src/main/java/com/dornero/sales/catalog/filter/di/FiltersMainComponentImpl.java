/*
 * Implements the top-level filters component on top of host-supplied FiltersMainDependencies.
 * Schedulers, context and locale are forwarded from the host with a null check, while the
 * repository is assembled on each request from shared preferences and Gson. Injecting the bottom
 * sheet gives it a map from each dependency interface class to this same component, which child
 * screens can look up to build their own components.
 */
package com.dornero.sales.catalog.filter.di;

import android.content.Context;

import com.dornero.flashsales.core.di.ComponentDependencies;
import com.dornero.sales.catalog.filter.data.FiltersDataRepository;
import com.dornero.sales.catalog.filter.di.filter.FiltersDependencies;
import com.dornero.sales.catalog.filter.di.subfilter.SubFiltersDependencies;
import com.dornero.sales.catalog.filter.domain.repository.FiltersRepository;
import com.dornero.sales.catalog.filter.ui.FiltersBottomSheet;
import com.dornero.sales.catalog.filter.ui.FiltersBottomSheetMembersInjector;
import com.dornero.sales.store.FilterJsonMapper;
import com.dornero.sales.store.FilterStore;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.locale.LocaleManager;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

public final class FiltersMainComponentImpl implements FiltersMainComponent {

    public final FiltersMainComponentImpl self = this;
    public final FiltersMainDependencies dependencies;

    public FiltersMainComponentImpl(FiltersMainDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static FiltersMainComponent.Factory factory() {
        return new FiltersMainComponentFactory();
    }

    @Override
    public void inject(FiltersBottomSheet bottomSheet) {
        injectSheet(bottomSheet);
    }

    @Override
    public SchedulersProvider getSchedulersProvider() {
        // Preconditions.checkNotNullFromComponent rejects a null from the host dependencies instead of passing it on.
        return Preconditions.checkNotNullFromComponent(dependencies.getSchedulersProvider());
    }

    @Override
    public Context getContext() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContext());
    }

    @Override
    public LocaleManager getLocale() {
        return Preconditions.checkNotNullFromComponent(dependencies.getLocale());
    }

    @Override
    public FiltersRepository getFiltersRepository() {
        // Nothing is cached: every call builds a new FiltersDataRepository, FilterStore and
        // FilterJsonMapper chain, so two callers never share these instances.
        return createFiltersDataSource();
    }

    public final FiltersDataRepository createFiltersDataSource() {
        return new FiltersDataRepository(
                createStoreRepository()
        );
    }

    /**
     * A null SharedPreferences or Gson from the host throws NullPointerException during this
     * build, before any store exists.
     */
    public final FilterStore createStoreRepository() {
        return new FilterStore(
                Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferences()),
                createStoreApi()
        );
    }

    public final FilterJsonMapper createStoreApi() {
        return new FilterJsonMapper(
                Preconditions.checkNotNullFromComponent(dependencies.getGson())
        );
    }

    public final FiltersBottomSheet injectSheet(FiltersBottomSheet instance) {
        FiltersBottomSheetMembersInjector.injectDependencies(instance, sheetDependencies());
        return instance;
    }

    /**
     * Both keys map to self, which works because this component implements both interfaces; the
     * map is built fresh per injection and holds exactly two entries.
     */
    public final Map<Class<? extends ComponentDependencies>, ComponentDependencies> sheetDependencies() {
        return MapBuilder.<Class<? extends ComponentDependencies>, ComponentDependencies>newMapBuilder(2)
                .put(FiltersDependencies.class, self)
                .put(SubFiltersDependencies.class, self)
                .build();
    }

    public static final class FiltersMainComponentFactory implements FiltersMainComponent.Factory {
        public FiltersMainComponentFactory() {
        }

        @Override
        public FiltersMainComponent create(FiltersMainDependencies injector) {
            // A null host dependencies object is rejected at creation rather than surfacing later
            // on the first getter call.
            Preconditions.checkNotNull(injector);
            return new FiltersMainComponentImpl(injector);
        }
    }
}

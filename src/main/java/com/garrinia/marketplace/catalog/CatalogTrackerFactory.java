/*
 * Supplies a CatalogEventTracker by passing a CatalogRepository, a Context, a MixPanelManager and
 * a page index to CatalogModule.provideCatalogLoader. Each get() reads the four providers in that
 * order and sends the values through the static provideTracker. The repository input has the type
 * CatalogRepositoryFactory produces, so building a tracker also asks the repository provider for a
 * value.
 */
package com.garrinia.marketplace.catalog;

import android.content.Context;

import com.garrinia.marketplace.catalog.repository.CatalogRepository;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogTrackerFactory implements Factory<CatalogEventTracker> {
    
    public final CatalogModule module;
    public final Provider<CatalogRepository> repositoryProvider;
    public final Provider<Context> contextProvider;
    public final Provider<MixPanelManager> trackerProvider;
    /**
     * Unboxed to int in get(), so a null value throws NullPointerException before the module is
     * reached.
     */
    public final Provider<Integer> pageIndexProvider;
    
    public CatalogTrackerFactory(
            CatalogModule module,
            Provider<CatalogRepository> repositoryProvider,
            Provider<Context> contextProvider,
            Provider<MixPanelManager> trackerProvider,
            Provider<Integer> pageIndexProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.pageIndexProvider = pageIndexProvider;
    }

    public static CatalogTrackerFactory create(
            CatalogModule module,
            Provider<CatalogRepository> repositoryProvider,
            Provider<Context> contextProvider,
            Provider<MixPanelManager> trackerProvider,
            Provider<Integer> pageIndexProvider) {
        return new CatalogTrackerFactory(
                module, repositoryProvider, contextProvider, trackerProvider, pageIndexProvider);
    }

    public static CatalogEventTracker provideTracker(
            CatalogModule instance,
            CatalogRepository repository,
            Context context,
            MixPanelManager tracker,
            int pageIndex) {
        // The module method name differs from the type it returns; this method passes through its
        // result, and Preconditions.checkNotNullFromProvides rejects null.
        return Preconditions.checkNotNullFromProvides(instance.provideCatalogLoader(repository, context, tracker, pageIndex));
    }
    
    @Override
    public CatalogEventTracker get() {
        // For example, if pageIndexProvider yields 3, provideCatalogLoader receives the int 3 as
        // its last argument, after the repository, context and tracker.
        return provideTracker(module,
                repositoryProvider.get(),
                contextProvider.get(),
                trackerProvider.get(),
                pageIndexProvider.get());
    }
}

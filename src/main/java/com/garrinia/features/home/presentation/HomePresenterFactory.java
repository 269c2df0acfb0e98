/*
 * Supplies HomesViewModelFactory instances to Dagger from eight dependency providers. create
 * stores them, and get() turns the router, pop-in redirector and cart refresh providers into
 * DoubleCheck lazies while resolving the other five at once. It then passes all eight to
 * newInstance in constructor order. newInstance can also be called directly with dependencies that
 * are already prepared.
 */
package com.garrinia.features.home.presentation;

import com.dornero.cart.interaction.domain.CartRefreshInteractor;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.home.domain.interactor.RetrieveHomesInteractor;
import com.garrinia.features.home.presentation.mapper.HomeMapper;
import com.garrinia.features.home.presentation.redirection.DeepLinkRouter2;
import com.garrinia.features.home.presentation.redirection.PopInRedirector;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomesViewModelFactory> {

    /**
     * Within this class each provider field is read only in get(); the fields hold providers,
     * never resolved values.
     */
    public final Provider<DeepLinkRouter2> redirectionProvider;

    public final Provider<PopInRedirector> urlRedirectionProvider;

    public final Provider<CartRefreshInteractor> cartRefreshProvider;

    public final Provider<RetrieveHomesInteractor> retrieveHomesProvider;

    public final Provider<CartAbTestChecker> abTestingProvider;

    public final Provider<HomeMapper> mapperProvider;

    public final Provider<CrashReporter> trackerProvider;

    public final Provider<SchedulersProvider> schedulersProvider;

    public HomePresenterFactory(
            Provider<DeepLinkRouter2> redirectionProvider,
            Provider<PopInRedirector> urlRedirectionProvider,
            Provider<CartRefreshInteractor> cartRefreshProvider,
            Provider<RetrieveHomesInteractor> retrieveHomesProvider,
            Provider<CartAbTestChecker> abTestingProvider,
            Provider<HomeMapper> mapperProvider,
            Provider<CrashReporter> trackerProvider,
            Provider<SchedulersProvider> schedulersProvider) {
        this.redirectionProvider = redirectionProvider;
        this.urlRedirectionProvider = urlRedirectionProvider;
        this.cartRefreshProvider = cartRefreshProvider;
        this.retrieveHomesProvider = retrieveHomesProvider;
        this.abTestingProvider = abTestingProvider;
        this.mapperProvider = mapperProvider;
        this.trackerProvider = trackerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static HomePresenterFactory create(
            Provider<DeepLinkRouter2> redirectionProvider,
            Provider<PopInRedirector> urlRedirectionProvider,
            Provider<CartRefreshInteractor> cartRefreshProvider,
            Provider<RetrieveHomesInteractor> retrieveHomesProvider,
            Provider<CartAbTestChecker> abTestingProvider,
            Provider<HomeMapper> mapperProvider,
            Provider<CrashReporter> trackerProvider,
            Provider<SchedulersProvider> schedulersProvider
    ) {
        return new HomePresenterFactory(
                redirectionProvider,
                urlRedirectionProvider,
                cartRefreshProvider,
                retrieveHomesProvider,
                abTestingProvider,
                mapperProvider,
                trackerProvider,
                schedulersProvider
        );
    }

    /**
     * Takes the first three dependencies as Lazy so HomesViewModelFactory can put off building
     * them; the parameter names keep the Provider suffix even though the last five are plain
     * instances.
     */
    public static HomesViewModelFactory newInstance(
            Lazy<DeepLinkRouter2> redirectionProvider,
            Lazy<PopInRedirector> urlRedirectionProvider,
            Lazy<CartRefreshInteractor> cartRefreshProvider,
            RetrieveHomesInteractor retrieveHomesProvider,
            CartAbTestChecker abTestingProvider,
            HomeMapper mapperProvider,
            CrashReporter trackerProvider,
            SchedulersProvider schedulersProvider
    ) {
        // Arguments are forwarded unchanged; their types all differ, including the Lazy type
        // arguments, so a reordering here would fail to compile unless the constructor changed
        // too.
        return new HomesViewModelFactory(
                redirectionProvider,
                urlRedirectionProvider,
                cartRefreshProvider,
                retrieveHomesProvider,
                abTestingProvider,
                mapperProvider,
                trackerProvider,
                schedulersProvider
        );
    }

    @Override
    public HomesViewModelFactory get() {
        // Each call creates three new DoubleCheck lazies, so each HomesViewModelFactory resolves
        // the router, redirector and cart refresh interactor at most once, on its first
        // Lazy.get(), and caches that value; lazies are not shared between calls. The other five
        // providers are resolved here before construction, so a failure in any of them surfaces
        // from get() itself.
        return newInstance(
                DoubleCheck.lazy(redirectionProvider),
                DoubleCheck.lazy(urlRedirectionProvider),
                DoubleCheck.lazy(cartRefreshProvider),
                retrieveHomesProvider.get(),
                abTestingProvider.get(),
                mapperProvider.get(),
                trackerProvider.get(),
                schedulersProvider.get()
        );
    }
}

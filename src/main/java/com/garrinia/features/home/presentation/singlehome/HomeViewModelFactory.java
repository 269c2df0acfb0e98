/*
 * Dagger factory for SingleHomeViewModel, which takes ten dependencies: home retrieval, campaign
 * tracking, next-page and analytics interactors, a HomeMapper, a DisplayableItemDispatcher, a
 * LocalizedMapper, a PaginationHelper, a CrashReporter and a SchedulersProvider. The constructor
 * stores ten providers by position, and create forwards them in the same order. get resolves each
 * provider and calls newInstance, which passes the arguments unchanged to the view model
 * constructor. All ten types differ, so the compiler rejects any mismatch in order between these
 * four signatures.
 */
package com.garrinia.features.home.presentation.singlehome;

import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.home.domain.PaginationHelper;
import com.garrinia.features.home.domain.interactor.AnalyticsInteractor;
import com.garrinia.features.home.domain.interactor.NextPageLoadedInteractor;
import com.garrinia.features.home.domain.interactor.RetrieveHomeInteractor;
import com.garrinia.features.home.domain.interactor.TrackCampaignInteractor;
import com.garrinia.features.home.presentation.mapper.HomeMapper;
import com.garrinia.features.home.presentation.mapper.LocalizedMapper;
import com.garrinia.vpcore.tracking.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<SingleHomeViewModel> {
    public final Provider<RetrieveHomeInteractor> retrieveHomeInteractor;
    public final Provider<TrackCampaignInteractor> trackCampaignInteractor;
    public final Provider<NextPageLoadedInteractor> nextPageLoadedInteractor;
    public final Provider<AnalyticsInteractor> analyticsInteractor;
    public final Provider<HomeMapper> mapper;
    /**
     * Supplies a DisplayableItemDispatcher, the type BuilderMapFactory builds from a map of
     * builders keyed by KClass.
     */
    public final Provider<DisplayableItemDispatcher> itemBuilders;
    /**
     * itemMapper supplies a LocalizedMapper, the type LocalizedMapperFactory builds; mapper holds
     * the separate HomeMapper.
     */
    public final Provider<LocalizedMapper> itemMapper;
    /**
     * configuration supplies a PaginationHelper, the same type that HomeDataSourceFactory and
     * HomeLoaderFactory take.
     */
    public final Provider<PaginationHelper> configuration;
    public final Provider<CrashReporter> tracker;
    public final Provider<SchedulersProvider> schedulersProvider;

    /**
     * provider through provider10 map one-to-one onto the fields above, in declaration order.
     */
    public HomeViewModelFactory(Provider<RetrieveHomeInteractor> provider,
            Provider<TrackCampaignInteractor> provider2,
            Provider<NextPageLoadedInteractor> provider3,
            Provider<AnalyticsInteractor> provider4,
            Provider<HomeMapper> provider5,
            Provider<DisplayableItemDispatcher> provider6,
            Provider<LocalizedMapper> provider7,
            Provider<PaginationHelper> provider8,
            Provider<CrashReporter> provider9,
            Provider<SchedulersProvider> provider10) {
        this.retrieveHomeInteractor = provider;
        this.trackCampaignInteractor = provider2;
        this.nextPageLoadedInteractor = provider3;
        this.analyticsInteractor = provider4;
        this.mapper = provider5;
        this.itemBuilders = provider6;
        this.itemMapper = provider7;
        this.configuration = provider8;
        this.tracker = provider9;
        this.schedulersProvider = provider10;
    }

    public static HomeViewModelFactory create(Provider<RetrieveHomeInteractor> retrieveHomeInteractor,
            Provider<TrackCampaignInteractor> trackCampaignInteractor,
            Provider<NextPageLoadedInteractor> nextPageLoadedInteractor,
            Provider<AnalyticsInteractor> analyticsInteractor, Provider<HomeMapper> mapper,
            Provider<DisplayableItemDispatcher> itemBuilders,
            Provider<LocalizedMapper> itemMapper,
            Provider<PaginationHelper> configuration, Provider<CrashReporter> tracker,
            Provider<SchedulersProvider> schedulersProvider) {
        return new HomeViewModelFactory(retrieveHomeInteractor, trackCampaignInteractor,
                nextPageLoadedInteractor, analyticsInteractor, mapper, itemBuilders, itemMapper,
                configuration, tracker, schedulersProvider);
    }

    public static SingleHomeViewModel newInstance(RetrieveHomeInteractor retrieveHomeInteractor,
            TrackCampaignInteractor trackCampaignInteractor,
            NextPageLoadedInteractor nextPageLoadedInteractor,
            AnalyticsInteractor analyticsInteractor, HomeMapper mapper,
            DisplayableItemDispatcher itemBuilders, LocalizedMapper itemMapper,
            PaginationHelper configuration, CrashReporter tracker,
            SchedulersProvider schedulersProvider) {
        return new SingleHomeViewModel(retrieveHomeInteractor, trackCampaignInteractor,
                nextPageLoadedInteractor, analyticsInteractor, mapper, itemBuilders, itemMapper,
                configuration, tracker, schedulersProvider);
    }

    @Override
    public SingleHomeViewModel get() {
        // Each get resolves all ten providers in field order and builds a new SingleHomeViewModel;
        // an exception from any provider propagates before the view model is constructed.
        return newInstance(retrieveHomeInteractor.get(), trackCampaignInteractor.get(),
                nextPageLoadedInteractor.get(), analyticsInteractor.get(), mapper.get(),
                itemBuilders.get(), itemMapper.get(), configuration.get(), tracker.get(),
                schedulersProvider.get());
    }
}

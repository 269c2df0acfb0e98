/*
 * Dagger factory that builds a RevampReturnsTrackerManager from three providers. The constructor
 * and create() only store the providers. Each get() then pulls a tracker, a formatter and a
 * product id mapper, and hands them to newInstance, which calls the manager constructor.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.tracker;

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.ProductIdMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTrackerFactory implements Factory<RevampReturnsTrackerManager> {
    public final Provider<RevampReturnsEventTracker> trackerProvider;

    public final Provider<TrackFormatter> formatterProvider;

    public final Provider<ProductIdMapper> mapperProvider;

    public EventTrackerFactory(Provider<RevampReturnsEventTracker> trackerProvider,
                               Provider<TrackFormatter> formatterProvider,
                               Provider<ProductIdMapper> mapperProvider) {
        this.trackerProvider = trackerProvider;
        this.formatterProvider = formatterProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * No provider is called here, so each dependency is resolved only when get() runs.
     */
    public static EventTrackerFactory create(Provider<RevampReturnsEventTracker> trackerProvider,
                                             Provider<TrackFormatter> formatterProvider,
                                             Provider<ProductIdMapper> mapperProvider){
        return new EventTrackerFactory(trackerProvider, formatterProvider, mapperProvider);
    }

    /**
     * Builds the manager directly from ready objects and skips the providers, so the argument
     * order must match the RevampReturnsTrackerManager constructor.
     */
    public static RevampReturnsTrackerManager newInstance(RevampReturnsEventTracker tracker,
                                                          TrackFormatter formatter,
                                                          ProductIdMapper mapper) {
        return new RevampReturnsTrackerManager(tracker, formatter, mapper);
    }

    @Override
    public RevampReturnsTrackerManager get() {
        // Every call constructs a new manager with new, even if the providers hand back shared
        // instances.
        return newInstance(trackerProvider.get(), formatterProvider.get(), mapperProvider.get());
    }
}

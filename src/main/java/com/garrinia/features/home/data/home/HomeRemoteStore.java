package com.garrinia.features.home.data.home;

import com.garrinia.features.home.domain.model.DeepLinkModule;
import com.garrinia.features.home.domain.model.HomeModule;
import com.garrinia.features.home.domain.model.HomePage;
import com.garrinia.features.home.domain.model.Homes;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Interface for access to Home Remote data
 */
public interface HomeRemoteStore {

    /**
     * Get the feed data
     * @return One or more pages of the feed
     */
    Single<Homes> getFeed();

    /**
     * Completes once the page has been stored, and emits no value.
     */
    Completable markPageLoaded(HomePage homePage);

    /**
     * lastPageSize limits how many modules are returned.
     */
    Maybe<HomeModule> getHome(long lastPageSize);

    /**
     * Emits the showcase as a single value.
     */
    Single<DeepLinkModule> getShowcase();
}

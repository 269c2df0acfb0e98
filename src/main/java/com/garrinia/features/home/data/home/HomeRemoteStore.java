package com.garrinia.features.home.data.home;

import com.garrinia.features.home.domain.model.DeepLinkModule;
import com.garrinia.features.home.domain.model.HomeModule;
import com.garrinia.features.home.domain.model.HomePage;
import com.garrinia.features.home.domain.model.Homes;

import io.reactivex.b;
import io.reactivex.d;
import io.reactivex.h;

/**
 * Interface for access to Home Remote data
 */
public interface HomeRemoteStore {

    /**
     * Get the feed data
     * @return One or more pages of the feed
     */
    h<Homes> getFeed();

    /**
     * Completes once the page has been stored, and emits no value.
     */
    b saveHomePage(HomePage homePage);

    /**
     * lastPageSize limits how many modules are returned.
     */
    d<HomeModule> getHome(long lastPageSize);

    /**
     * Emits the showcase as a single value.
     */
    h<DeepLinkModule> getShowcase();
}

package com.garrinia.features.home.domain;

import com.garrinia.features.home.domain.model.DeepLinkModule;
import com.garrinia.features.home.domain.model.HomeModule;
import com.garrinia.features.home.domain.model.HomePage;
import com.garrinia.features.home.domain.model.Homes;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface HomeRepository {

    /**
     * savedHome is passed through as the number of modules to read back.
     */
    Single<HomeModule> getHome(final long savedHome);

    /**
     * Get the feed data
     * @return One or more pages of the feed
     */
    Single<Homes> getFeed();

    /**
     * Completes without a value when the page has been handled.
     */
    Completable loadMoreBanners(int pageIndex, HomePage homePage);

    Single<DeepLinkModule> getShowcase();
}

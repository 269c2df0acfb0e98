package com.garrinia.features.home.domain;

import com.garrinia.features.home.domain.model.DeepLinkModule;
import com.garrinia.features.home.domain.model.HomeModule;
import com.garrinia.features.home.domain.model.HomePage;
import com.garrinia.features.home.domain.model.Homes;

import io.reactivex.h;

public interface HomeRepository {

    /**
     * savedHome is passed through as the number of modules to read back.
     */
    h<HomeModule> getHome(final long savedHome);

    /**
     * Get the feed data
     * @return One or more pages of the feed
     */
    h<Homes> getFeed();

    /**
     * Completes without a value when the page has been handled.
     */
    io.reactivex.b loadMoreBanners(int pageIndex, HomePage homePage);

    h<DeepLinkModule> getShowcase();
}

package com.garrinia.features.home.data.banner;

import com.garrinia.features.home.domain.model.SaleBannerBase;

import io.reactivex.Maybe;

/**
 * Interface for access to Banner Remote data
 */
public interface BannerRemoteStore {

    /**
     * Get banner from remote
     * @param id The ID of the sale and banner
     * @return The banner
     */
    Maybe<SaleBannerBase> getBanner(long id);

    /**
     * Send a banner event
     * @param analyticsTag The analyticsTag of the banner
     * @return Signal on success or not
     */
    io.reactivex.Completable sendBannerEvent(String analyticsTag);
}

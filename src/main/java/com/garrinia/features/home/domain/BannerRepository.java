package com.garrinia.features.home.domain;

import com.garrinia.features.home.domain.model.SaleBannerBase;

import io.reactivex.Single;

/**
 * Interface of the banner repository
 */
public interface BannerRepository {

    /**
     * Get the banner
     * @param id The ID of the sale and banner
     * @return The banner
     */
    Single<SaleBannerBase> getBanner(long id);

    /**
     * Send a banner event
     * @param analyticsTag The analyticsTag of the banner
     * @return Signal on success or not
     */
    io.reactivex.Completable sendBannerEvent(String analyticsTag);
}

package com.garrinia.features.home.domain;

import com.garrinia.features.home.domain.model.SaleBannerBase;

import io.reactivex.h;

/**
 * Interface of the banner repository
 */
public interface BannerRepository {

    /**
     * Get the banner
     * @param id The ID of the sale and banner
     * @return The banner
     */
    h<SaleBannerBase> getBanner(long id);

    /**
     * Send a banner event
     * @param analyticsTag The analyticsTag of the banner
     * @return Signal on success or not
     */
    io.reactivex.b sendBannerEvent(String analyticsTag);
}

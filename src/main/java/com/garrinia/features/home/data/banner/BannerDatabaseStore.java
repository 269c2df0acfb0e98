package com.garrinia.features.home.data.banner;

import com.garrinia.features.home.domain.model.SaleBannerBase;

import io.reactivex.Maybe;

/**
 * Interface for access to Banner Database data
 */
public interface BannerDatabaseStore {

    /**
     * Get banner from database, filtered by id
     * @param id The requested banner
     * @return The found banner
     */
    Maybe<SaleBannerBase> getBanner(long id);
}

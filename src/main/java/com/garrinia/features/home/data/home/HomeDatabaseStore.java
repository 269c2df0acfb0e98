package com.garrinia.features.home.data.home;

import com.garrinia.features.home.domain.model.HomeModule;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Local storage for home modules and their pagination state.
 */
public interface HomeDatabaseStore {

    /**
     * Save home modules to database
     * @param homePage Home modules and pagination meta data to be stored together
     */
    void saveHome(HomeModule homePage);

    /**
     * Delete all stored modules
     */
    void clearHome();

    /**
     * Save pagination data of the home
     */
    Completable updatePagination(int page, long moduleId, long homeId);

    /**
     * Get home from database
     * @param lastPageSize Number of displayed modules to be stored and retrieved
     * @return Home
     */
    Maybe<HomeModule> getHome(long lastPageSize);

}

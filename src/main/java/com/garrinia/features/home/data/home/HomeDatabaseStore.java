package com.garrinia.features.home.data.home;

import com.garrinia.features.home.domain.model.HomeModule;

import io.reactivex.b;
import io.reactivex.d;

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
    b savePagination(int pageIndex, long savedPage, long totalSize);

    /**
     * Get home from database
     * @param lastPageSize Number of displayed modules to be stored and retrieved
     * @return Home
     */
    d<HomeModule> getHome(long lastPageSize);

}

package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.model.HomeModule;

/**
 * Contract for fetching the module of one home page, selected by its identifier.
 */
public interface RetrieveHomeInteractor {

    /**
     * @param pageId Identifier of the home page
     */
    io.reactivex.Single<HomeModule> retrieveHome(long pageId);

}

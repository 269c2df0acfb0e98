/*
 * Contract that fetches Homes as a Single emitting one value or an error.
 */
package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.model.Homes;

public interface RetrieveHomesInteractor {

    io.reactivex.Single<Homes> retrieveHomes();

}

/*
 * Contract that loads the next HomePage page, reporting only completion or failure.
 */
package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.model.HomePage;

public interface NextPageLoadedInteractor {

    io.reactivex.Completable loadNextPage(int requestCurrentPage, HomePage homePage);

}

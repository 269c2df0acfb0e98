/*
 * Contract that fetches the SaleBannerBase for a section id as a Single.
 */
package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.model.SaleBannerBase;

public interface RetrieveSectionBannerInteractor {

    io.reactivex.Single<SaleBannerBase> retrieveSectionBanner(long sectionId);

}

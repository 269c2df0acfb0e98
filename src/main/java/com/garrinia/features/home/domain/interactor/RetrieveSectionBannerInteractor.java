package com.garrinia.features.home.domain.interactor;

import com.garrinia.features.home.domain.model.SaleBannerBase;

/**
 * Contract for fetching the banner of a section, selected by its identifier.
 */
public interface RetrieveSectionBannerInteractor {

    io.reactivex.h<SaleBannerBase> retrieveSectionBanner(long sectionId);

}

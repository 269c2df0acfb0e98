/*
 * Dagger factory that builds a SalesRedirectionDelegate from a RetrieveSectionBannerInteractor and
 * a HomeBannerMapper. The constructor and create only keep the two providers. get resolves them in
 * declaration order and passes them to newInstance, which calls the delegate constructor. Every
 * get yields a new delegate, while whether the interactor and mapper are shared depends on how
 * their providers are bound.
 */
package com.garrinia.features.home.presentation.redirection;

import com.garrinia.features.home.domain.interactor.RetrieveSectionBannerInteractor;
import com.garrinia.features.home.presentation.mapper.HomeBannerMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionBannerRedirectionFactory implements Factory<SalesRedirectionDelegate> {
    public final Provider<RetrieveSectionBannerInteractor> retrieveSectionBannerInteractor;
    public final Provider<HomeBannerMapper> mapper;

    public SectionBannerRedirectionFactory(Provider<RetrieveSectionBannerInteractor> retrieveSectionBannerInteractor, Provider<HomeBannerMapper> mapper) {
        this.retrieveSectionBannerInteractor = retrieveSectionBannerInteractor;
        this.mapper = mapper;
    }

    public static SectionBannerRedirectionFactory create(Provider<RetrieveSectionBannerInteractor> retrieveSectionBannerInteractor, Provider<HomeBannerMapper> mapper) {
        return new SectionBannerRedirectionFactory(retrieveSectionBannerInteractor, mapper);
    }

    public static SalesRedirectionDelegate newInstance(RetrieveSectionBannerInteractor retrieveSectionBannerInteractor, HomeBannerMapper mapper) {
        return new SalesRedirectionDelegate(retrieveSectionBannerInteractor, mapper);
    }

    @Override
    public SalesRedirectionDelegate get() {
        return newInstance(retrieveSectionBannerInteractor.get(), mapper.get());
    }
}

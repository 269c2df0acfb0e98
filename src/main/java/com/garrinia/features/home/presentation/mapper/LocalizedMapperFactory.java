/*
 * Dagger factory that builds a LocalizedMapper by pairing a HomeBannerMapper with the
 * LocaleManager. Both dependencies are held as providers in final fields. get resolves them in
 * that order and passes them to newInstance, which is the only place here that calls the
 * LocalizedMapper constructor. Every get creates a new LocalizedMapper.
 */
package com.garrinia.features.home.presentation.mapper;

import com.garrinia.locale.LocaleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizedMapperFactory implements Factory<LocalizedMapper> {
    public final Provider<HomeBannerMapper> mapper;
    public final Provider<LocaleManager> localeManager;

    public LocalizedMapperFactory(Provider<HomeBannerMapper> mapper,
            Provider<LocaleManager> localeManager) {
        this.mapper = mapper;
        this.localeManager = localeManager;
    }

    public static LocalizedMapperFactory create(Provider<HomeBannerMapper> mapper, Provider<LocaleManager> localeManager) {
        return new LocalizedMapperFactory(mapper, localeManager);
    }

    public static LocalizedMapper newInstance(HomeBannerMapper homeBannerMapper, LocaleManager localeManager) {
        return new LocalizedMapper(homeBannerMapper, localeManager);
    }

    @Override
    public LocalizedMapper get() {
        return newInstance(mapper.get(), localeManager.get());
    }
}

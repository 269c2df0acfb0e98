/*
 * Dagger factory that builds a HomeBannerMapper from a single String supplied by a provider. get
 * reads that provider on every call, so each new mapper receives whatever string the provider
 * supplies at that moment.
 */
package com.garrinia.features.home.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelMapperFactory implements Factory<HomeBannerMapper> {
    public final Provider<String> label;

    public LabelMapperFactory(Provider<String> provider) {
        this.label = provider;
    }

    public static LabelMapperFactory create(Provider<String> label) {
        return new LabelMapperFactory(label);
    }

    public static HomeBannerMapper newInstance(String label) {
        return new HomeBannerMapper(label);
    }

    @Override
    public HomeBannerMapper get() {
        return newInstance(label.get());
    }
}

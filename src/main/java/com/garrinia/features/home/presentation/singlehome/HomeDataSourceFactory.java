/*
 * Dagger factory that builds a BannerItemBuilder around a PaginationHelper. The repository field
 * holds the PaginationHelper provider. get reads it on every call and passes the result to
 * newInstance, which constructs the builder.
 */
package com.garrinia.features.home.presentation.singlehome;

import com.garrinia.features.home.domain.PaginationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDataSourceFactory implements Factory<BannerItemBuilder> {
    public final Provider<PaginationHelper> repository;

    public HomeDataSourceFactory(Provider<PaginationHelper> provider) {
        this.repository = provider;
    }

    public static HomeDataSourceFactory create(Provider<PaginationHelper> provider) {
        return new HomeDataSourceFactory(provider);
    }

    public static BannerItemBuilder newInstance(PaginationHelper paginationHelper) {
        return new BannerItemBuilder(paginationHelper);
    }

    @Override
    public BannerItemBuilder get() {
        return newInstance(repository.get());
    }
}

/*
 * Dagger factory that builds a FooterBuilder around a PaginationHelper read from its provider on
 * every get. It takes the same PaginationHelper type as HomeDataSourceFactory, and whether both
 * builders share one instance depends on how that binding is scoped.
 */
package com.garrinia.features.home.presentation.singlehome;

import com.garrinia.features.home.domain.PaginationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLoaderFactory implements Factory<FooterBuilder> {
    public final Provider<PaginationHelper> repository;

    public HomeLoaderFactory(Provider<PaginationHelper> provider) {
        this.repository = provider;
    }

    public static HomeLoaderFactory create(Provider<PaginationHelper> provider) {
        return new HomeLoaderFactory(provider);
    }

    public static FooterBuilder newInstance(PaginationHelper paginationHelper) {
        return new FooterBuilder(paginationHelper);
    }

    @Override
    public FooterBuilder get() {
        return newInstance(repository.get());
    }
}

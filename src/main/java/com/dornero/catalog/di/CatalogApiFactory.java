package com.dornero.catalog.di;

import com.dornero.catalog.data.CatalogApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds CatalogApi from the Retrofit instance.
 */
public final class CatalogApiFactory implements Factory<CatalogApi> {
    public final Provider<Retrofit> retrofitProvider;

    public CatalogApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CatalogApi get() {
        // Each call fetches Retrofit from the provider again and builds a new CatalogApi; nothing
        // is cached here.
        return provideCatalogApi(this.retrofitProvider.get());
    }

    public static CatalogApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new CatalogApiFactory(retrofitProvider);
    }

    public static CatalogApi provideCatalogApi(Retrofit retrofit) {
        // The module's return value passes through Preconditions.checkNotNullFromProvides before being handed out, so a null from
        // CatalogModule.provideCatalogApi is not returned silently.
        return Preconditions.checkNotNullFromProvides(CatalogModule.provideCatalogApi(retrofit));
    }
}

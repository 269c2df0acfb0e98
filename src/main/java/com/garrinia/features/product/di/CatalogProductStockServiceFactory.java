/*
 * Dagger factory that builds a CatalogProductStockService from the Retrofit instance given by its
 * provider. get pulls Retrofit on each call and delegates to the static provide method, which
 * passes the created service through Preconditions so a null result fails at once.
 */
package com.garrinia.features.product.di;

import com.garrinia.ws.service.CatalogProductStockService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CatalogProductStockServiceFactory implements Factory<CatalogProductStockService> {
    public final Provider<Retrofit> retrofitProvider;

    public CatalogProductStockServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static CatalogProductStockServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new CatalogProductStockServiceFactory(retrofitProvider);
    }

    @Override
    public CatalogProductStockService get() {
        return provideCatalogProductStockService(retrofitProvider.get());
    }

    public static CatalogProductStockService provideCatalogProductStockService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(CatalogProductStockServiceProvider.createService(retrofit));
    }
}

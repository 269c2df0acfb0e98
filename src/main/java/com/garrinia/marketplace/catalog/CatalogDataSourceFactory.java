/*
 * Provides a ProductsRepository by handing a retrofit service, a page index and a page size to
 * CatalogModule.provideCachedCatalogApi. create() stores the module and three providers. Each
 * get() queries the providers in argument order and sends the values through the static
 * provideDataSource, which callers that already hold the values can also call directly.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.catalog.repository.ProductsRepository;
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDataSourceFactory implements Factory<ProductsRepository> {
    
    /**
     * Every get() calls this module's method again, so whether one repository is shared is decided
     * inside the module.
     */
    public final CatalogModule module;
    public final Provider<CatalogServiceRetrofit> serviceRetrofitProvider;
    public final Provider<Integer> pageIndexProvider;
    public final Provider<Integer> pageSizeProvider;
    
    public CatalogDataSourceFactory(
            CatalogModule module,
            Provider<CatalogServiceRetrofit> serviceRetrofitProvider,
            Provider<Integer> pageIndexProvider, Provider<Integer> pageSizeProvider) {
        this.module = module;
        this.serviceRetrofitProvider = serviceRetrofitProvider;
        this.pageIndexProvider = pageIndexProvider;
        this.pageSizeProvider = pageSizeProvider;
    }
    
    public static CatalogDataSourceFactory create(
            CatalogModule module,
            Provider<CatalogServiceRetrofit> serviceRetrofitProvider,
            Provider<Integer> pageIndexProvider, Provider<Integer> pageSizeProvider) {
        return new CatalogDataSourceFactory(
                module, serviceRetrofitProvider, pageIndexProvider, pageSizeProvider);
    }

    public static ProductsRepository provideDataSource(
            CatalogModule instance,
            CatalogServiceRetrofit serviceRetrofit,
            int pageIndex,
            int pageSize) {
        // Both ints are unboxed from Integer providers, and Preconditions.checkNotNullFromProvides rejects a null result.
        return Preconditions.checkNotNullFromProvides(instance.provideCachedCatalogApi(serviceRetrofit, pageIndex, pageSize));
    }

    @Override
    public ProductsRepository get() {
        // For example, if pageIndexProvider yields 0 and pageSizeProvider yields 20, the module
        // receives the service followed by 0 and 20.
        return provideDataSource(module,
                serviceRetrofitProvider.get(),
                pageIndexProvider.get(),
                pageSizeProvider.get());
    }
}

/*
 * Supplies the CatalogRepository by collecting seven inputs from providers and passing them to
 * CatalogModule.provideCatalogRepository. The inputs are the retrofit service, an items DAO, a
 * page size, a maximum item count, a ProductsRepository passed as cacheSource, the catalog
 * database and a CatalogCacheRepository. The ProductsRepository and CatalogCacheRepository inputs
 * have the types that CatalogDataSourceFactory and CatalogDatabaseFactory yield. get() reads each
 * provider once per call, in argument order, and then calls the static provideCatalogRepository.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.catalog.repository.CatalogCacheRepository;
import com.garrinia.marketplace.catalog.repository.CatalogItemsDao;
import com.garrinia.marketplace.catalog.repository.CatalogRepository;
import com.garrinia.marketplace.catalog.repository.MkpCatalogDatabase;
import com.garrinia.marketplace.catalog.repository.ProductsRepository;
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogRepositoryFactory implements Factory<CatalogRepository> {

    public final CatalogModule module;
    public final Provider<CatalogServiceRetrofit> serviceRetrofitProvider;
    public final Provider<CatalogItemsDao> itemsDaoProvider;
    /**
     * pageSizeProvider and maxItemsProvider are both Provider<Integer>, so only their position
     * tells them apart. Swapping them in create() still compiles but hands the module the wrong
     * numbers.
     */
    public final Provider<Integer> pageSizeProvider;
    public final Provider<Integer> maxItemsProvider;
    /**
     * Passed to the module unchanged as its cacheSource argument.
     */
    public final Provider<ProductsRepository> cacheSourceProvider;
    public final Provider<MkpCatalogDatabase> databaseProvider;
    public final Provider<CatalogCacheRepository> repositoryHelperProvider;

    public CatalogRepositoryFactory(
            CatalogModule module,
            Provider<CatalogServiceRetrofit> serviceRetrofitProvider,
            Provider<CatalogItemsDao> itemsDaoProvider,
            Provider<Integer> pageSizeProvider,
            Provider<Integer> maxItemsProvider,
            Provider<ProductsRepository> cacheSourceProvider,
            Provider<MkpCatalogDatabase> databaseProvider,
            Provider<CatalogCacheRepository> repositoryHelperProvider) {
        this.module = module;
        this.serviceRetrofitProvider = serviceRetrofitProvider;
        this.itemsDaoProvider = itemsDaoProvider;
        this.pageSizeProvider = pageSizeProvider;
        this.maxItemsProvider = maxItemsProvider;
        this.cacheSourceProvider = cacheSourceProvider;
        this.databaseProvider = databaseProvider;
        this.repositoryHelperProvider = repositoryHelperProvider;
    }

    public static CatalogRepositoryFactory create(
            CatalogModule module,
            Provider<CatalogServiceRetrofit> serviceRetrofitProvider,
            Provider<CatalogItemsDao> itemsDaoProvider,
            Provider<Integer> pageSizeProvider,
            Provider<Integer> maxItemsProvider,
            Provider<ProductsRepository> cacheSourceProvider,
            Provider<MkpCatalogDatabase> databaseProvider,
            Provider<CatalogCacheRepository> repositoryHelperProvider) {
        return new CatalogRepositoryFactory(
                module, serviceRetrofitProvider, itemsDaoProvider, pageSizeProvider, maxItemsProvider, cacheSourceProvider, databaseProvider, repositoryHelperProvider);
    }

    /**
     * This static entry point works without providers and adds only the null check described
     * inside it.
     */
    public static CatalogRepository provideCatalogRepository(
            CatalogModule instance,
            CatalogServiceRetrofit serviceRetrofit,
            CatalogItemsDao itemsDao,
            int pageSize,
            int maxItems,
            ProductsRepository cacheSource,
            MkpCatalogDatabase database,
            CatalogCacheRepository repositoryHelper) {
        // Preconditions.checkNotNullFromProvides rejects a null result from the module method, so the module must never return null
        // here.
        return Preconditions.checkNotNullFromProvides(instance.provideCatalogRepository(
                serviceRetrofit, itemsDao, pageSize, maxItems, cacheSource, database, repositoryHelper));
    }

    @Override
    public CatalogRepository get() {
        // Both Integer providers are unboxed here. For example, a page size of 20 and a maximum of
        // 200 reach the module as the ints 20 and 200, and a null from either provider throws
        // NullPointerException before the module runs.
        return provideCatalogRepository(
                module,
                serviceRetrofitProvider.get(),
                itemsDaoProvider.get(),
                pageSizeProvider.get(),
                maxItemsProvider.get(),
                cacheSourceProvider.get(),
                databaseProvider.get(),
                repositoryHelperProvider.get());
    }
}

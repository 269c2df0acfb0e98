/*
 * Serves catalog data from three layers: a response cache, a local product database and the remote
 * products API. getProducts and getCatalog check the cache first and, on a miss, fetch page 1 from
 * the API, storing both the raw result and its mapped catalog. getProductDetail works out which
 * API pages cover the requested range and the stored range, fetches each one, writes it into the
 * database at its offset, then reads the requested products back and pairs them with the catalog.
 * clearCache empties all three layers.
 */
package com.garrinia.marketplace.catalog.repository

import com.garrinia.marketplace.catalog.model.WsCatalogMeta
import com.garrinia.marketplace.ws.result.GetCrossSellByThemeResult
import com.garrinia.marketplace.ws.result.GetProductsResult
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber

internal class CatalogRepositoryImpl(
    private val catalogService: CatalogServiceRetrofit,
    catalogItemsDao: CatalogItemsDao,
    private val pageSize: Int,
    private val catalogTypeId: Int,
    private val catalogApi: ProductsRepository,
    private val cache: CatalogCacheRepository,
    catalogDatabase: MkpCatalogDatabase
) : CatalogRepository {

    /**
     * getProductsList writes fetched pages into this store and then reads the requested products
     * back from it.
     */
    private val dbCache = CatalogItemsRepository(catalogItemsDao, catalogDatabase)
    private val mapper = CatalogMapper()

    override fun getProducts(request: CatalogRequest): Single<GetProductsResult> =
        cache.getRawResponse(request)
            .switchIfEmpty(catalogApi.getProducts(request, 1))
            .doOnSuccess {
                // This runs after switchIfEmpty, so a cache hit is also stored again and mapped
                // again.
                cache.cacheRawResponse(request, it)
                val uiModel = mapper.mapProductsResult(it)
                cache.cacheCatalog(request, uiModel)
            }

    /**
     * The result emits only once both the product list and the catalog succeed, and it fails if
     * either fails.
     */
    override fun getProductDetail(request: ProductsRequest) =
        getProductsList(request)
            .zipWith(
                getCatalog(request.catalog),
                BiFunction { products: List<Product>, catalogResponse ->
                    ProductsResponse(catalogResponse, products)
                })

    /**
     * A Single cannot emit null, so a response without metas gives a Meta with empty fields, as an
     * empty metas object would.
     */
    override fun getCatalogMeta(request: CatalogRequest) =
        getCatalog(request).map { it.meta ?: mapper.mapMeta(WsCatalogMeta()) }

    override fun clearCache(): Completable = Completable.fromCallable {
        // Any exception is logged and swallowed, so the Completable still completes. A failure in
        // an earlier step skips the clears after it.
        try {
            cache.clearCache()
            dbCache.clearDatabase()
            catalogApi.clearCache()
        } catch (e: Exception) {
            Timber.e(e, "Error invalidating MKP catalog cache")
        }
    }

    /**
     * A response without blocks gives Addons with every section null, as a Single cannot emit null.
     */
    override fun getCatalogDetail(request: CatalogRequest) =
        getCatalog(request).map { it.addons ?: Addons(null, null, null, null) }

    /**
     * This goes straight to the service with no caching.
     */
    override fun getCrossSellByTheme(themeId: Int): Single<GetCrossSellByThemeResult> =
        catalogService.getThemeCrossSell(themeId, catalogTypeId)

    override fun getCrossSellItems(request: CatalogRequest) =
        getCatalog(request).map { it.sorts }

    /**
     * Each index in both ranges maps to a 1-based page by integer division, and the Set drops
     * repeats. For example, with size 20 and indices 15 until 25, the result is pages {1, 2}. A
     * size below 1 returns an empty set, which avoids division by zero.
     */
    private fun getPagesToFetch(
        productsRange: IntRange,
        availableProductsRange: IntRange,
        catalogSize: Int
    ): Set<Int> =
        if (catalogSize < 1) emptySet()
        else (productsRange + availableProductsRange).map { it / catalogSize + 1 }.toSet()

    /**
     * The raw response is cached before it is mapped, and the mapped catalog is cached after that.
     */
    private fun getCatalog(request: CatalogRequest): Single<CatalogResponse> =
        cache.getCatalog(request)
            .switchIfEmpty(
                catalogApi.getProducts(request, 1)
                    .doOnSuccess { cache.cacheRawResponse(request, it) }
                    .map { mapper.mapProductsResult(it) }
                    .doOnSuccess { cache.cacheCatalog(request, it) }
            )

    /**
     * The web server API is 1-indexed; the DB is 0-indexed.
     * So if the page is 1, the start of the page should be 0.
     */
    private fun getStartingIndex(page: Int, pageSize: Int) = (page - 1) * pageSize

    private fun getProductsList(productsRequest: ProductsRequest): Single<List<Product>> {
        // The range is half-open, so start 10 with amount 5 gives indices 10..14, and amount 0
        // gives an empty range.
        val requestedRange =
            productsRequest.page.start until (productsRequest.page.start + productsRequest.page.amount)
        // All page arithmetic here uses the API's page size.
        val catalogSize = catalogApi.pageSize

        // flatMapCompletable completes only after every page insert finishes, and only then does
        // andThen read from the database.
        return dbCache
            .getAvailableRange(productsRequest.catalog)
            .map { getPagesToFetch(requestedRange, it, catalogSize) }
            .flatMapObservable { Observable.fromIterable(it) }
            .map { page -> page to getStartingIndex(page, catalogSize) }
            .flatMapSingle { (apiPage, startingIndex) ->
                catalogApi.getProducts(productsRequest.catalog, apiPage)
                    .map { result -> result.datas?.products to startingIndex }
            }
            .flatMapCompletable { (wsProducts, startingIndex) ->
                val products = wsProducts?.map(mapper::mapProductFamily) ?: emptyList()
                // Page 3 with size 20 is inserted at index 40. A page with null products inserts
                // an empty list.
                dbCache.insertProducts(productsRequest.catalog, startingIndex, products)
            }
            .andThen(dbCache.getProducts(productsRequest))
    }
}

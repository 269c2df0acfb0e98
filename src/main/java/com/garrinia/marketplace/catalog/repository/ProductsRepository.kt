/*
 * Fetches catalog product pages from the web service and memoises each request by its URL.
 * buildUrl makes the relative path and query from a request and a page. getProducts returns the
 * cached Single for that URL or creates one. clearCache empties the memo so that later calls fetch
 * again.
 */
package com.garrinia.marketplace.catalog.repository

import android.util.ArrayMap
import com.garrinia.marketplace.catalog.filters.SelectedFilters.SelectedFilter
import com.garrinia.marketplace.ws.result.GetProductsResult
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit
import io.reactivex.Single

class ProductsRepository constructor(
        private val catalogService: CatalogServiceRetrofit,
        private val siteId: Int,
        private val languageId: Int) {

    val pageSize = 50
    private var cache: MutableMap<String, Single<GetProductsResult>> = ArrayMap()

    fun buildUrl(request: CatalogRequest, page: Int): String =
            "3.0/mkt/${when (request.catalogType) {
                Type.MERCHANT -> "getmerchantproducts"
                else -> "getthemeproducts"
            }}/${request.catalogTypeId}/$siteId/$languageId/$page/$pageSize${
            buildQuery(
                    request.filters,
                    request.selectedSortKey)}"

    @Synchronized
    fun getProducts(request: CatalogRequest, page: Int): Single<GetProductsResult> {
        val url = buildUrl(request, page)
        // cache() replays the first result or error to later subscribers. One network call serves
        // every caller of the same URL, and an error stays cached until clearCache runs.
        return cache[url] ?: catalogService.getProducts(url).cache().also { cache[url] = it }
    }

    private fun buildQuery(filters: Array<SelectedFilter>, selectedSortKey: String?): String {
        val query = filters
                .map { filter ->
                    filter.filterTypeId.toString() + "=" + filter.id
                }
        // Append the selected sort's key if any.
        val sortQuery = selectedSortKey?.let { "sortby=$it" }
        val items = ArrayList<String>()
        if (!query.isEmpty()) {
            items.addAll(query)
        }
        sortQuery?.let {
            items.add(sortQuery)
        }
        // With filter type 3, id 7 and sort key price, this gives ?3=7&sortby=price. With neither,
        // it gives no query.
        return if (!items.isEmpty()) {
            "?" + items.joinToString("&")
        } else {
            ""
        }
    }

    @Synchronized
    fun clearCache() {
        cache.clear()
    }
}

/*
 * Immutable snapshot of a search result holding the terms, counts, top ids and result page, which
 * converts into the tracking data sent with search events.
 */
package com.garrinia.features.search

import com.garrinia.vpcore.tracking.mixpanel.model.SearchResult2
import com.garrinia.vpcore.tracking.mixpanel.model.SearchTrackingData

internal data class SearchState(
    val searchTerm: String = "",
    val alternativeSearchTerm: String = "",
    val resultPage: SearchResult2,
    val saleCount: Int = 0,
    val productCount: Int = 0,
    val topProductsIds: List<Int>,
    val topSalesIds: List<Int>
) {
    /**
     * As a body property it is left out of equals and copy parameters, but each new instance,
     * including one made by copy, recomputes it from productCount.
     */
    val hasProducts = productCount > 0

    /**
     * alternativeSearchTerm is not carried into the tracking data.
     */
    fun toSearchEvent() =
        SearchTrackingData(
            searchTerm, productCount, saleCount,
            resultPage.pageTypeLabel,
            resultPage.name, topProductsIds, topSalesIds
        )

    companion object {
        @JvmStatic
        fun create(searchTerm: String): SearchState {
            return SearchState(
                searchTerm = searchTerm,
                resultPage = SearchResult2.DeepLinkResult,
                topProductsIds = emptyList(),
                topSalesIds = emptyList()
            )
        }
    }
}

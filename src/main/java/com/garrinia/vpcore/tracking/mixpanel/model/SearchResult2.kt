/*
 * Classifies a search outcome as a products page, a sales page or a no-result page for tracking.
 * Factory.create picks the page from the counts. For either result page, it sets the page type to
 * Suggest when an alternative search term is non-empty, and to Equals otherwise.
 */
package com.garrinia.vpcore.tracking.mixpanel.model

sealed class SearchResult2(
    val name: String,
    open val pageType: SearchType
) {
    val pageTypeLabel: String
        get() = pageType.label

    enum class SearchType(val label: String) {
        Suggest("Suggest"),
        Equals("Equals"),
        NoResult("No Result"),
    }

    data class ProductsResult(
        override val tabIndex: Int,
        override val pageType: SearchType
    ) : SearchResult2("Products Page", pageType), ResultTab

    data class SalesResult(
        override val tabIndex: Int,
        override val pageType: SearchType
    ) : SearchResult2("Sales Page", pageType), ResultTab

    object NoResultResult : SearchResult2("No Result", SearchType.NoResult)

    companion object Factory {
        @JvmStatic
        fun create(
            productCount: Int,
            alternativeSearchTerm: String,
            autoSearchProductCount: Int,
            autoSearchSaleCount: Int
        ): SearchResult2 {
            val hasProducts: Boolean = autoSearchProductCount > 0
            // The products page wins only when auto-search found products and productCount is
            // zero. For example, productCount 0 with autoSearchProductCount 3 gives ProductsResult
            // at tab 0. With productCount 5, autoSearchProductCount 3 and autoSearchSaleCount 2,
            // the result is SalesResult at tab 1, because hasProducts is true.
            return if (hasProducts && productCount == 0) {
                ProductsResult(
                    tabIndex = 0,
                    pageType = resolveType(alternativeSearchTerm)
                )
            } else if (hasSales(autoSearchSaleCount)) {
                SalesResult(
                    tabIndex = boolToInt(hasProducts),
                    pageType = resolveType(alternativeSearchTerm)
                )
            } else {
                NoResultResult
            }
        }

        fun resolveType(alternativeSearchTerm: String): SearchType {
            return if (alternativeSearchTerm.isNotEmpty()) SearchType.Suggest else SearchType.Equals
        }

        fun boolToInt(b: Boolean): Int = if (b) 1 else 0

        fun hasSales(autoSearchSaleCount: Int) = autoSearchSaleCount > 0
    }

    object DeepLinkResult : SearchResult2("DeepLink Redirection", SearchType.NoResult)
}

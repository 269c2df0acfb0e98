/*
 * Models each row of the catalog list as a sealed hierarchy. Every subclass passes a
 * ProductViewType up to the base viewType and defaults it to its own kind, so code that maps rows
 * to layouts can switch on that single value. Only ProductItem is expected to take other values,
 * such as the large or mini product types that the layout manager also handles.
 */
package com.dornero.catalog.ui.adapter.products

import com.dornero.catalog.domain.entity.Media
import com.dornero.flashsales.core.entity.Picto
import com.dornero.flashsales.core.entity.Pricing

sealed class CatalogItem(val viewType: ProductViewType) {
    data class ProductItem(
        val picto: Picto?,
        val medias: List<Media>,
        val id: String,
        val name: String,
        val pricing: Pricing,
        val isInStock: Boolean,
        val filters: List<String>?,
        val brand: String?,
        val productViewType: ProductViewType = ProductViewType.PRODUCT
    ) : CatalogItem(productViewType)

    data class MarketingInsertItem(
        val banner: MarketingBanner,
        val marketingViewType: ProductViewType = ProductViewType.MARKETING
    ) : CatalogItem(marketingViewType)

    data class LoadMoreItem(
        // Item from next page count
        val nextPageItemsCount: Int,
        // total count
        val total: Int,
        // already loaded products size
        val loadedProductsSize: Int,
        val loadMoreViewType: ProductViewType = ProductViewType.LOAD_MORE
    ) : CatalogItem(loadMoreViewType)

    data class BrandAlertItem(
        val isSubscribed: Boolean,
        val alertViewType: ProductViewType = ProductViewType.ALERT
    ) : CatalogItem(alertViewType)

    /**
     * The divider holds nothing but its view type, so all instances built with the default compare
     * equal as data classes.
     */
    data class StockDividerItem(
        val dividerViewType: ProductViewType = ProductViewType.STOCK_DIVIDER
    ) : CatalogItem(dividerViewType)

    data class HeaderBannerItem(
        val headerImageUrl: String,
        val headerViewType: ProductViewType = ProductViewType.HEADER_BANNER
    ) : CatalogItem(headerViewType)}

/*
 * Builds and sends Mixpanel analytics events for the catalogue screen, covering user clicks and
 * the page view. Every public method first turns the fragment's SaleParameter into a sale-info
 * event through SaleInfoEventMapper. It then chains the page type label, the sale info and its own
 * properties onto an event builder and sends the event with the held Context. The private
 * extensions turn span counts, stock flags and delivery info into labels and pick product items
 * out of mixed catalogue lists.
 */
package com.dornero.catalog.tracking

import android.content.Context
import com.dornero.catalog.domain.entity.Banner
import com.dornero.catalog.ui.adapter.SpanCount
import com.dornero.catalog.ui.adapter.products.CatalogItem
import com.dornero.catalog.ui.adapter.products.CatalogItem.MarketingInsertItem
import com.dornero.catalog.ui.adapter.products.CatalogItem.ProductItem
import com.dornero.flashsales.core.entity.hasDiscount
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper
import com.dornero.flashsales.core.tracking.pageTypeLabel
import com.dornero.flashsales.core.tracking.withSaleInfo
import com.dornero.flashsales.core.tracking.withUniverse
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.router.features.flashsales.CatalogSource.ClassicSource
import com.dornero.router.features.flashsales.CatalogSource.SpecialEventSource
import com.dornero.router.features.flashsales.SaleParameter
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class CatalogTracker(
    private val context: Context,
    private val salesInfoMapper: SaleInfoEventMapper
) {
    /**
     * Reports a press on the column-count button, labelling the chosen span count Large, Medium or
     * Small; TWO and THREE both read Medium.
     */
    fun trackColumnCountClick(
        catalogParameter: CatalogFragmentParameter,
        columnCount: SpanCount
    ) {
        val saleInfoEvent = salesInfoMapper.toSaleInfoEvent(catalogParameter.saleParameter)

        MixpanelEvent2.EventBuilder.clickEvent("Click Size Thumbnail")
            .pageName2(catalogParameter.template.pageTypeLabel())
            .withSaleInfo(saleInfoEvent)
            .clickInteraction()
            .putProperty("Button Type", columnCount.getColumnCountName())
            .track(context)
    }

    /**
     * Product Position is the product's index in the full item list, marketing inserts included,
     * so a product after one insert at index 0 reports 1; indexOf gives -1 if the product is not
     * in the list.
     */
    fun trackFastStartAddToCart(
        catalogParameter: CatalogFragmentParameter,
        product: ProductItem,
        products: List<CatalogItem>
    ) {
        val saleInfoEvent = salesInfoMapper.toSaleInfoEvent(catalogParameter.saleParameter)

        MixpanelEvent2.EventBuilder.forEvent("Fast Start Add To Cart")
            .pageName2(catalogParameter.template.pageTypeLabel())
            .withSaleInfo(saleInfoEvent)
            .clickInteraction()
            .withUniverse(catalogParameter.trackingInfo)
            .putProperty("Product", product.name)
            .putProperty("Product Family ID", product.id)
            .putProperty("Product Price", product.pricing.price.value)
            .putProperty("Product Position", products.indexOf(product))
            .putProperty("Discount display", product.pricing.hasDiscount)
            .putProperty("# of References", products.filterProductItems(true).size)
            .putProperty("Search result access", false)
            .track(context)
    }

    /**
     * Same grouping as getColumnCountName, but with the thumbnail wording used by the page view's
     * Display property.
     */
    private fun SpanCount.getThumbnailLabel(): String {
        return when (this) {
            SpanCount.ONE -> "Large thumbnail"
            SpanCount.TWO, SpanCount.THREE -> "Medium thumbnail"
            SpanCount.FOUR -> "Small thumbnail"
        }
    }

    private fun SpanCount.getColumnCountName(): String {
        return when (this) {
            SpanCount.ONE -> "Large"
            SpanCount.TWO, SpanCount.THREE -> "Medium"
            SpanCount.FOUR -> "Small"
        }
    }

    /**
     * Keeps only ProductItem entries and drops marketing inserts and any other CatalogItem kind;
     * with keepItems false it returns an empty list, and every caller here passes true.
     */
    private fun List<CatalogItem>.filterProductItems(keepItems: Boolean): List<ProductItem> {
        val productItems = filterIsInstance<ProductItem>()
        return when {
            keepItems -> productItems
            else -> emptyList()
        }
    }

    /**
     * Falls back to an empty label when deliveryInfo or its beginDate is null.
     */
    private fun SaleParameter.getDeliveryLabel(): String {
        return deliveryInfo?.beginDate.orEmpty()
    }

    /**
     * True when at least one product item has a discount; an empty list, or one holding only
     * inserts, yields false.
     */
    private fun List<CatalogItem>.hasDiscountedProduct(): Boolean {
        return filterProductItems(true).any { it.pricing.hasDiscount }
    }

    private fun Boolean.getStockStatusLabel(): String {
        return if (this) "Available" else "Out Of Stock"
    }

    /**
     * Carries only the page type and sale info, with no product details.
     */
    fun trackSeeMoreSoldOut(catalogParameter: CatalogFragmentParameter) {
        val saleInfoEvent = salesInfoMapper.toSaleInfoEvent(catalogParameter.saleParameter)

        MixpanelEvent2.EventBuilder.clickEvent("See More Sold Out Product")
            .pageName2(catalogParameter.template.pageTypeLabel())
            .withSaleInfo(saleInfoEvent)
            .clickInteraction()
            .track(context)
    }

    /**
     * Position counts every catalogue item before the insert, products and other inserts alike,
     * and is -1 if the insert is absent.
     */
    fun trackMarketingInsertClick(
        catalogParameter: CatalogFragmentParameter,
        marketingInsert: MarketingInsertItem,
        products: List<CatalogItem>
    ) {
        val saleInfoEvent = salesInfoMapper.toSaleInfoEvent(catalogParameter.saleParameter)

        MixpanelEvent2.EventBuilder.clickEvent("Click Marketing Insert")
            .pageName2(catalogParameter.template.pageTypeLabel())
            .clickInteraction()
            .withSaleInfo(saleInfoEvent)
            .putProperty("Position", products.indexOf(marketingInsert))
            .track(context)
    }

    /**
     * Unlike the fast add-to-cart event, this one also sends the stock status label and the
     * discount rate from the product's pricing.
     */
    fun trackProductThumbnailClick(
        catalogParameter: CatalogFragmentParameter,
        product: ProductItem,
        products: List<CatalogItem>
    ) {
        val saleInfoEvent = salesInfoMapper.toSaleInfoEvent(catalogParameter.saleParameter)

        MixpanelEvent2.EventBuilder.forEvent("Click Product Thumbnail")
            .pageName2(catalogParameter.template.pageTypeLabel())
            .clickInteraction()
            .withSaleInfo(saleInfoEvent)
            .withUniverse(catalogParameter.trackingInfo)
            .putProperty("# of References", products.filterProductItems(true).size)
            .putProperty("Product", product.name)
            .putProperty("Product Family ID", product.id)
            .putProperty("Product Price", product.pricing.price.value)
            .putProperty("Stock Status", product.isInStock.getStockStatusLabel())
            .putProperty("Discount display", product.pricing.hasDiscount)
            .putProperty("Discount rate", product.pricing.discount)
            .putProperty("Product Position", products.indexOf(product))
            .track(context)
    }

    @SuppressWarnings("LongParameterList")
    fun trackCatalogView(
        catalogParameter: CatalogFragmentParameter,
        columnCount: SpanCount,
        products: List<CatalogItem>,
        banners: List<Banner>
    ) {
        val saleInfoEvent = salesInfoMapper.toSaleInfoEvent(catalogParameter.saleParameter)

        // The when has no else branch, so SpecialEventSource and ClassicSource must be the only
        // template kinds; each maps to its own event name, and every other property is shared.
        val eventName = when (catalogParameter.template) {
            is SpecialEventSource -> "View Special Event"
            is ClassicSource -> "View Catalogue Page"
        }
        // Product counts skip marketing inserts: four products, one of them out of stock, plus one
        // insert give # of References 4, an out-of-stock count of 1 and Out of Stock products
        // true. Fixed delivery package is true whenever deliveryInfo exists, even without a begin
        // date.
        MixpanelEvent2.EventBuilder.forEvent(eventName)
            .pageName2(catalogParameter.template.pageTypeLabel())
            .withSaleInfo(saleInfoEvent)
            .putProperty("# of References", products.filterProductItems(true).size)
            .putProperty(
                "# of Products Out of Stock",
                products.filterProductItems(true).count { !it.isInStock }
            )
            .withUniverse(catalogParameter.trackingInfo)
            .putProperty("Display", columnCount.getThumbnailLabel())
            .putProperty("Out of Stock products", products.filterProductItems(true).any { !it.isInStock })
            .putProperty("Fixed delivery package", (catalogParameter.saleParameter.deliveryInfo != null))
            .putProperty("Discount display", products.hasDiscountedProduct())
            .putProperty("Delivery Date", catalogParameter.saleParameter.getDeliveryLabel())
            .putProperty("Marketing Insert Available", banners.isNotEmpty())
            .putProperty("Marketing Insert CTA Available", banners.any { it.redirect != null })
            .pageViewInteraction()
            .track(context)
    }
}

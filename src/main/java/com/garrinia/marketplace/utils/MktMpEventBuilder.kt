/*
 * Builds marketplace Mixpanel events by extending MixpanelEvent2.EventBuilder with marketplace
 * properties. The companion factories create a builder whose constructor already tags the event,
 * and callers then chain setters on it. The overridden base setters only narrow the return type by
 * casting what super returns, so a chain can keep using the marketplace setters. Composite helpers
 * such as withCatalogItem, withSourceAndId, withCrossSell and withCartParams set several
 * properties in one call. withSortingCategory, withStockStatus, withCartParams and
 * withOrderDetails return the base type, so calls chained after them see only the base methods.
 */
package com.garrinia.marketplace.utils

import com.garrinia.marketplace.catalog.model.CatalogCrossSell
import com.garrinia.marketplace.catalog.repository.Product
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.ws.result.orders.OrderDetailsResult
import org.json.JSONArray

class MktMpEventBuilder : MixpanelEvent2.EventBuilder {

    /**
     * Exactly one tag is set: a true flag gives "Funnel Type" = "Marketplace", and a false flag
     * gives "Business" = "Market Place".
     */
    constructor(eventName: String, marketplaceFunnel: Boolean) : super(eventName) {
        if (marketplaceFunnel)
            putProperty("Funnel Type", "Marketplace")
        else
            putProperty("Business", "Market Place")
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun click(clickName: String, marketplaceFunnel: Boolean = false): MktMpEventBuilder {
            return event("Click", marketplaceFunnel).clickName(clickName)
        }

        @JvmStatic
        @JvmOverloads
        fun event(eventName: String, marketplaceFunnel: Boolean = false): MktMpEventBuilder {
            return MktMpEventBuilder(eventName, marketplaceFunnel)
        }

        @JvmStatic
        fun viewPage(pageName: String, marketplaceFunnel: Boolean = false): MixpanelEvent2.EventBuilder {
            return event("View Page", marketplaceFunnel).pageName2(pageName)
        }
    }

    // region Pour catalogue
    override fun marketplaceBrand(categoryIds: List<String>?): MktMpEventBuilder {
        // The cast throws ClassCastException if the base method returns anything that is not an
        // MktMpEventBuilder. The other overrides in this class rely on the same cast.
        return super.marketplaceBrand(categoryIds) as MktMpEventBuilder
    }

    /**
     * Returns the base type, so a chain cannot call the marketplace setters after this call
     * without a cast.
     */
    fun withSortingCategory(key: String): MixpanelEvent2.EventBuilder {
            return putProperty("Sorting Category", key)
    }

    fun withMarketplaceCategory(marketplaceCategory: Int): MktMpEventBuilder {
        return putProperty("Marketplace Category", marketplaceCategory) as MktMpEventBuilder
    }

    fun withMarketplaceCrossCategory(marketplaceCrossCategory: Int): MktMpEventBuilder {
        return putProperty("Marketplace Cross Category", marketplaceCrossCategory) as MktMpEventBuilder
    }

    fun withMarketplaceContextId(marketplaceContextId: String?): MktMpEventBuilder {
        return putProperty("Marketplace Context ID", marketplaceContextId) as MktMpEventBuilder
    }

    override fun marketplaceMerchant(merchantNames: List<String?>?): MktMpEventBuilder {
        return super.marketplaceMerchant(merchantNames) as MktMpEventBuilder
    }

    override fun marketplacePageType(value: String): MktMpEventBuilder {
        return super.marketplacePageType(value) as MktMpEventBuilder
    }

    fun withProductFrontId(productFrontId: String?): MktMpEventBuilder {
        return putProperty("Product Front ID", productFrontId) as MktMpEventBuilder
    }

    fun withProductVariationId(productVariationId: String?): MktMpEventBuilder {
        return putProperty("Product Variation ID", productVariationId) as MktMpEventBuilder
    }

    override fun marketplaceThematic(thematicName: String?): MktMpEventBuilder {
        return super.marketplaceThematic(thematicName) as MktMpEventBuilder
    }

    /**
     * A null product leaves the event unchanged. Otherwise its title, id and price are set through
     * the overridden setters.
     */
    fun withCatalogItem(catalogItem: Product?): MktMpEventBuilder {
        catalogItem?.let {

            product(it.title)
            productId(it.id)
            productPrice(it.price)
        }
        return this
    }

    /**
     * Source type 1 is a merchant: the id is wrapped in a one-element list and the page type is
     * "Merchant". Any other value, for example 0 or 2, is handled as a thematic.
     */
    fun withSourceAndId(sourceType: Int, id: String?): MktMpEventBuilder {
        if (sourceType == 1) {
            marketplaceMerchant(listOf(id))
        } else {
            marketplaceThematic(id)
        }

        return marketplacePageType(if (sourceType == 1) "Merchant" else "Thematic")
    }

    // filters
    override fun filterUniverseName(names: JSONArray): MktMpEventBuilder {
        return super.filterUniverseName(names) as MktMpEventBuilder
    }

    override fun filterSubUniversesCount(rank: Int): MktMpEventBuilder {
        return super.filterSubUniversesCount(rank) as MktMpEventBuilder
    }

    override fun filterUniversesCount(count: Int): MktMpEventBuilder {
        return super.filterUniversesCount(count) as MktMpEventBuilder
    }
    // endregion

    // region Pour le produit
    override fun referencesCount(referencesCount: Int): MktMpEventBuilder {
        return super.referencesCount(referencesCount) as MktMpEventBuilder
    }

    override fun product(value: String): MktMpEventBuilder {
        return super.product(value) as MktMpEventBuilder
    }

    override fun productFamilyId(productLabel: String?): MktMpEventBuilder {
        return super.productFamilyId(productLabel) as MktMpEventBuilder
    }

    fun withProductFamilyCrossSellId(familyCrossSellId: String?): MktMpEventBuilder {
        return putProperty("Product Family ID Cross-Sell", familyCrossSellId) as MktMpEventBuilder
    }

    override fun productId(value: String): MktMpEventBuilder {
        return super.productId(value) as MktMpEventBuilder
    }

    override fun productPrice(productPrice: Float): MktMpEventBuilder {
        return super.productPrice(productPrice) as MktMpEventBuilder
    }

    fun withProductPriceCrossSell(productPriceCrossSell: Float?): MktMpEventBuilder {
        return putProperty("Product Price Cross-Sell", productPriceCrossSell) as MktMpEventBuilder
    }

    /**
     * Codes 0, 1 and 2 map to labels. Any other code, for example 3, passes null as the "Stock
     * Status" value.
     */
    fun withStockStatus(stockStatus: Int): MixpanelEvent2.EventBuilder {
        val statusLabel = when (stockStatus) {
            0 -> "Available"
            1 -> "Back Soon"
            2 -> "Out Of Stock"
            else -> null
        }

        return putProperty("Stock Status", statusLabel)
    }
    // endregion

    // region Pour la click
    override fun access(value: String): MktMpEventBuilder {
        return super.access(value) as MktMpEventBuilder
    }

    override fun clickName(value: String?): MktMpEventBuilder {
        return super.clickName(value) as MktMpEventBuilder
    }
    // endregion

    // region Pour cross sell
    fun withCrossProductThumbnailPosition(position: Int): MktMpEventBuilder {
        return putProperty("Cross Product Thumbnail Position", position) as MktMpEventBuilder
    }

    /**
     * A null cross-sell adds nothing, so the position is dropped as well. Otherwise access, cross
     * category, cross thematic and thumbnail position are set together.
     */
    fun withCrossSell(crossSell: CatalogCrossSell?, position: Int): MktMpEventBuilder {

        crossSell?.let {

            access("Marketplace catalogue page")
            withMarketplaceCrossCategory(it.sectorType)
            marketplaceCrossThematic(it.name)
            crossThematicThumbnailPosition(position)
        }

        return this
    }

    override fun display(value: String): MktMpEventBuilder {
        return super.display(value) as MktMpEventBuilder
    }
    // endregion

    // region Pour le panier

    fun withCartParams(
            cartId: Int,
            brandsCount: Int,
            cartSize: Int,
            cartLeftDuration: Int,
            merchantCount: Int,
            cartValueHt: Float,
            cartValueTtc: Float,
            categoriesId: List<String>,
            brands: List<String>,
            merchants: List<String>,
            productLabels: List<String>,
            productOfferIds: List<String>,
            merchandisingContextIds: List<String>,
            productOfferVariationIds: List<String>,
            productIds: List<Int>
    ): MixpanelEvent2.EventBuilder {

        // "Empty cart" is derived from the size: 0 or a negative size gives true, and 3 gives
        // false. productOfferIds feeds both the cart product ids and the product front ids. All
        // the lists are passed on unchanged.
        return super.cartId2(cartId)
                .marketplaceCartCategories(categoriesId)
                .marketplaceCartBrand(brands)
                .marketplaceCartMerchant(merchants)
                .emptyCart(cartSize <= 0)
                .cartSize(cartSize)
                .cartValueHt(cartValueHt)
                .cartValueTtc(cartValueTtc)
                .cartProducts(productLabels)
                .cartProductIds(productOfferIds)
                .cartLeftDuration(cartLeftDuration)
                .merchantCount(merchantCount)
                .brandsCount(brandsCount)
                .marketplaceContextId(merchandisingContextIds)
                .productVariationIds(productOfferVariationIds)
                .productFrontIds(productOfferIds)
                .productIds2(productIds)
    }
    // endregion

    // region mes commandes

    /**
     * Associe le statut, la date et l'identifiant de commande à l'évènement.
     * Le statut est vide si le produit de commande est null.
     */
    fun withOrderDetails(orderDate: String, orderId: String, orderProduct: OrderDetailsResult.OrderProduct?): MixpanelEvent2.EventBuilder {

        // The label is built from the product's status, return status and repayment status. A null
        // product gives an empty label, while the date and id are still set.
        val orderStatus = orderProduct?.let {

            MixpanelTrackingMapper.getOrderStatusLabel(it.status, it.returnStatus, it.repaymentStatus)
        } ?: ""

        return putProperty("Order Status", orderStatus)
                .putProperty("Order Date", orderDate)
                .putProperty("Order ID", orderId)
    }
    // endregion
}

/*
 * Builds and sends an analytics event when the user taps add to cart on the product selection
 * screen. trackAddToCart picks one of two paths using the express-buy flag, and both paths start
 * from buildAddToCartEvent for the shared properties. The express-buy path adds position fields
 * before sending. The event name and the page name come from the same flag. The opening-cart
 * property comes from inspecting the cart variant returned by the add operation.
 */
package com.dornero.productselection.tracking

import android.content.Context
import com.dornero.flashsales.core.entity.CartVariant
import com.dornero.flashsales.core.entity.ProductInfo
import com.dornero.flashsales.core.entity.ProductTrackingInfo
import com.dornero.flashsales.core.entity.hasDiscount
import com.dornero.flashsales.core.tracking.SaleInfoEventMapper
import com.dornero.flashsales.core.tracking.withSaleInfo
import com.dornero.flashsales.core.tracking.withUniverse
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

/**
 * Tracker for tracking the "Add to cart" action on product selection screen.
 */
class AddToCartTracker(
    private val context: Context,
    private val saleInfoMapper: SaleInfoEventMapper
) {

    /**
     * Track the "Add To Cart" button tap
     */
    fun trackAddToCart(
        productInfo: ProductInfo,
        optionId: String,
        addToCart: CartVariant,
        itemCartCount: Int
    ) {
        // This branch and buildAddToCartEvent read the same flag, so an express-buy event always
        // carries the "Fast" name, the catalog page name and the position properties together.
        if (productInfo.trackingInfo.isExpressBuy) {
            trackAddToCartWithPosition(productInfo, optionId, addToCart, itemCartCount)
        } else {
            // On the non-express path the base event is sent unchanged, named "Classic Complete
            // Add To Cart" with page "Product Page".
            buildAddToCartEvent(
                productInfo,
                optionId,
                addToCart,
                itemCartCount
            )
                .track(context)
        }
    }

    /**
     * Build the "Add To Cart" event biulder
     */
    private fun buildAddToCartEvent(
        productInfo: ProductInfo,
        productId: String,
        addToCart: CartVariant,
        itemCartCount: Int
    ): MixpanelEvent2.EventBuilder {
        // The caller's optionId arrives here as productId and is reported as "Product ID". The
        // product family ID comes from productInfo.id instead.
        val saleInfoEvent = saleInfoMapper.toSaleInfoEvent(productInfo.trackingInfo.saleParameter)
        return MixpanelEvent2.EventBuilder
            .forEvent(getCompleteAddToCartName(productInfo.trackingInfo.isExpressBuy))
            .clickInteraction()
            .pageName2(getSourcePage(productInfo.trackingInfo))
            .withSaleInfo(saleInfoEvent)
            .withUniverse(productInfo.trackingInfo.homeTrackingInfo)
            .putProperty("Product", productInfo.title)
            .putProperty("Product Family ID", productInfo.id)
            .putProperty("Product ID", productId)
            .putProperty("Product Price", productInfo.pricing.price.value)
            .putProperty("Discount display", productInfo.pricing.hasDiscount)
            .putProperty("Discount rate", productInfo.pricing.discount)
            .putProperty("Items in cart", itemCartCount)
            .putProperty("Opening Cart Product", addToCart.isOpeningCart())
    }

    /**
     * Track the "Add To Cart" button for express buy, including the product position.
     */
    private fun trackAddToCartWithPosition(
        productInfo: ProductInfo,
        productId: String,
        addToCart: CartVariant,
        itemCartCount: Int
    ) {
        // These properties are appended to the shared builder, so the express event carries every
        // classic property plus these two.
        buildAddToCartEvent(productInfo, productId, addToCart, itemCartCount)
            .putProperty("Product Position", productInfo.trackingInfo.productPosition)
            .putProperty("Search result access", false)
            .track(context)
    }

    /**
     * Whether this add to cart opened a new cart with its first operation.
     */
    private fun CartVariant.isOpeningCart(): Boolean {
        // True only when the variant is NewCart and its state is an active cart whose first
        // add-to-cart operation this was; every other case gives false.
        return if (this is CartVariant.NewCart) {
            cartState.isFastComplete()
        } else {
            false
        }
    }

    /**
     * Whether the cart is active and this was its first add to cart operation.
     */
    private fun CartStatus.isFastComplete(): Boolean {
        return if (this is CartStatus.ActiveCart) isFirstAddToCartOperation else false
    }

    private fun getSourcePage(productTrackingInfo: ProductTrackingInfo): String {
        return if (productTrackingInfo.isExpressBuy) {
            // orEmpty turns a missing catalog tracking info or event name into an empty string
            // instead of null.
            productTrackingInfo.catalogTrackingInfo?.eventName.orEmpty()
        } else "Product Page"
    }

    private fun getCompleteAddToCartName(isExpressBuy: Boolean): String {
        return if (isExpressBuy) "Fast Complete Add To Cart" else "Classic Complete Add To Cart"
    }
}

/*
 * Sends two Mixpanel events for the delivery pass modal: a product view and a completed add to
 * cart. Both carry the pass designation, family id and price, and both use the format type
 * "Modale". The product view takes its operation id from UserSettings, while the add to cart takes
 * it from the caller.
 */
package com.garrinia.ui.widget.deliverypass.tracker

import android.content.Context
import com.garrinia.manager.UserSettings
import com.garrinia.model.deliverypass.DeliveryPassProductFamily
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class DeliveryPassTracker(
    private val context: Context
) {

    fun trackProductView(deliveryPass: DeliveryPassProductFamily) {
        // Every flag after the three properties is passed as a fixed value, so the event does not
        // depend on any live stock or display state.
        MixpanelEvent2.EventBuilder.forEvent("View Product Page")
            .operationId(UserSettings.getDeliveryPassOperationId())
            .putProperty("Product", deliveryPass.designation)
            .putProperty("Product Family ID", deliveryPass.productFamilyId)
            .putProperty("Product Price", deliveryPass.price)
            .stockStatus(true)
            .crossSellDisplay(false)
            .relayColisAvailability(false)
            .sizeGuideUsed(false)
            .formatType("Modale")
            .getEvent()
            .track(context)
    }

    fun trackAddToCart(deliveryPass: DeliveryPassProductFamily, crossProductDisplay: Boolean, operationId: Int) {
        // Unlike trackProductView, this builder is tracked without a getEvent call. It reports one
        // item in the cart, the product id, and passes crossProductDisplay to openingCartProduct.
        MixpanelEvent2.EventBuilder.forEvent("Classic Complete Add To Cart")
            .operationId(operationId)
            .putProperty("Product", deliveryPass.designation)
            .putProperty("Product Family ID", deliveryPass.productFamilyId)
            .putProperty("Product Price", deliveryPass.price)
            .productId(deliveryPass.productId)
            .itemsInCart(1)
            .discountDisplay(false)
            .searchResultAccess(false, false)
            .openingCartProduct(crossProductDisplay)
            .formatType("Modale")
            .track(context)
    }
}

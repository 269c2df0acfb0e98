/*
 * Sends Mixpanel events for the checkout page: one page-view event carrying a whole
 * CheckoutTrackingModel, and several click events for buttons on the page. Every method builds a
 * fresh event, applies the funnel defaults, marks it as a page-view or click interaction and sends
 * it with the Context held since construction. The methods share no state beyond that Context, so
 * they can be called in any order and any number of times. The page-view payload has the shape
 * TrackingMapper.buildCheckoutTrackingModel produces.
 */
package com.garrinia.features.checkout.presentation.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import com.garrinia.features.checkout.presentation.tracking.model.CheckoutTrackingModel
import com.dornero.orderpipe.common.ext.withFunnelDefaults

internal class CheckoutTracker(
    private val context: Context,
) : CheckoutEventTracker {

    /**
     * Copies every cart, delivery and promotion field into its own property. The product lists are
     * parallel, so index i of Cart Product Operation Code, Cart Products, Cart Product IDs and
     * Cart Product Family IDs describes the same product; the four Promo lists line up the same
     * way. Cart Left Duration receives the value the mapper derives through
     * DateUtils2.getSecondsUntilExpiration, not the raw expiration string.
     */
    override fun trackCheckoutDetails(checkoutTrackingModel: CheckoutTrackingModel) {
        MixpanelEvent2.EventBuilder
            .forEvent("Load Checkout Page")
            .withFunnelDefaults()
            .putProperty("Multisale Cart", checkoutTrackingModel.cartInfo.isMultiSale)
            .putProperty("# Of Operations", checkoutTrackingModel.cartInfo.operationCodeQuantities)
            .putProperty("Cart ID", checkoutTrackingModel.cartInfo.id)
            .putList("Cart Product Operation Code", checkoutTrackingModel.cartInfo.operationCodes)
            .putProperty("Cart Size", checkoutTrackingModel.cartInfo.totalItems)
            .putProperty("Cart Value HT", checkoutTrackingModel.cartInfo.subtotalBase)
            .putProperty("Cart Value TTC", checkoutTrackingModel.cartInfo.subtotal)
            .putList("Cart Products", checkoutTrackingModel.cartInfo.itemNames)
            .putList("Cart Product IDs", checkoutTrackingModel.cartInfo.productIds)
            .putList("Cart Product Family IDs", checkoutTrackingModel.cartInfo.productFamilyIds)
            .putProperty("Cart Left Duration", checkoutTrackingModel.cartInfo.expirationDate)
            .putProperty("Cart Nature", checkoutTrackingModel.cartInfo.cartNature)
            .putProperty("Delivery Incompatibility", checkoutTrackingModel.deliveryInfo.hasDeliveryAnomaly)
            .putProperty("Withdrawal Availability", checkoutTrackingModel.deliveryInfo.allowPickupPointDelivery)
            .putProperty("Promo Display", checkoutTrackingModel.promotionInfo.isPromotionDisplayed)
            .putList("Promo Type", checkoutTrackingModel.promotionInfo.promotionTypes)
            .putList("Promo Application", checkoutTrackingModel.promotionInfo.promotionApplications)
            .putList("Promo Code Name", checkoutTrackingModel.promotionInfo.promotionCodeNames)
            .putList("Promo Value TTC", checkoutTrackingModel.promotionInfo.promotionValuesTTC)
            .pageViewInteraction()
            .track(context)
    }

    /**
     * Sends the Promo Coda Choose click; it is the only event in this class that also sets the
     * Checkout Page name.
     */
    override fun trackClose() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Promo Coda Choose")
            .withFunnelDefaults()
            .pageName2("Checkout Page")
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends the Payment Button click with the given codes under the same key the page-view event
     * uses for operation codes.
     */
    override fun trackIds(operationCodes: List<String>) {
        MixpanelEvent2.EventBuilder
            .clickEvent("Payment Button")
            .withFunnelDefaults()
            .putList("Cart Product Operation Code", operationCodes)
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends the Back to Cart click with no extra properties.
     */
    override fun trackStart() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Back to Cart")
            .withFunnelDefaults()
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends the Delivery Address click with Button set to Select; trackView sends the same event
     * name with Change, so only that property tells the two apart.
     */
    override fun trackStep() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Delivery Address")
            .withFunnelDefaults()
            .putProperty("Button", "Select")
            .clickInteraction()
            .track(context)
    }

    override fun trackView() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Delivery Address")
            .withFunnelDefaults()
            .putProperty("Button", "Change")
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends the Withdrawal point click with Button set to Select; trackCancel differs only by
     * sending Change.
     */
    override fun trackPayment() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Withdrawal point")
            .withFunnelDefaults()
            .putProperty("Button", "Select")
            .clickInteraction()
            .track(context)
    }

    override fun trackCancel() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Withdrawal point")
            .withFunnelDefaults()
            .putProperty("Button", "Change")
            .clickInteraction()
            .track(context)
    }
}

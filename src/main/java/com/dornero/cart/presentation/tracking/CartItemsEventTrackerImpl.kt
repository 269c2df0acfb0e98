/*
 * Turns cart interactions into Mixpanel events, each method building a fresh event, adding
 * properties and sending it at once through the held context, with no other shared state. Most
 * methods record a "Click" with a click name and the funnel defaults; two record page views
 * instead, one of them a full cart snapshot taken from a CartItemsTrackingEntity. Campaign codes
 * are sent under "Cart Product Operation Code", as a list or as a single value.
 */
package com.dornero.cart.presentation.tracking

import android.content.Context
import com.dornero.cart.presentation.tracking.entity.CartItemsTrackingEntity
import com.dornero.cart.presentation.tracking.entity.CartItemEntity
import com.dornero.orderpipe.common.ext.withFunnelDefaults
import com.dornero.orderpipe.common.ext.setRedirectionPage
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class CartItemsEventTrackerImpl(private val context: Context) : CartItemsEventTracker {

    /**
     * Records a click named "Validate my order Cart page" with "Checkout Page" as the redirection
     * page and no page name; the given codes go in as a list.
     */
    override fun trackItemsRemoved(campaignCodes: List<String>) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .clickName("Validate my order Cart page")
            .withFunnelDefaults()
            .setRedirectionPage("Checkout Page")
            .putList("Cart Product Operation Code", campaignCodes)
            .clickInteraction()
            .track(context)
    }

    /**
     * Records a "Cart Edit" click on "Cart Page" carrying the given codes as a list.
     */
    override fun trackItemsViewed(campaignCodes: List<String>) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Cart Page")
            .clickName("Cart Edit")
            .withFunnelDefaults()
            .putList("Cart Product Operation Code", campaignCodes)
            .clickInteraction()
            .track(context)
    }

    /**
     * Records an "Edit Done" click with no page name and no cart properties.
     */
    override fun trackCartViewed() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .clickName("Edit Done")
            .withFunnelDefaults()
            .clickInteraction()
            .track(context)
    }

    /**
     * Same event as trackItemUpdated except the page name is "Edit Mode"; when the entity comes
     * from CartTrackingMapper.buildProductChangedEntity, quantityType is "more" or "less".
     */
    override fun trackItemAdded(productChangedEntity: CartItemEntity) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Edit Mode")
            .clickName("Cart quantity changed")
            .withFunnelDefaults()
            .putProperty("Cart Product Operation Code", productChangedEntity.campaignCode)
            .putProperty("Quantity type", productChangedEntity.quantityType)
            .clickInteraction()
            .track(context)
    }

    override fun trackItemUpdated(productChangedEntity: CartItemEntity) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Cart Page")
            .clickName("Cart quantity changed")
            .withFunnelDefaults()
            .putProperty("Cart Product Operation Code", productChangedEntity.campaignCode)
            .putProperty("Quantity type", productChangedEntity.quantityType)
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends a page view for "Edit Mode" rather than a click, with no cart properties.
     */
    override fun trackCheckoutClicked() {
        MixpanelEvent2.EventBuilder.forEvent("View Page")
            .pageName2("Edit Mode")
            .withFunnelDefaults()
            .pageViewInteraction()
            .track(context)
    }

    /**
     * Records a "Cart product deleted" click on "Cart Page" with one campaign code;
     * trackPromoCodeRemoved differs only in using "Edit Mode" as the page.
     */
    override fun trackCouponApplied(campaignCode: String) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Cart Page")
            .clickName("Cart product deleted")
            .withFunnelDefaults()
            .putProperty("Cart Product Operation Code", campaignCode)
            .clickInteraction()
            .track(context)
    }

    override fun trackPromoCodeRemoved(campaignCode: String) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Edit Mode")
            .clickName("Cart product deleted")
            .withFunnelDefaults()
            .putProperty("Cart Product Operation Code", campaignCode)
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends a "Load Cart Page" page view with the full snapshot; when the entity is built by
     * CartTrackingMapper.toCartItemsEntity, the four list properties share one item order, so
     * products, product IDs, codes and family IDs line up by position.
     */
    override fun trackErrorShown(cartItems: CartItemsTrackingEntity) {
        MixpanelEvent2.EventBuilder.forEvent("Load Cart Page")
            .withFunnelDefaults()
            .putProperty("Cart ID", cartItems.publicId)
            .putProperty("Cart Size", cartItems.totalUnits)
            .putProperty("Cart Value HT", cartItems.subtotalBase)
            .putProperty("Cart Value TTC", cartItems.subtotal)
            .putList("Cart Products", cartItems.products)
            .putList("Cart Product IDs", cartItems.productIds)
            .putProperty("Empty Cart", cartItems.isEmpty)
            .putProperty("Multisale Cart", cartItems.isMultiSale)
            .putProperty("Cart Nature", cartItems.cartNature)
            .putProperty("# Of Operations", cartItems.campaignCount)
            .putList("Cart Product Operation Code", cartItems.campaignCodes)
            .putProperty("Cart Left Duration", cartItems.expirationCountDown)
            .putList("Cart Product Family IDs", cartItems.productFamilyIds)
            .pageViewInteraction()
            .track(context)
    }
}

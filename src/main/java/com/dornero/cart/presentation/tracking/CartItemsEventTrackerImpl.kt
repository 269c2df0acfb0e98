package com.dornero.cart.presentation.tracking

import android.content.Context
import com.dornero.cart.presentation.tracking.entity.CartErrorEntity
import com.dornero.cart.presentation.tracking.entity.CartItemEntity
import com.dornero.orderpipe.common.ext.withCommonProperties
import com.dornero.orderpipe.common.ext.withTargetPage
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

internal class CartItemsEventTrackerImpl(private val context: Context) : CartItemsEventTracker {

    /**
     * The method name does not match the event: it sends the "Validate my order" click toward the
     * checkout page.
     */
    override fun trackItemsRemoved(campaignCodes: List<String>) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .clickName("Validate my order Cart page")
            .withCommonProperties()
            .withTargetPage("Checkout Page")
            .putList("Cart Product Operation Code", campaignCodes)
            .clickInteraction()
            .track(context)
    }

    /**
     * Despite its name, this records the "Cart Edit" click with every campaign code in the cart.
     */
    override fun trackItemsViewed(campaignCodes: List<String>) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Cart Page")
            .clickName("Cart Edit")
            .withCommonProperties()
            .putList("Cart Product Operation Code", campaignCodes)
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends the "Edit Done" click with no page name and no product data.
     */
    override fun trackCartViewed() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .clickName("Edit Done")
            .withCommonProperties()
            .clickInteraction()
            .track(context)
    }

    /**
     * Same click name as trackItemUpdated; only the page name, "Edit Mode" versus "Cart Page",
     * tells them apart.
     */
    override fun trackItemAdded(productChangedEntity: CartItemEntity) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Edit Mode")
            .clickName("Cart quantity changed")
            .withCommonProperties()
            .putProperty("Cart Product Operation Code", productChangedEntity.campaignCode)
            .putProperty("Quantity type", productChangedEntity.quantityType)
            .clickInteraction()
            .track(context)
    }

    override fun trackItemUpdated(productChangedEntity: CartItemEntity) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Cart Page")
            .clickName("Cart quantity changed")
            .withCommonProperties()
            .putProperty("Cart Product Operation Code", productChangedEntity.campaignCode)
            .putProperty("Quantity type", productChangedEntity.quantityType)
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends a page view of "Edit Mode", not a click, whatever the method name suggests.
     */
    override fun trackCheckoutClicked() {
        MixpanelEvent2.EventBuilder.forEvent("View Page")
            .pageName2("Edit Mode")
            .withCommonProperties()
            .pageView()
            .track(context)
    }

    /**
     * Reports a "Cart product deleted" click on the cart page for the given campaign code.
     */
    override fun trackCouponApplied(campaignCode: String) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Cart Page")
            .clickName("Cart product deleted")
            .withCommonProperties()
            .putProperty("Cart Product Operation Code", campaignCode)
            .clickInteraction()
            .track(context)
    }

    /**
     * Same click as trackCouponApplied but under the "Edit Mode" page.
     */
    override fun trackPromoCodeRemoved(campaignCode: String) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .pageName2("Edit Mode")
            .clickName("Cart product deleted")
            .withCommonProperties()
            .putProperty("Cart Product Operation Code", campaignCode)
            .clickInteraction()
            .track(context)
    }

    /**
     * Sends the full cart snapshot as a "Load Cart Page" page view; list properties use putList so
     * each stays a list.
     */
    override fun trackErrorShown(cartItems: CartErrorEntity) {
        MixpanelEvent2.EventBuilder.forEvent("Load Cart Page")
            .withCommonProperties()
            .putProperty("Cart ID", cartItems.cartId)
            .putProperty("Cart Size", cartItems.cartSize)
            .putProperty("Cart Value HT", cartItems.cartValueHt)
            .putProperty("Cart Value TTC", cartItems.cartValueTtc)
            .putList("Cart Products", cartItems.products)
            .putList("Cart Product IDs", cartItems.productIds)
            .putProperty("Empty Cart", cartItems.isEmptyCart)
            .putProperty("Multisale Cart", cartItems.isMultisaleCart)
            .putProperty("Cart Nature", cartItems.cartNature)
            .putProperty("# Of Operations", cartItems.operationsCount)
            .putList("Cart Product Operation Code", cartItems.operationCodes)
            .putProperty("Cart Left Duration", cartItems.cartLeftDuration)
            .putList("Cart Product Family IDs", cartItems.productFamilyIds)
            .pageView()
            .track(context)
    }
}

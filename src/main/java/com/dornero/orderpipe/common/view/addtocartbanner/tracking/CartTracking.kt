/*
 * Sends the add-to-cart feedback analytics events to Mixpanel from entities built by
 * CartEntityMapper. Each method starts a new event builder and adds the shared orderpipe
 * properties. It then copies every entity field into a named property, sets the interaction type
 * and tracks the event with the held context. Default entity values are sent unchanged.
 */
package com.dornero.orderpipe.common.view.addtocartbanner.tracking

import android.content.Context
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder as MixpanelEvent
import com.dornero.cart.interaction.ext.addOrderpipeProperties
import com.dornero.orderpipe.common.view.addtocartbanner.tracking.entity.AddToCartTrackingEntity
import com.dornero.orderpipe.common.view.addtocartbanner.tracking.entity.GoToCartTrackingEntity

class CartTracking(private val context: Context) {

    fun trackAddToCart(addToCartEntity: AddToCartTrackingEntity) {
        // Page-view event, where HT properties take the base amounts and TTC properties take the
        // plain amounts. For example, subtotalBase feeds Cart Value HT and subtotal feeds Cart
        // Value TTC.
        MixpanelEvent.forEvent("Feedback Add To Cart")
            .addOrderpipeProperties()
            .putProperty("Cart ID", addToCartEntity.publicId)
            .putProperty("Cart Product Operation Code", addToCartEntity.campaignCode)
            .putProperty("Cart Product Value HT", addToCartEntity.unitAmountBase)
            .putProperty("Cart Product Value TTC", addToCartEntity.unitAmount)
            .putProperty("Cart Value HT", addToCartEntity.subtotalBase)
            .putProperty("Cart Value TTC", addToCartEntity.subtotal)
            .putProperty("Cart Products", addToCartEntity.itemName)
            .putProperty("Cart Product IDs", addToCartEntity.productId)
            .putProperty("Cart Product Family IDs", addToCartEntity.productFamilyId)
            .pageViewInteraction()
            .track(context)
    }

    fun trackGoToCartClick(goToCartEntity: GoToCartTrackingEntity) {
        // Click event for the floating cart button on the same page. Unlike trackAddToCart, it
        // sends no per-product unit values.
        MixpanelEvent.forEvent("Click")
            .pageName2("Feedback Add To Cart")
            .clickName("Floating Cart - See my Cart")
            .addOrderpipeProperties()
            .putProperty("Cart ID", goToCartEntity.publicId)
            .putProperty("Cart Product Operation Code", goToCartEntity.campaignCode)
            .putProperty("Cart Value HT", goToCartEntity.subtotalBase)
            .putProperty("Cart Value TTC", goToCartEntity.subtotal)
            .putProperty("Cart Products", goToCartEntity.itemName)
            .putProperty("Cart Product IDs", goToCartEntity.productId)
            .putProperty("Cart Product Family IDs", goToCartEntity.productFamilyId)
            .clickInteraction()
            .track(context)
    }
}

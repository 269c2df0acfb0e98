/*
 * Sends cart recovery analytics through the Mixpanel event builder as a CartRecoveryEventsTracker.
 * Every method starts a builder, applies withFunnelDefaults, adds its own name and properties,
 * marks the interaction kind and tracks it with the stored context. Four methods record "Click"
 * events told apart by their click name, and trackSummary records a page view that carries the
 * cart snapshot built by CartRecoveryMapper.recoveryPageEntity.
 */
package com.dornero.recovery.cart.presentation.tracking

import android.content.Context
import com.dornero.orderpipe.common.ext.withFunnelDefaults
import com.dornero.recovery.cart.presentation.tracking.entity.CartRecoveryPageEntity
import com.dornero.recovery.cart.presentation.tracking.entity.GoToCheckoutEntity
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class MixpanelCartRecoveryTracker(private val context: Context) : CartRecoveryEventsTracker {

    override fun trackViewed() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .withFunnelDefaults()
            .clickName("Recovery Discard")
            .clickInteraction()
            .track(context)
    }

    override fun trackButtonClicked(recoveryType: String) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .withFunnelDefaults()
            .clickName("Recovery Selected Product")
            .putProperty("Recovery Type", recoveryType)
            .clickInteraction()
            .track(context)
    }

    /**
     * Records the recovery label and the number of selected products, both taken from the
     * GoToCheckoutEntity, such as one built by CartRecoveryMapper.goToCheckoutEntity.
     */
    override fun trackItemEvent(goToCheckoutEntity: GoToCheckoutEntity) {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .withFunnelDefaults()
            .clickName("Recovery Go To Checkout")
            .putProperty("Recovery Type", goToCheckoutEntity.recoveryType)
            .putProperty("Number Of Products", goToCheckoutEntity.selectedProductsSize)
            .clickInteraction()
            .track(context)
    }

    override fun trackDismissed() {
        MixpanelEvent2.EventBuilder.forEvent("Click")
            .withFunnelDefaults()
            .clickName("Recovery Close")
            .clickInteraction()
            .track(context)
    }

    /**
     * The four item lists go out as list properties in their shared order, and the recovery type
     * is sent as the label string, not the enum.
     */
    override fun trackSummary(cartRecoveryPageEntity: CartRecoveryPageEntity) {
        MixpanelEvent2.EventBuilder.forEvent("Recovery Page")
            .withFunnelDefaults()
            .putProperty("Cart Size", cartRecoveryPageEntity.totalUnits)
            .putList("Cart Products", cartRecoveryPageEntity.products)
            .putList("Cart Product IDs", cartRecoveryPageEntity.productIds)
            .putList("Cart Product Family IDs", cartRecoveryPageEntity.productFamilyIds)
            .putList("Cart Product Operation Code", cartRecoveryPageEntity.campaignCodes)
            .putProperty("Recovery Type", cartRecoveryPageEntity.recoveryType)
            .pageViewInteraction()
            .track(context)
    }


}

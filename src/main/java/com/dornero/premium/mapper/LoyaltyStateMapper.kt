package com.dornero.premium.mapper

import com.dornero.orderpipe.abstraction.dto.LoyaltyMetadata
import com.dornero.orderpipe.abstraction.dto.LoyaltyType
import com.dornero.premium.ui.LoyaltyAddSource
import com.dornero.premium.ui.LoyaltySubscriptionState

internal class LoyaltyStateMapper {

    /**
     * Disabled metadata wins over type, so a disabled NON_HOLDER still maps to Unavailable; any
     * type other than the two handled ones is Unavailable too.
     */
    fun map(loyaltyMetadata: LoyaltyMetadata, loyaltySubscriptionContext: LoyaltyAddSource) =
        when {
            !loyaltyMetadata.enabled -> LoyaltySubscriptionState.Unavailable
            loyaltyMetadata.type == LoyaltyType.NON_HOLDER ->
                LoyaltySubscriptionState.Subscription(loyaltySubscriptionContext)
            loyaltyMetadata.type == LoyaltyType.HOLDER_RENEWAL ->
                LoyaltySubscriptionState.Renewal(loyaltySubscriptionContext)
            else -> LoyaltySubscriptionState.Unavailable
        }
}

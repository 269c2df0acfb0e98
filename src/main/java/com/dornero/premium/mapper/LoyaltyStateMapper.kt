/*
 * Maps loyalty metadata plus the add source to a subscription state: disabled metadata, or any
 * user type other than non-holder or renewal holder, yields Unavailable; otherwise the source is
 * carried into a subscription or renewal state.
 */
package com.dornero.premium.mapper

import com.dornero.orderpipe.abstraction.dto.LoyaltyMetadata
import com.dornero.premium.abstraction.LoyaltyUserType
import com.dornero.premium.ui.LoyaltyAddSource
import com.dornero.premium.ui.LoyaltySubscriptionState

internal class LoyaltyStateMapper {

    fun map(loyaltyMetadata: LoyaltyMetadata, loyaltySubscriptionContext: LoyaltyAddSource) =
        when {
            !loyaltyMetadata.enabled -> LoyaltySubscriptionState.Unavailable
            loyaltyMetadata.type == LoyaltyUserType.NON_HOLDER ->
                LoyaltySubscriptionState.LoyaltySubscription(loyaltySubscriptionContext)
            loyaltyMetadata.type == LoyaltyUserType.HOLDER_RENEWAL ->
                LoyaltySubscriptionState.LoyaltyRenewal(loyaltySubscriptionContext)
            else -> LoyaltySubscriptionState.Unavailable
        }
}

/*
 * Gson model of loyalty metadata, read through LoyaltyMetadata; missing keys leave it disabled
 * with type UNKNOWN.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.dornero.orderpipe.abstraction.dto.LoyaltyMetadata
import com.dornero.premium.abstraction.LoyaltyUserType

@Keep
data class LoyaltyMetadataResponse(
    override val enabled: Boolean = false,
    override val type: LoyaltyUserType = LoyaltyUserType.UNKNOWN
): LoyaltyMetadata

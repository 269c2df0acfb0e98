/*
 * Holds loyalty flags from the checkout response, read by Gson into LoyaltyMetadata.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.dornero.orderpipe.abstraction.dto.LoyaltyMetadata
import com.dornero.premium.abstraction.LoyaltyUserType

/**
 * Absent keys leave it disabled with type UNKNOWN.
 */
@Keep
data class LoyaltyMetadataResponse(
        override val enabled: Boolean = false,
        override val type: LoyaltyUserType = LoyaltyUserType.UNKNOWN
) : LoyaltyMetadata

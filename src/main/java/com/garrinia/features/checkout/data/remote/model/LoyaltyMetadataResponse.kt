package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.dornero.orderpipe.abstraction.dto.LoyaltyMetadata
import com.dornero.orderpipe.abstraction.dto.LoyaltyType

/**
 * Loyalty flags default to disabled with an UNKNOWN type when the response leaves them out.
 */
@Keep
internal data class LoyaltyMetadataResponse(
        override val enabled: Boolean = false,
        override val type: LoyaltyType = LoyaltyType.UNKNOWN
) : LoyaltyMetadata

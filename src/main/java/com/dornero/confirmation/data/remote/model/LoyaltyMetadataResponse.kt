/*
 * Carries loyalty settings as LoyaltyMetadata. When the fields are absent, it reads as disabled
 * with an UNKNOWN user type.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.dornero.orderpipe.abstraction.dto.LoyaltyMetadata
import com.dornero.premium.abstraction.LoyaltyUserType

@Keep
@Suppress("UndocumentedPublicProperty")
data class LoyaltyMetadataResponse(
    override val enabled: Boolean = false,
    override val type: LoyaltyUserType = LoyaltyUserType.UNKNOWN,
) : LoyaltyMetadata

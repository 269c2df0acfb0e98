/*
 * Gson model of a loyalty user's membership expiry and type, exposed through LoyaltyUserMetadata.
 */
package com.dornero.premium.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.premium.abstraction.LoyaltyUserMetadata
import com.dornero.premium.abstraction.LoyaltyUserType

/**
 * Absent keys fall back to a null expiry and an UNKNOWN type.
 */
@Keep
data class LoyaltyUserMetadataResponse(
    @SerializedName("membership_expiration_date") override val membershipExpirationDate: String? = null,
    override val type: LoyaltyUserType = LoyaltyUserType.UNKNOWN,
) : LoyaltyUserMetadata

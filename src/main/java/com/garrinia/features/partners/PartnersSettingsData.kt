/*
 * Wraps the partner list read from the memberCommercialPartnerSettings JSON field of the response.
 */
package com.garrinia.features.partners

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnersSettingsData(
    @SerializedName("memberCommercialPartnerSettings")
    val partnersSettings: List<PartnerSettingsResult>
)

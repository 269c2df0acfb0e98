/*
 * Request body that sends partner statuses under the memberCommercialPartnerSettings JSON field.
 */
package com.garrinia.features.partners

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnersSettingsRequest(
    @SerializedName("memberCommercialPartnerSettings")
    val partnersSettings: List<PartnerSettings>
)

/*
 * Carries terms-and-conditions visibility flags and a campaign list that Gson reads from JSON,
 * behind TermsAndConditionsMetadata. If a key is missing, both flags stay false and the list stays
 * null.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.features.checkout.abstraction.dto.TermsAndConditionsMetadata

@Keep
data class TermsAndConditionsMetadataResponse(
    @SerializedName(value = "tc_general_enabled") override val generalTermsAndConditionsVisible: Boolean = false,
    @SerializedName(value = "tc_vbi_enabled") override val vbiTermsAndConditionsVisible: Boolean = false,
    @SerializedName(value = "vbi_campaigns_with_tc") override val vbiTermsAndConditions: List<CampaignIdAndNameResponse>? = null,
) : TermsAndConditionsMetadata

/*
 * Gson model pairing a campaign id and name read from snake_case keys. Neither has a default, so
 * both are expected in the JSON.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.features.checkout.abstraction.dto.CampaignIdAndName

@Keep
data class CampaignIdAndNameResponse(
    @SerializedName("campaign_id")
    override val campaignId: String,
    @SerializedName("campaign_name")
    override val campaignName: String
) : CampaignIdAndName

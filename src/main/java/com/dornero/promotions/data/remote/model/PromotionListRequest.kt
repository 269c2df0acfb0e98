package com.dornero.promotions.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the promotion selection request: the ids of the promotions chosen.
 */
@Keep
data class PromotionListRequest(
    @SerializedName("promotion_ids")
    val promotionIds: List<String>
)

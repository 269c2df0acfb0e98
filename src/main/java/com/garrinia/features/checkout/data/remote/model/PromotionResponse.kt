/*
 * Holds a promotion that Gson reads from keys such as promotion_id, promocode and date_until, and
 * exposes it through the Promotion interface.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType
import java.util.Date

/**
 * Because every field has a default, a missing date_until becomes the moment this object was
 * built, and a missing status reads as UNKNOWN.
 */
@Keep
data class PromotionResponse(
    @SerializedName("promotion_id")
    override val id: String = "",
    override val name: String = "",
    @SerializedName("promocode")
    override val promoCode: String = "",
    @SerializedName("date_until")
    override val expirationDate: Date = Date(),
    override val incentive: IncentiveResponse = IncentiveResponse(),
    override val status: PromotionStatusType = PromotionStatusType.UNKNOWN
) : Promotion

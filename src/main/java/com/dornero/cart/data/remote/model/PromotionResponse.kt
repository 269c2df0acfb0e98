/*
 * Gson model of a cart promotion, exposed through the Promotion interface.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor Gson can call; absent keys
 * keep their defaults, and expirationDate becomes the moment the object was built.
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
    override val status: PromotionStatusType = PromotionStatusType.UNKNOWN,
) : Promotion

/*
 * Gson model of one promotion, mapped from promotion_id, promocode and date_until onto the
 * Promotion interface. Missing fields fall back to empty strings, UNKNOWN status and a default
 * incentive. A missing date becomes Date(), the moment the object is built.
 */
package com.dornero.promotions.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType
import java.util.Date

@Keep
internal data class PromotionAPI(@SerializedName("promotion_id") override val id: String = "",
                                 override val name: String = "",
                                 @SerializedName("promocode") override val promoCode: String = "",
                                 @SerializedName("date_until") override val expirationDate: Date = Date(),
                                 override val incentive: IncentiveAPI = IncentiveAPI(),
                                 override val status: PromotionStatusType = PromotionStatusType.UNKNOWN) : Promotion

package com.dornero.promotions.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Body of the promo code request: the code the member typed.
 */
@Keep
data class PromocodeRequest(
    @SerializedName("promo_code")
    val promoCode: String
)

/*
 * Saved delivery-pass amount with its currency symbol and a banner type read through a non-null
 * accessor.
 */
package com.garrinia.ws.result.vpass

import com.google.gson.annotations.SerializedName

data class VpassSavedAmountProps(
    val currencySymbol: String?,
    val savedAmount: Float,
    @SerializedName("bannerType") private val _bannerType: DeliveryPassSavingBannerType?
) {

    /**
     * Falls back to BANNER_TYPE_SAVING_DISPLAY when bannerType is missing or null.
     */
    val bannerType: DeliveryPassSavingBannerType
        get() = _bannerType ?: DeliveryPassSavingBannerType.BANNER_TYPE_SAVING_DISPLAY
}

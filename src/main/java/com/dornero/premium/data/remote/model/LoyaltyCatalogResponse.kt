/*
 * Gson wrapper for the loyalty catalog, listing products under loyalty_products, empty by default.
 */
package com.dornero.premium.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoyaltyCatalogResponse(
    @SerializedName("loyalty_products") val loyaltyProducts: List<LoyaltyProductRemote> = emptyList()
)

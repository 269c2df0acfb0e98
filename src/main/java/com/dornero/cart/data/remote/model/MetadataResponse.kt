/*
 * Gson model of the cart's promotion and promocode flags, each false when its key is absent.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.cart.abstraction.Metadata

/**
 * Only hasPromocodeAvailable implements Metadata, so the two promotion flags can be read only
 * through MetadataResponse itself.
 */
@Keep
data class MetadataResponse(
    @SerializedName("has_promotions_available")
        val hasPromotionAvailable: Boolean = false,
    @SerializedName("has_promocodes_available")
    override val hasPromocodeAvailable: Boolean = false,
    @SerializedName("is_promotions_editable")
    val isPromotionEditable: Boolean = false
) : Metadata

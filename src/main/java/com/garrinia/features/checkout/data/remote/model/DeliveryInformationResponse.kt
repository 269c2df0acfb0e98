/*
 * Holds the earliest and latest estimated delivery dates, keyed as UTC, behind
 * DeliveryInformation.
 */
package com.garrinia.features.checkout.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DeliveryInformation
import java.util.Date

/**
 * Either bound stays null when its key is absent.
 */
@Keep
data class DeliveryInformationResponse(
    @SerializedName("max_estimated_delivery_date_utc")
    override val maxEstimatedDeliveryDateUtc: Date? = null,

    @SerializedName("min_estimated_delivery_date_utc")
    override val minEstimatedDeliveryDateUtc: Date? = null
) : DeliveryInformation

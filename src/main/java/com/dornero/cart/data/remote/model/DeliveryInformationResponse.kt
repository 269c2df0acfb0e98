/*
 * Carries the earliest and latest estimated delivery dates, whose keys are named as UTC, as a
 * DeliveryInformation.
 */
package com.dornero.cart.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DeliveryInformation
import java.util.Date

/**
 * A missing key leaves the default Date(), the time this object was built.
 */
@Keep
data class DeliveryInformationResponse(
    @SerializedName("max_estimated_delivery_date_utc")
    override val maxEstimatedDeliveryDateUtc: Date = Date(),
    @SerializedName("min_estimated_delivery_date_utc")
    override val minEstimatedDeliveryDateUtc: Date = Date()
) : DeliveryInformation

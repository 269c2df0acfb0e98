/*
 * Gson model of the delivery window, holding optional UTC minimum and maximum estimated dates;
 * each is null when the response omits it.
 */
package com.dornero.confirmation.data.remote.model

import com.google.gson.annotations.SerializedName
import com.dornero.orderpipe.abstraction.dto.DeliveryInformation
import java.util.Date

data class DeliveryInformationResponse(
    @SerializedName("max_estimated_delivery_date_utc")
    override val maxEstimatedDeliveryDateUtc: Date? = null,
    @SerializedName("min_estimated_delivery_date_utc")
    override val minEstimatedDeliveryDateUtc: Date? = null
) : DeliveryInformation

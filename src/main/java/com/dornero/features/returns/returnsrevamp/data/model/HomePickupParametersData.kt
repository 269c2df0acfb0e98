/*
 * Carries address id, pickup date and optional time slot for home pickup.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep

@Keep
data class HomePickupParametersData(
    private val addressId: Int,
    private val homePickupDate: Long,
    private val homePickupTimeSpan: TimeSlotData?
)

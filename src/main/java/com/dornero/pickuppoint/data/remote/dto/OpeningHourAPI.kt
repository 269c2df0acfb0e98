/*
 * Carries one time of day as separate hour, minute, second and nano fields, implementing the
 * domain OpeningHour interface.
 */
package com.dornero.pickuppoint.data.remote.dto

import androidx.annotation.Keep
import com.dornero.pickuppoint.domain.abstraction.dto.OpeningHour

@Keep
data class OpeningHourAPI(
    override val hour: Int,
    override val minute: Int,
    override val nano: Int,
    override val second: Int
) : OpeningHour

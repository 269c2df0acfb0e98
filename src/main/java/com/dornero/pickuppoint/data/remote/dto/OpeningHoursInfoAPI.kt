/*
 * Describes one day's opening hours as up to two open/close periods, and any of the four bounds
 * may be null.
 */
package com.dornero.pickuppoint.data.remote.dto

import androidx.annotation.Keep
import com.dornero.pickuppoint.domain.abstraction.dto.OpeningHoursInfo

@Keep
data class OpeningHoursInfoAPI(
    override val day: String,
    override val firstOpening: OpeningHourAPI?,
    override val firstClosing: OpeningHourAPI?,
    override val secondOpening: OpeningHourAPI?,
    override val secondClosing: OpeningHourAPI?
) : OpeningHoursInfo

/*
 * Response that holds the integer read from the JSON "result" field.
 */
package com.garrinia.features.alerts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetParticipationReminderResponse(@SerializedName("result") val result: Int)

/*
 * Deserialized sub reason; JSON label becomes key, and requiresOrderId decides whether the form
 * demands an order.
 */
package com.garrinia.help.contactform.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubReason(
    val subjectId: Int,
    @SerializedName("label") val key: String,
    val requiresOrderId: Boolean
)

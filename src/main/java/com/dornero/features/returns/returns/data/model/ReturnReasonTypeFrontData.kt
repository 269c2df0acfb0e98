/*
 * Describes one return reason: its id, text fields and flags.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills id from the JSON key reasonId; other fields map by their own names.
 */
@Keep
data class ReturnReasonTypeFrontData(
    @SerializedName("reasonId")
    val id: Long? = null,
    val displayComment: Boolean? = null,
    val description: String? = null,
    val value: String? = null,
    val isVpError: Boolean? = null,
    val isArbitrage: Boolean? = null
)

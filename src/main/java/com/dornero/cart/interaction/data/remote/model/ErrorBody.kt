/*
 * Holds the error_code and error_description that CartErrorMapper.parseErrorCode reads from failed
 * responses.
 */
package com.dornero.cart.interaction.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class ErrorBody(
    @SerializedName("error_code") val errorCode: String,
    @SerializedName("error_description") val errorDescription: String
)

/*
 * Top-level registration reply: the JSON keys result and datas fill responseCode and data, which
 * the response mapper turns into the domain result.
 */
package com.garrinia.features.userengagement.registration.data.registration.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegistrationResponseEntity(
    @SerializedName(value = "result")
    val responseCode: RegistrationResponseCodeEntity?,
    @SerializedName(value = "datas")
    val data: RegistrationResponseDataEntity,
)

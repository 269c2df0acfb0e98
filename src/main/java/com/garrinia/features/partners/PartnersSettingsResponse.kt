/*
 * Top-level response whose payload sits under the JSON key datas.
 */
package com.garrinia.features.partners

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnersSettingsResponse(
    @SerializedName("datas")
    val data: PartnersSettingsData
)

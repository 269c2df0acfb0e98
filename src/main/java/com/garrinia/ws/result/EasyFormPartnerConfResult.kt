/*
 * Result wrapper reading one EasyFormConfig from the JSON "data" key.
 */
package com.garrinia.ws.result

import com.google.gson.annotations.SerializedName
import com.garrinia.model.EasyFormConfig

data class EasyFormPartnerConfResult(
    @SerializedName("data")
    val easyFormConfig: EasyFormConfig
)

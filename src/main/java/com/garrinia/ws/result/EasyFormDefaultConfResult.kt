/*
 * Result wrapper mapping the JSON "data" object to EasyFormConfig entries keyed by integer.
 */
package com.garrinia.ws.result

import com.google.gson.annotations.SerializedName
import com.garrinia.model.EasyFormConfig

data class EasyFormDefaultConfResult(
    @SerializedName("data")
    val easyFormConfigs: Map<Int, EasyFormConfig>
)

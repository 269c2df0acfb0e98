/*
 * Outer response reading the JSON "datas" key, which is nullable, so data may be null.
 */
package com.garrinia.ws.result

import com.google.gson.annotations.SerializedName

data class SecuredUrlResponse(
    @SerializedName("datas") val data: SecuredUrlResult?
)

/*
 * Reads the JSON "securedExternalUrl" key into securedUrl, which may be null.
 */
package com.garrinia.ws.result

import com.google.gson.annotations.SerializedName

data class SecuredUrlResult(
    @SerializedName("securedExternalUrl") val securedUrl: String?
)

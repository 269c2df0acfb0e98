/*
 * Gson-serializable body for third-party sign-in; fbUserId and fbUserToken serialize under the
 * JSON keys id and token.
 */
package com.garrinia.vpcore.validation.model.body

import com.google.gson.annotations.SerializedName

data class ThirdPartyValidationBody(

    val email: String,
    @SerializedName("id")
    val fbUserId: String,
    @SerializedName("token")
    val fbUserToken: String?,
    val thirdPartyTypeId: Int,
    val advertisingId: String,
    val siteId: Int?,
    val massMailingPartnerId: Int?
)

/*
 * Gson-serializable request body holding credentials; advertisingId is written under the JSON key
 * deviceUID.
 */
package com.garrinia.vpcore.validation.model.body

import com.google.gson.annotations.SerializedName

data class DefaultValidationBody(val email: String, val password: String?, @SerializedName("deviceUID") val advertisingId: String, val siteId: Int?, val token: String?, val massMailingPartnerId: Int?)

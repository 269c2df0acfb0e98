/*
 * Gson fills resultCode from the JSON key result; the decorator branches on that code.
 */
package com.garrinia.vpcore.validation.model

import com.google.gson.annotations.SerializedName

data class ValidationResponse(
    val msgKey: String,
    @field:SerializedName("result")
    val resultCode: Int,
    val timeStamp: String?,
    val member: Member?
)

/*
 * Holds the email validation reply: Gson fills responseCode from the JSON key result and msgKey
 * from its own name.
 */
package com.garrinia.features.userengagement.registration.data.validation.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EmailValidationResponseEntity(
        @SerializedName("result")
        val responseCode: Int,

        val msgKey: String
)

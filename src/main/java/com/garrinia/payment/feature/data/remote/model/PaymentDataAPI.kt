/*
 * Describes the payment payload parsed from JSON. The keys success_regex and failure_regex fill
 * okRegex and koRegex, and @Keep keeps the class through shrinking so reflection-based parsing
 * still finds it.
 */
package com.garrinia.payment.feature.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.payment.feature.abstraction.dto.PaymentData

@Keep
internal data class PaymentDataAPI(
    override val url: String = "",

    @SerializedName("success_regex")
    override val okRegex: String,

    @SerializedName("failure_regex")
    override val koRegex: String
) : PaymentData

/*
 * Payment result fields sent in an order confirmation. Gson writes orderId under the key order,
 * and @Keep stops code shrinking from removing the class.
 */
package com.garrinia.marketplace.purchase.payment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentProperties(
        @SerializedName("order")
        val orderId: String?,
        val reference: String?,
        val state: String?,
        val transaction: String?,
        val signature: String?
)

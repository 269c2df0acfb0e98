package com.garrinia.payment.feature.data.remote.model

import androidx.annotation.Keep

/**
 * Body of the payment request: the hash of the cart to pay.
 */
@Keep
internal data class PaymentRequest(
    val cartHash: String
)

/*
 * Pairs cart details with the anti-fraud payload bytes. Equality, hash and string form are written
 * by hand because a ByteArray compares by identity. contentEquals and contentHashCode compare the
 * bytes themselves, so two instances with equal carts and equal bytes are equal, and toString
 * prints the bytes.
 */
package com.garrinia.marketplace.purchase.payment.model

import com.garrinia.marketplace.ws.result.GetCartDetailResult

class PaymentRequestInfo(
        val cartDetails: GetCartDetailResult,
        val postPaylaod: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentRequestInfo

        if (cartDetails != other.cartDetails) return false
        if (!postPaylaod.contentEquals(other.postPaylaod)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cartDetails.hashCode()
        result = 31 * result + postPaylaod.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentRequestInfo(cartDetails=$cartDetails, postPaylaod=${postPaylaod.contentToString()})"
    }
}

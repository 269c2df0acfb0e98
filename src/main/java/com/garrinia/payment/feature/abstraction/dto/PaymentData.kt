/*
 * Payment page address plus the success and failure patterns.
 */
package com.garrinia.payment.feature.abstraction.dto

interface PaymentData {
    val url: String

    val okRegex: String

    val koRegex: String

}

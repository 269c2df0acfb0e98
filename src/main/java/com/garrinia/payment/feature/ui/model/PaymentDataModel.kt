/*
 * Holds a payment page address together with its success and failure patterns, exposed as
 * PaymentData.
 */
package com.garrinia.payment.feature.ui.model

import com.garrinia.payment.feature.abstraction.dto.PaymentData

internal data class PaymentDataModel(
    override val url: String,
    override val okRegex: String,
    override val koRegex: String
) : PaymentData

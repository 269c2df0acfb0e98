/*
 * Parses the payment details of a transaction and derives a single PaymentMethod from them. Custom
 * deserializers turn the payment_network and payment_type values into their response types.
 * paymentMethod maps the payment type first, and only a card type consults the network. A value
 * that neither mapping names ends as PaymentMethod.Unknown, and so do the Unknown defaults kept
 * for missing keys.
 */
package com.dornero.confirmation.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dornero.confirmation.abstraction.dto.PaymentMethod
import com.dornero.confirmation.abstraction.dto.TransactionDetail
import com.dornero.confirmation.abstraction.dto.TransactionStatus
import com.dornero.confirmation.data.remote.deserializer.PaymentNetworkDeserializer
import com.dornero.confirmation.data.remote.deserializer.PaymentTypeDeserializer

/**
 * Keep preserves status, which has no SerializedName and is matched by its property name.
 */
@Keep
data class TransactionDetailResponse(
    @SerializedName("card_truncated_pan") override val cardTruncatedPan: String = "",
    @JsonAdapter(PaymentNetworkDeserializer::class)
    @SerializedName("payment_network")
    val paymentNetwork: PaymentNetworkResponse = PaymentNetworkResponse.Unknown,
    @JsonAdapter(PaymentTypeDeserializer::class)
    @SerializedName("payment_type")
    val paymentTypeResponse: PaymentTypeResponse = PaymentTypeResponse.Unknown,
    override val status: TransactionStatus = TransactionStatus.Unknown
) : TransactionDetail {

    /**
     * This mapping is reached only through a card type. For example, type Card with network Visa
     * gives Visa, and type Card with an unlisted network gives Unknown.
     */
    private fun mapPaymentNetworkToPaymentMethod() = when (paymentNetwork) {
        PaymentNetworkResponse.Amex -> PaymentMethod.Amex
        PaymentNetworkResponse.Cb -> PaymentMethod.Cb
        PaymentNetworkResponse.Klarna -> PaymentMethod.Klarna
        PaymentNetworkResponse.Oney -> PaymentMethod.Oney
        PaymentNetworkResponse.ApplePay -> PaymentMethod.ApplePay
        PaymentNetworkResponse.Mastercard -> PaymentMethod.Mastercard
        PaymentNetworkResponse.Visa -> PaymentMethod.Visa
        PaymentNetworkResponse.Bcmc -> PaymentMethod.Bcmc
        PaymentNetworkResponse.IDeal -> PaymentMethod.IDeal
        else -> PaymentMethod.Unknown

    }

    /**
     * The network is ignored for every non-card type, so type Paypal with network Visa still
     * yields Paypal. Any type not listed here, such as Unknown, yields Unknown.
     */
    private fun mapToPaymentMethod() = when (paymentTypeResponse) {
        // Card payments are resolved by their card network
        PaymentTypeResponse.Card -> mapPaymentNetworkToPaymentMethod()
        PaymentTypeResponse.Paypal -> PaymentMethod.Paypal
        PaymentTypeResponse.KlarnaDirectDebit -> PaymentMethod.KlarnaDirectDebit
        PaymentTypeResponse.KlarnaDirectTransfer -> PaymentMethod.KlarnaDirectTransfer
        PaymentTypeResponse.KlarnaPayNow -> PaymentMethod.KlarnaPayNow
        PaymentTypeResponse.KlarnaPayLater -> PaymentMethod.KlarnaPayLater
        PaymentTypeResponse.KlarnaPayOverTime -> PaymentMethod.KlarnaPayOverTime
        PaymentTypeResponse.Oney3x -> PaymentMethod.Oney3x
        PaymentTypeResponse.Oney4x -> PaymentMethod.Oney4x
        PaymentTypeResponse.ApplePay -> PaymentMethod.ApplePay
        PaymentTypeResponse.Bcmc -> PaymentMethod.Bcmc
        PaymentTypeResponse.IDeal -> PaymentMethod.IDeal
        else -> PaymentMethod.Unknown
    }

    /**
     * This property has no backing field, so it is recomputed from both parsed fields on each read
     * and is never filled from the JSON.
     */
    override val paymentMethod: PaymentMethod
        get() = mapToPaymentMethod()
}

/*
 * Maps each PaymentMethod to a drawable for its icon and a string resource for its label. Neither
 * when expression has an else branch, so a new PaymentMethod value fails to compile until it is
 * mapped in both.
 */
package com.dornero.confirmation.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dornero.confirmation.R
import com.dornero.confirmation.abstraction.dto.PaymentMethod

@DrawableRes
fun PaymentMethod.toIconResource(): Int {
    return when (this) {
        PaymentMethod.Visa -> R.drawable.ic_visa
        PaymentMethod.Cb -> R.drawable.ic_credit_card
        PaymentMethod.Amex -> R.drawable.ic_amex
        PaymentMethod.Mastercard -> R.drawable.ic_mastercard
        PaymentMethod.Unknown -> R.drawable.ic_generic_card
        PaymentMethod.Paypal -> R.drawable.ic_paypal
        // All six Klarna variants share one icon, though toLabelResource spreads them over four
        // different labels.
        PaymentMethod.Klarna,
        PaymentMethod.KlarnaDirectDebit,
        PaymentMethod.KlarnaDirectTransfer,
        PaymentMethod.KlarnaPayNow,
        PaymentMethod.KlarnaPayLater,
        PaymentMethod.KlarnaPayOverTime -> R.drawable.ic_klarna
        // The three Oney variants share one icon; their labels differ by instalment count.
        PaymentMethod.Oney,
        PaymentMethod.Oney3x,
        PaymentMethod.Oney4x -> R.drawable.ic_oney
        PaymentMethod.ApplePay -> R.drawable.ic_apple_pay
        PaymentMethod.Bcmc -> R.drawable.ic_bancontact
        PaymentMethod.IDeal -> R.drawable.ic_ideal
    }
}

@StringRes
fun PaymentMethod.toLabelResource(): Int {
    return when (this) {
        PaymentMethod.Visa -> R.string.checkout_cost_breakdown_visa
        PaymentMethod.Cb -> R.string.checkout_cost_breakdown_cb
        PaymentMethod.Amex -> R.string.checkout_cost_breakdown_amex
        PaymentMethod.Mastercard -> R.string.checkout_cost_breakdown_maestro
        PaymentMethod.Unknown -> R.string.checkout_confirmation_cost_breakdown_card
        PaymentMethod.Paypal -> R.string.checkout_cost_breakdown_paypal
        // Klarna, KlarnaPayNow and KlarnaPayLater share the plain Klarna label; the other Klarna
        // variants have their own.
        PaymentMethod.Klarna,
        PaymentMethod.KlarnaPayNow,
        PaymentMethod.KlarnaPayLater -> R.string.checkout_cost_breakdown_klarna
        PaymentMethod.KlarnaDirectDebit -> R.string.checkout_cost_breakdown_klarna_direct_debit
        PaymentMethod.KlarnaDirectTransfer -> R.string.checkout_cost_breakdown_klarna_direct_transfer
        PaymentMethod.KlarnaPayOverTime -> R.string.checkout_cost_breakdown_klarna_installments
        PaymentMethod.Oney -> R.string.checkout_cost_breakdown_oney
        PaymentMethod.Oney3x -> R.string.checkout_cost_breakdown_oney_3_instalments
        PaymentMethod.Oney4x -> R.string.checkout_cost_breakdown_oney_4_instalments
        PaymentMethod.ApplePay -> R.string.checkout_cost_breakdown_apple_pay
        // Bcmc and IDeal reuse the generic card label also used for Unknown, while each keeps its
        // own icon.
        PaymentMethod.Bcmc -> R.string.checkout_confirmation_cost_breakdown_card
        PaymentMethod.IDeal -> R.string.checkout_confirmation_cost_breakdown_card
    }
}

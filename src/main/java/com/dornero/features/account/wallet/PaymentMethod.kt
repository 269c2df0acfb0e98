/*
 * Holds one saved payment card and derives how it is shown: the card type comes from the raw
 * method code and decides both the icon and whether the stored label or a generic string appears.
 */
package com.dornero.features.account.wallet

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.dornero.features.account.R
import com.garrinia.utils.ResourceStrings

@Keep
data class PaymentMethod(
    val guid: String,
    private val method: String,
    private val label: String,
    private val maskedLabel: String,
    val expirationDate: String,
    val isExpired: Boolean
) {

    /**
     * Recomputed on each access, and matching is exact and case-sensitive, so "VISA" or any
     * unlisted code gives UNKNOWN.
     */
    val type: CardType
        get() = when (method) {
            "visa" -> CardType.VISA
            "mastercard" -> CardType.MASTERCARD
            "cb" -> CardType.CB
            "amex" -> CardType.AMEX
            "maestro" -> CardType.MAESTRO
            else -> CardType.UNKNOWN
        }

    fun getLabel(context: Context) = when (type) {
        CardType.UNKNOWN -> ResourceStrings.getStringById(R.string.checkout_wallet_card_text, context)
        else -> label
    }

    @DrawableRes
    fun getImageResource() = type.iconResource

    /**
     * Swaps every asterisk for a bullet, so "****1234" becomes "••••1234".
     */
    fun getMaskedLabel(): String = maskedLabel.replace("*", "\u2022")

    enum class CardType(@DrawableRes val iconResource: Int) {
        VISA(R.drawable.ic_visa),
        MAESTRO(R.drawable.ic_maestro),
        MASTERCARD(R.drawable.ic_mastercard),
        AMEX(R.drawable.ic_amex),
        CB(R.drawable.ic_carte_bleue),
        UNKNOWN(R.drawable.ic_reinsurance_payment)
    }
}

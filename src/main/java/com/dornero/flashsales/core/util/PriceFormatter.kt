/*
 * Formats prices as currency text in the device's default locale with a caller-supplied currency
 * symbol. It can also style the two characters after the decimal separator as smaller, raised
 * digits. formatCurrency builds the plain string. formatPrice adds the suffix, finds the separator
 * through decimalSeparator, and covers those two characters with a SuperscriptDecimalSpan and a
 * 0.7 RelativeSizeSpan.
 */
package com.dornero.flashsales.core.util

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object PriceFormatter {

    fun formatPrice(price: Float, suffix: String? = null, currencySymbol: String): SpannableString {
        val formattedText = formatCurrency(price, currencySymbol) + suffix.orEmpty()
        val spannableString = SpannableString(formattedText)

        // Both sides use Locale.getDefault(), so the separator looked for is the one the formatter
        // printed. In en-US, 12.5 with "$" gives "$12.50", the separator is at index 3, and spans
        // cover 4 to 6, which is "50".
        val separatorIndex = formattedText.indexOf(
            char = decimalSeparator,
            startIndex = 0,
            ignoreCase = false
        )
        // When no separator is found, for example a currency formatted without decimals, the text
        // is returned without styling.
        if (separatorIndex != -1) {
            spannableString.setSpan(
                SuperscriptDecimalSpan(),
                separatorIndex + 1,
                separatorIndex + 3,
                0
            )
            spannableString.setSpan(
                RelativeSizeSpan(0.7f),
                separatorIndex + 1,
                separatorIndex + 3,
                0
            )
        }

        return spannableString
    }

    fun formatCurrency(price: Float, currencySymbol: String): String {
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        val decimalFormat = numberFormat as DecimalFormat
        val decimalFormatSymbols = decimalFormat.decimalFormatSymbols

        // The symbols object is a copy, so the changed symbol has no effect until it is set back
        // on the format on the next line.
        decimalFormatSymbols.currencySymbol = currencySymbol
        decimalFormat.decimalFormatSymbols = decimalFormatSymbols

        // Removing `\s` whitespace joins the symbol and the number, for example "12.50 X" becomes
        // "12.50X".
        return numberFormat.format(price).replace("\\s".toRegex(), "")
    }

    /**
     * This is recomputed on each access, so it follows changes to the default locale just like
     * formatCurrency.
     */
    val decimalSeparator: Char
        get() {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
            return decimalFormatSymbols.decimalSeparator
        }

    class SuperscriptDecimalSpan() : SuperscriptSpan() {

        /**
         * ascent() is negative, so adding a fifth of it moves the baseline up. This replaces
         * SuperscriptSpan's own shift with a smaller one.
         */
        override fun updateDrawState(tp: TextPaint) {
            tp.baselineShift += (tp.ascent() / 5).toInt()
        }

        /**
         * Measuring with the same shift lets layout reserve room for the raised digits.
         */
        override fun updateMeasureState(tp: TextPaint) {
            updateDrawState(tp)
        }
    }
}

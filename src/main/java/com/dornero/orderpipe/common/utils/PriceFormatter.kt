/*
 * Turns Double prices into display text, either through NumberFormat instances for the current
 * LocaleManager locale or through a localized format string resource. formatPrice and
 * formatPriceWith give null for a null context, a null price or a negative price.
 * formatSuperscriptPrice builds on getPriceString and getDecimalSeparator3 to raise and shrink the
 * digits after the decimal separator. It uses SafeSpannableString so a short string cannot make
 * setSpan throw.
 */
package com.dornero.orderpipe.common.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import com.dornero.orderpipe.common.R
import com.garrinia.core.utils.StringUtils
import com.garrinia.locale.LocaleManager
import com.garrinia.utils.LocalizedResources
import com.garrinia.utils.ResourceStrings
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

object PriceFormatter {
    fun formatPrice(price: Double?, context: Context?) = formatPriceWith(price, context, true)

    fun formatPriceWith(
        price: Double?,
        context: Context?,
        withCurrency: Boolean,
        format: NumberFormat? = getNumberFormat(withCurrency)
    ): String? {
        if (context == null || price == null) return null
        // Negative prices give null rather than a minus-signed string.
        if (price < 0) return null

        // Read before the withCurrency check, so the lookup also runs when no currency symbol is
        // needed.
        val currencySymbol = ResourceStrings.getStringById(
            R.string.mobile_global_legal_text_devise,
            context.applicationContext
        )
        if (withCurrency) {
            // With withCurrency set, the format must be a DecimalFormat, because its locale
            // currency symbol is swapped for the app's string resource. The symbols object is a
            // copy, so it has to be assigned back for the change to take effect.
            val decimalFormat = format as DecimalFormat
            val decimalFormatSymbols = decimalFormat.decimalFormatSymbols
            decimalFormatSymbols.currencySymbol = currencySymbol
            decimalFormat.decimalFormatSymbols = decimalFormatSymbols
        }

        return format?.format(price)
    }

    fun formatSuperscriptPrice(price: Double?, context: Context): CharSequence? {
        val priceString = getPriceString(price, context) ?: return null
        // For example, "12,50" with a ',' separator gives rangeStart 2, so the spans cover indexes
        // 3 to 5, the "50". With fewer than two characters after the separator, setSpan fails out
        // of range and the span is dropped.
        val rangeStart = priceString.indexOf(getDecimalSeparator3())
        val spannable = SafeSpannableString(priceString)

        if (rangeStart != -1) {
            // add "super" on last letters
            spannable.setSpan(SuperscriptPriceSpan(context), rangeStart + 1, rangeStart + 3, 0)
            // Both spans use the same range, so the cents are both raised and shrunk.
            spannable.setSpan(RelativeSizeSpan(0.7f), rangeStart + 1, rangeStart + 3, 0)
        }
        return spannable
    }

    fun getPriceString(price: Double?, context: Context?): String? {
        if (context == null || price == null) return null
        // The printf-style pattern comes from the context's localized resources, so the digit
        // count and layout follow that resource, not this code.
        val priceFormat = LocalizedResources.getLocalizedResources(context).getString(R.string.price_format_3)
        return StringUtils.format(priceFormat, price)
    }

    /**
     * Taken from the LocaleManager locale, which should match the one used to format the string in
     * getPriceString.
     */
    fun getDecimalSeparator3() = DecimalFormatSymbols.getInstance(LocaleManager.getInstance().getCurrentLocale()).decimalSeparator

    fun getNumberFormat(withCurrency: Boolean): NumberFormat {
        return if (withCurrency) {
            NumberFormat.getCurrencyInstance(LocaleManager.getInstance().getCurrentLocale())
        } else {
            NumberFormat.getNumberInstance(LocaleManager.getInstance().getCurrentLocale())
        }
    }

    class SuperscriptPriceSpan(private val context: Context) : SuperscriptSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            // on ajuste la baseLine pour élever le texte et on adapte la taille de police
            textPaint.baselineShift += (textPaint.ascent() / 2.5).toInt()
            // This sets a fixed 16sp size in pixels, which replaces the size the RelativeSizeSpan
            // set.
            textPaint.textSize = 16 * context.resources.displayMetrics.scaledDensity
        }

        override fun updateMeasureState(tp: TextPaint) {
            // Measuring uses the same paint changes as drawing, so the layout saves room for the
            // raised, resized text.
            updateDrawState(tp)
        }
    }
}

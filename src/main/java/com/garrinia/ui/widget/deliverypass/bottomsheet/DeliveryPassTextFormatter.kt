/*
 * Builds the label "designation - price - duration" for a product family, with the formatted price
 * drawn in the theme's primary color.
 */
package com.garrinia.ui.widget.deliverypass.bottomsheet

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.model.deliverypass.DeliveryPassProductFamily
import com.garrinia.utils.PriceFormatUtils

object DeliveryPassTextFormatter {

    fun label(deliveryPassProductFamily: DeliveryPassProductFamily, context: Context): CharSequence {
        return buildLabel(deliveryPassProductFamily, context)
    }

    private fun buildLabel(deliveryPassProductFamily: DeliveryPassProductFamily, context: Context): CharSequence {
        val color = context.getThemePrimaryColor()

        val price = PriceFormatUtils.formatPrice2(deliveryPassProductFamily.price.toDouble(), context)
        val designationPriceDuration =
            SpannableString(deliveryPassProductFamily.designation + " - " + price + " - " + deliveryPassProductFamily.duration)

        // The offsets are counted back from the end. With designation "Pass", price "9.99" and
        // duration "1 year", the text has 20 characters, so start = 20 - 4 - 6 - 3 = 7, which is
        // the first price character.
        val start = designationPriceDuration.length - price.length - deliveryPassProductFamily.duration.length - 3
        // Here end = 20 - 6 - 2 = 12, and it is exclusive, so the span covers the price and the
        // space that follows it.
        val end = designationPriceDuration.length - deliveryPassProductFamily.duration.length - 2
        designationPriceDuration.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return designationPriceDuration
    }

}

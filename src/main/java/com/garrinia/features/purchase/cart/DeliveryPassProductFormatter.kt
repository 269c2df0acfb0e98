/*
 * Builds the label "designation - price" for a delivery pass product, coloring only the price in
 * the theme primary color.
 */
package com.garrinia.features.purchase.cart

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.features.purchase.model.DeliveryPassProduct
import com.garrinia.utils.PriceFormatUtils.formatPrice2

object DeliveryPassProductFormatter {

    fun formatProduct(deliveryPassProduct: DeliveryPassProduct, context: Context): CharSequence {
        return deliveryPassProduct.buildSpannableLabel(context)
    }

    fun DeliveryPassProduct.buildSpannableLabel(context: Context): CharSequence {
        val priceStyle = context.getThemePrimaryColor()

        val price = formatPrice2(price.toDouble(), context)

        return SpannableString("$designation - $price").apply {
            // The span runs from length - price.length to length, which is the trailing price: a
            // 12-char label ending in a 5-char price colors offsets 7 to 12.
            setSpan(ForegroundColorSpan(priceStyle), length - price.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

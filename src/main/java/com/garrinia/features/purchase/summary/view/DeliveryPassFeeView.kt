/*
 * Compound view for a delivery pass row in the purchase summary that shows a fixed description and
 * a zero fee. Everything is set once in the constructor. The layout is inflated, the description
 * has its tags formatted with the theme primary color, and the fee is a formatted 0.0 price shown
 * in green.
 */
package com.garrinia.features.purchase.summary.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.R
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.getContextString
import com.garrinia.utils.tagformatter.ColorTagHandler
import com.garrinia.utils.tagformatter.DefaultTagFormatter

class DeliveryPassFeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups are lazy and unsynchronized, so they must be read only after inflation in init
     * and from one thread.
     */
    private val feeDescription by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_delivery_pass_shipping_fee_description) }
    private val feeValue by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_delivery_pass_shipping_fee_value) }

    /**
     * Property initializers run in declaration order before init, so the formatter is ready when
     * the description is formatted.
     */
    private val tagFormatter =
        DefaultTagFormatter(ColorTagHandler(context.getThemePrimaryColor()))

    init {
        // Inflation must come first because both lazy lookups resolve against the children it
        // adds.
        inflate(context, R.layout.view_delivery_pass_delivery_fee, this)

        val descriptionText =
            context.getContextString(R.string.mobile_orderpipe_cart_text_vpassshippingcostrecap)
        feeDescription.text = tagFormatter.format(descriptionText)
        // The span runs from 0 to the string's length, so every character of the formatted price
        // is green.
        feeValue.text = SpannableString(PriceFormatUtils.formatPriceFormat2(0.0, context)).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/*
 * Text view that shows one of two delivery pass messages, each built by putting a formatted price
 * into a resource string and then rendering its tags. setRemainingAmountText uses bold tags and
 * style 1, while setShippingCostText uses pink color tags and style 0, so the last call made
 * decides both text and style.
 */
package com.garrinia.ui.widget.deliverypass

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.manager.UserSettings
import com.garrinia.ui.widget.TagTextView
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.tagformatter.BoldTagHandler
import com.garrinia.utils.tagformatter.ColorTagHandler
import com.garrinia.utils.tagformatter.DefaultTagFormatter
import java.util.Locale

class DeliveryPassTwixView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TagTextView(context, attrs, defStyleAttr) {

    fun setRemainingAmountText(amount: Float) {
        val htmlFormatter = DefaultTagFormatter(BoldTagHandler())
        val amountFormatted = PriceFormatUtils.formatPriceFormat2(amount.toDouble(), context)
        // The price goes into the template before tag formatting, so the formatter sees the
        // finished text with the amount already in place.
        val message = String.format(Locale.getDefault(),
            getString(context, R.string.mobile_orderpipe_cart_text_vpassremainingamount),
            amountFormatted)
        setStyle(1)
        text = htmlFormatter.format(message)
    }

    /**
     * The default is read from UserSettings at each call that omits the argument, so it follows
     * the current minimum amount.
     */
    fun setShippingCostText(amount: Float = UserSettings.getDeliveryPassMinimumAmount()) {
        val htmlFormatter = DefaultTagFormatter(ColorTagHandler(getColor(context,
            R.color.pink)))
        val messageRaw = getString(context, R.string.mobile_sales_operation_delivery_vpasseligible_text)
        val amountFormatted = PriceFormatUtils.formatPriceFormat2(amount.toDouble(), context)
        val message = String.format(Locale.getDefault(), messageRaw, amountFormatted)
        setStyle(0)
        text = htmlFormatter.format(message)
    }

    /**
     * Same lookup as DeliveryPassStrings.getString, kept on the view for its own calls.
     */
    fun getString(context: Context, @StringRes stringRes: Int): String {
        return ResourceStrings.getStringById(stringRes, context)
    }

}

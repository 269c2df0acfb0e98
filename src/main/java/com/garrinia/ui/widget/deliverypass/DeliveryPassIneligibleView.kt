/*
 * Shows a full-width, clickable card whose text joins two resolved strings on separate lines and
 * renders their color tags in pink.
 */
package com.garrinia.ui.widget.deliverypass

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.utils.tagformatter.ColorTagHandler
import com.garrinia.utils.tagformatter.DefaultTagFormatter

class DeliveryPassIneligibleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_twix_icon, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Clickable and focusable let the view take pressed and focused states, so the ripple
        // background set next can react to touches.
        isClickable = true
        isFocusable = true
        setBackgroundResource(R.drawable.bg_white_ripple)
        val messageView = findViewById<TextView>(R.id.view_twix_icon_message)
        @StringRes val messageRes1: Int = R.string.mobile_sales_operation_delivery_vpassnoteligible_text
        val baseMessage = DeliveryPassStrings.resolveString(context, messageRes1)
        @StringRes val messageRes2: Int = R.string.mobile_sales_operation_delivery_vpassnoteligiblediscover_text
        val followUpMessage = DeliveryPassStrings.resolveString(context, messageRes2)
        // The two parts are joined before formatting, so a single ColorTagHandler renders the
        // color tags in both strings with the same pink.
        val rawMessage = "$baseMessage\n$followUpMessage"
        val htmlFormatter = DefaultTagFormatter(ColorTagHandler(getColor(context,
            R.color.pink)))
        messageView.text = htmlFormatter.format(rawMessage)
    }
}

/*
 * A card view that promotes the delivery pass. It inflates its own layout, sets its own margins,
 * rounded white background and elevation, and labels its call-to-action button. Callers supply the
 * tap action through setCtaAction, and every tap also records a tracking event. Callers supply the
 * fee through setFeeValue, which builds a two-line description with a green first line and a pink
 * price line.
 */
package com.dornero.features.orders

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.getContextString
import com.garrinia.utils.tagformatter.ColorTagHandler
import com.garrinia.utils.tagformatter.DefaultTagFormatter
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import java.util.Locale

class DeliveryPassBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * With NONE the lookup is not synchronized and happens on first access, so it has to come
     * after inflate in init.
     */
    private val descriptionLabel: TextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.order_delivery_pass_item_description)
    }
    private val discoverPassButton: Button by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.order_delivery_pass_item_cta)
    }

    init {
        inflate(context, R.layout.order_delivery_pass_item, this)
        // This runs in the constructor, so every instance gets these params, this background and
        // this elevation.
        applyBannerStyle()

        discoverPassButton.text = context.getContextString(R.string.mobile_menu_orders_vpass_banner_link)
    }

    private fun createColoredTag(@ColorRes color: Int) =
        DefaultTagFormatter(ColorTagHandler(ContextCompat.getColor(context, color)))

    private fun applyBannerStyle() {
        // New params start with zero margins, so each side ends up equal to marginSize.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val marginSize = resources.getDimensionPixelSize(R.dimen.margin_medium_plus)
        layoutParams.setMargins(
            layoutParams.leftMargin + marginSize,
            layoutParams.topMargin + marginSize,
            layoutParams.rightMargin + marginSize,
            layoutParams.bottomMargin + marginSize,
        )
        setLayoutParams(layoutParams)
        setBackgroundResource(R.drawable.bg_rounded_white)
        elevation = resources.getDimension(R.dimen.high_elevation)
    }

    /**
     * The caller's action runs first and the click is tracked afterwards; a null action still
     * records the click.
     */
    private fun onDiscoverClicked(action: (() -> Unit)?, view: View?) {
        action?.invoke()
        trackDiscoverClick()
    }

    fun trackDiscoverClick() {
        MixpanelEvent2.EventBuilder
            .clickEvent("Discover Delivery Pass")
            .access("My Orders")
            .event
            .track(context)
    }

    // region Callbacks

    fun setCtaAction(action: (() -> Unit)?) {
        // Each call replaces the previous listener, so only the latest action runs.
        discoverPassButton.setOnClickListener { onDiscoverClicked(action, it) }
    }

    // endregion

    fun setFeeValue(fee: Float) {
        val formattedPrice = PriceFormatUtils.formatPriceFormat2(fee.toDouble(), context)
        val firstText = context.getContextString(R.string.mobile_menu_orders_vpass_banner_text)
        // The price resource serves as a format pattern under the device locale, with
        // formattedPrice as its one argument.
        val secondText = String.format(
            Locale.getDefault(),
            context.getContextString(R.string.mobile_menu_orders_vpass_banner_price),
            formattedPrice
        )

        val firstPart = createColoredTag(R.color.green).format(firstText)
        val secondPart = createColoredTag(R.color.pink).format(secondText)

        // TextUtils.concat keeps the spans of both parts, so the colours survive the join.
        val description = TextUtils.concat(firstPart, "\n", secondPart)
        descriptionLabel.text = description
    }
}

/*
 * Shows a delivery-pass promotion in a ConstraintLayout that inflates its own layout during
 * construction. The main message depends on whether the user's delivery pass is active. When it
 * is, the message includes the pass's formatted minimum amount. When it isn't, a fixed string is
 * used. The message goes through a tag formatter that colours tagged parts pink, and the "learn
 * more" label is underlined. Callers then use setLearnMoreAction to attach a click handler and
 * show or hide that label. Each click runs the handler and then sends an analytics event.
 */
package com.garrinia.features.product.delivery

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.manager.UserSettings
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.getStringById
import com.garrinia.utils.tagformatter.ColorTagHandler
import com.garrinia.utils.tagformatter.DefaultTagFormatter
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import java.util.Locale

class DeliveryPassAdvertisementView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * The first access to these lookups comes after the inflate call in init, so the child views
     * already exist when they are found.
     */
    private val content by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_delivery_pass_advertisement_content) }
    private val learnMore by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_delivery_pass_advertisement_learn_more) }
    private val tagFormatter by lazy { DefaultTagFormatter(ColorTagHandler(getColor(context, R.color.pink))) }

    init {
        ViewGroup.inflate(context, R.layout.view_delivery_pass_advertisement, this)
        val learnMoreText = context.getString(R.string.mobile_sales_operation_delivery_vpassnoteligiblediscover_text)
        val contentText =
                if (UserSettings.isDeliveryPassActive()) {
                    String.format(
                            Locale.getDefault(),
                            context.getString(R.string.mobile_sales_operation_delivery_vpasseligible_text),
                            PriceFormatUtils.formatPriceFormat2(UserSettings.getDeliveryPassMinimumAmount().toDouble(), context))
                } else {
                    context.getStringById(R.string.mobile_sales_operation_delivery_vpassnoteligible_text)
                }
        // Tagged parts of the text are coloured through ColorTagHandler.
        content.text = tagFormatter.format(contentText)
        // The span covers the whole label, from 0 to its length, so all of it is underlined.
        learnMore.text = SpannableString(learnMoreText).apply { setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    fun setLearnMoreAction(action: (() -> Unit)?) {
        // The listener is attached even for a null action, but the label is hidden in that case,
        // so it cannot be clicked.
        learnMore.setOnClickListener {
            action?.invoke()
            trackDiscoverDeliveryPass()
        }
        // A null action hides the label with GONE, so it takes no layout space.
        learnMore.visibility = if (action != null) View.VISIBLE else View.GONE
    }

    fun trackDiscoverDeliveryPass() {
        MixpanelEvent2.EventBuilder.clickEvent("Discover Delivery Pass")
                .access("Product Page")
                .event
                .track(context)
    }
}

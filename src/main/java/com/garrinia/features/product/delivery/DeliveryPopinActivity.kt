/*
 * Shows delivery information as a full-screen popin, started through createIntent with a
 * ProductDeliveryData extra. onCreate reads the extra and reformats the begin and end delivery
 * dates to day/month. It puts those dates into a string resource and bolds them. It then fills in
 * the title, the step badge backgrounds and the HTML fast-delivery text. Overriding finish means a
 * close event is tracked whenever the activity finishes through finish().
 */
package com.garrinia.features.product.delivery

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.utils.resolveThemeAttrData
import com.garrinia.R
import com.garrinia.core.utils.DateUtils2
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.core.utils.kotlinx.android.text.boldAll
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.product.base.model.ProductDeliveryData
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class DeliveryPopinActivity : ToolbarBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_popin)
        showCloseNavigationIcon()
        val data = intent.getParcelableExtra<ProductDeliveryData>(EXTRA_PRODUCT_DELIVERY_DATA)
        val tv = findViewById<TextView>(R.id.popin_delivery_from_to)
        // If the extra is missing, data is null, and null is passed on to reformatDate for both
        // dates.
        val beginDate = DateUtils2.reformatDate(data?.beginDelivery, "dd/MM")
        val endDate =  DateUtils2.reformatDate(data?.endDelivery, "dd/MM")
        val deliveryText = SpannableStringBuilder(ResourceStrings.formatString(R.string.mobile_sales_catalog_popin_shipping_info_step4_text, this, beginDate, endDate))
        // Both reformatted dates must be non-null here, because !! throws a NullPointerException
        // otherwise.
        deliveryText.boldAll(beginDate!!)
        deliveryText.boldAll(endDate!!)
        tv.text = deliveryText
        setupTitle()
        setupStepBackgrounds()
        setupFastDeliveryText()
    }

    fun setupTitle() {
        // The title is made of two separate string resources joined by one space.
        findViewById<KawaUiTextView>(R.id.delivery_title).text = (ResourceStrings.getStringById(R.string.mobile_sales_catalog_popin_shipping_info_title1, this) + " " + ResourceStrings.getStringById(R.string.mobile_sales_catalog_popin_shipping_info_title2, this))
    }

    fun setupFastDeliveryText() {
        val kawaTv = findViewById<KawaUiTextView>(R.id.popin_delivery_text2)
        // FROM_HTML_MODE_LEGACY parses the resource's HTML markup into styled text, with block
        // elements separated by blank lines.
        kawaTv.text = HtmlCompat.fromHtml(ResourceStrings.getStringById(R.string.mobile_sales_catalog_popin_shipping_info_fastdelivery_text, this), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun setupStepBackgrounds() {
        // The three numbered steps are outlined in the theme's colorPrimary, and the final check
        // badge is outlined in green.
        findViewById<TextView>(R.id.popin_delivery_step1).background = createStepBackground(resolveThemeAttrData(R.attr.colorPrimary))
        findViewById<TextView>(R.id.popin_delivery_step2).background = createStepBackground(resolveThemeAttrData(R.attr.colorPrimary))
        findViewById<TextView>(R.id.popin_delivery_step3).background = createStepBackground(resolveThemeAttrData(R.attr.colorPrimary))
        findViewById<ImageView>(R.id.popin_delivery_check).background = createStepBackground(getColor(this, R.color.green))
    }

    /**
     * Builds a white oval with a 1dp border in the given colour. Each call makes a new drawable,
     * so the views do not share drawable state.
     */
    fun createStepBackground(color: Int) = GradientDrawable().apply {
        setColor(Color.WHITE)
        shape = GradientDrawable.OVAL
        setStroke(DimensionUtils.dpToPx(1), color)
    }

    override fun finish() {
        // The event is tracked before super.finish(), so any call to finish() logs it.
        MixpanelEvent2.EventBuilder.clickEvent("Fermer info livraison").track(this)
        super.finish()
    }

    companion object {

        private val CLASS_NAME = DeliveryPopinActivity::class.java.name
        /**
         * The class-name prefix keeps this extra key distinct from keys used by other screens.
         */
        private val EXTRA_PRODUCT_DELIVERY_DATA: String = "$CLASS_NAME:ARG_PRODUCT_DELIVERY_DATA"

        /**
         * Puts the delivery data into the extra that onCreate reads back.
         */
        fun createIntent(context: Context, productDeliveryData: ProductDeliveryData): Intent {
            return Intent(context, DeliveryPopinActivity::class.java)
                    .putExtra(EXTRA_PRODUCT_DELIVERY_DATA, productDeliveryData)
        }
    }
}

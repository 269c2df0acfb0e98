/*
 * Fills a product page's delivery section: a fees title and description, and for members an
 * estimated delivery window with a button that opens a delivery info screen. bindDeliveryData is
 * the entry point; it inflates the layout once, then runs the fees step and then the dates step.
 * For members, the fee texts are built on an io thread by resolveDeliveryTexts and
 * computeDeliveryTexts, then applied on the main thread by applyDeliveryTexts. The child views are
 * looked up lazily, so the layout must be inflated before any of them is read.
 */
package com.garrinia.features.product.delivery

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.garrinia.R
import com.garrinia.core.utils.DateUtils2
import com.garrinia.core.utils.kotlinx.android.text.colorAll
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.product.base.model.ProductDeliveryData
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.ResourceStrings
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ProductDeliveryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each child view is looked up once, on first read, and cached; the lazy mode is
     * unsynchronised, so these are read only from the main thread.
     */
    private val deliveryTitle: KawaUiTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.product_livraison_title_lbl) }

    private val deliveryLbl: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.product_livraison_text_lbl) }

    private val deliveryFeesGroup: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.product_delivery_fees_group) }

    private val deliveryEstimationLbl: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.product_livraison_estim_lbl) }

    private val deliveryDateGroup: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.product_delivery_date_group) }

    private val deliveryMore: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.product_livraison_more_btn) }

    /**
     * Captured on first read; bindDeliveryFees reads it before any setTextColor call, so it keeps
     * the colours the layout gave the label.
     */
    private val deliveryLblDefaultColors: ColorStateList by lazy(LazyThreadSafetyMode.NONE) { deliveryLbl.textColors }

    /**
     * Stays null until ensureInflated runs, and serves as its inflate-once guard.
     */
    var inflatedView: View? = null

    init {
        // Inflating in edit mode lets the layout preview draw the children without any bind call.
        if (isInEditMode) {
            ensureInflated()
        }
    }

    /**
     * A null argument returns before inflating, so the view keeps whatever it showed before. Dates
     * are bound after fees, so the dates step sets the final visibility of the date group.
     */
    fun bindDeliveryData(deliveryData: ProductDeliveryData?, isMember: Boolean) {
        deliveryData ?: return
        ensureInflated()
        bindDeliveryFees(deliveryData, isMember)
        bindDeliveryDates(deliveryData, isMember)
    }

    //region INTERNAL
    @SuppressLint("CheckResult")
    fun bindDeliveryFees(deliveryData: ProductDeliveryData, isMember: Boolean) {
        // The grey colour is set for included costs, and a later bind without included costs
        // restores the label's original colours.
        val defaultColors = deliveryLblDefaultColors
        if (deliveryData.shippingCostIncluded) {
            deliveryLbl.setTextColor(ContextCompat.getColor(context, R.color.medium_gray))
        } else {
            deliveryLbl.setTextColor(defaultColors)
        }
        if (isMember) {
            // Each member bind starts a new computation on an io thread and delivers the pair on
            // the main thread; a failure is only logged and leaves the texts unchanged.
            deliveryTextsObservable(deliveryData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { texts -> applyDeliveryTexts(this, texts) },
                    Consumer { Timber.e(it) })
        } else {
            // For non-members bindDeliveryDates runs next and hides the date group again.
            deliveryFeesGroup.hide()
            deliveryDateGroup.show()
        }
    }

    fun bindDeliveryDates(deliveryData: ProductDeliveryData, isMember: Boolean) {
        if (isMember) {
            if (deliveryData.showMemberDeliveryDate) {
                deliveryDateGroup.show()
                deliveryMore.show()
                show()
                // reformatDate can yield null, which the preview replaces with "" below.
                val strBeginDelivery = DateUtils2.reformatDate(deliveryData.beginDelivery, "dd/MM/yyyy")
                val strEndDelivery = DateUtils2.reformatDate(deliveryData.endDelivery, "dd/MM/yyyy")
                val previewText = ResourceStrings.formatString(
                    R.string.mobile_sales_product_template_delivery_preview,
                    context,
                    strBeginDelivery ?: "",
                    strEndDelivery ?: ""
                )
                // colorAll receives each formatted date, so when a date could not be reformatted
                // and was replaced by "" in the preview, it is skipped instead of passed to colorAll.
                deliveryEstimationLbl.text = SpannableString(previewText).apply {
                    // Highlight each date inside the preview text
                    for (date in arrayOf(strBeginDelivery, strEndDelivery)) {
                        if (date != null) colorAll(ContextCompat.getColor(context, R.color.black), date)
                    }
                }
                // The listener is replaced on every bind, so the popin opens with the most
                // recently bound data.
                deliveryMore.setOnClickListener { openDeliveryInfo(this, deliveryData, it) }
            } else {
                deliveryDateGroup.hide()
            }
        } else {
            deliveryDateGroup.hide()
        }
    }

    /**
     * Adds the view_product_delivery layout as children of this view on the first call; later
     * calls do nothing.
     */
    internal fun ensureInflated() {
        if (inflatedView == null) {
            inflatedView = inflate(context, R.layout.view_product_delivery, this)
        }
    }

    internal fun deliveryTextsObservable(deliveryData: ProductDeliveryData): Single<Pair<String, String>> {
        // The callable runs on the subscribing thread at subscribe time. Its work only reads
        // strings through the context and touches no child view, so it can run off the main
        // thread.
        return Single.fromCallable { resolveDeliveryTexts(deliveryData, this) }
    }

    internal fun computeDeliveryTexts(deliveryData: ProductDeliveryData): Pair<String, String> {
        val shippingCost = deliveryData.shippingCostRelayPackage
        // Worked example: relay cost 3.90 and flat price 6.90 differ, so the delivery title and
        // the lower price, 3.90, are shown. A relay cost of null or 0 falls back to the flat-rate
        // texts.
        return if (shippingCost != null && shippingCost > 0f) {
            // This is an exact Float comparison; only a relay cost exactly equal to the flat price
            // takes the flat-rate branch.
            if (shippingCost != deliveryData.flatPriceTTC) {
                val minAmount = minOf(shippingCost, deliveryData.flatPriceTTC)
                ResourceStrings.getStringById(R.string.mobile_sales_catalog_delivery_title, context) to
                    ResourceStrings.formatString(
                        R.string.mobile_sales_catalog_delivery_amount_text2,
                        context,
                        PriceFormatUtils.formatPriceWithZeros(minAmount.toDouble(), context)
                    )
            } else {
                ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_flat_rate_title, context) to
                    ResourceStrings.formatString(
                        R.string.mobile_sales_catalog_alert_flat_rate_text,
                        context,
                        PriceFormatUtils.formatPriceWithZeros(deliveryData.flatPriceTTC.toDouble(), context)
                    )
            }
        } else {
            ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_flat_rate_title, context) to
                ResourceStrings.formatString(
                    R.string.mobile_sales_catalog_alert_flat_rate_text,
                    context,
                    PriceFormatUtils.formatPriceWithZeros(deliveryData.flatPriceTTC.toDouble(), context)
                )
        }
    }

    private fun getDeliveryFeesIncludedTexts(): Pair<String, String> {
        return ResourceStrings.getStringById(R.string.mobile_sales_catalog_delivery_title, context) to
            ResourceStrings.getStringById(R.string.mobile_sales_catalog_shipping_cost_included, context)
    }

    //endregion

    companion object {
        @JvmStatic
        internal fun resolveDeliveryTexts(
            deliveryData: ProductDeliveryData,
            view: ProductDeliveryView
        ): Pair<String, String> = when {
            // Branches are tried in order: a positive flat price with either price flag gives
            // computed texts even when shippingCostIncluded is true. Otherwise included costs give
            // the included texts, and anything else gives two empty strings.
            deliveryData.flatPriceTTC > 0f &&
                (deliveryData.isDeliveryPriceTSMT || deliveryData.isDeliveryPricePackage) ->
                view.computeDeliveryTexts(deliveryData)
            deliveryData.shippingCostIncluded -> view.getDeliveryFeesIncludedTexts()
            else -> "" to ""
        }

        @JvmStatic
        internal fun openDeliveryInfo(view: ProductDeliveryView, deliveryData: ProductDeliveryData, v: View) {
            // Opens DeliveryPopinActivity with the bound data, then records a click event for the
            // "more info" button.
            view.context.startActivity(DeliveryPopinActivity.createIntent(view.context, deliveryData))
            MixpanelEvent2.EventBuilder.clickEvent("En savoir plus info livraison").track(view.context)
        }

        @JvmStatic
        internal fun applyDeliveryTexts(view: ProductDeliveryView, texts: Pair<String, String>) {
            val (title, description) = texts
            // Two empty strings hide the fee group and leave the previous title and description in
            // place. Any other pair sets both labels and makes this whole view visible.
            if (title.isEmpty() && description.isEmpty()) {
                view.deliveryFeesGroup.hide()
            } else {
                view.deliveryTitle.text = title
                view.deliveryLbl.text = description
                view.show()
            }
        }
    }
}

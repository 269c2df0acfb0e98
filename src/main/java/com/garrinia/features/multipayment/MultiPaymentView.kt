/*
 * Shows a product's split card payment offer (3x/4x) and stays hidden until `bindProduct` gets a
 * product with payment info. That info picks one of two ViewStub panels. The unavailable panel
 * shows the lowest minimum cart amount. The active panel shows a fees line and a colored payment
 * schedule for each enabled installment plan. Child views are found lazily by id on first read,
 * and each show method inflates its stub before it reads views from it. A listener set through
 * `setListener` is told when the more-info view is clicked.
 */
package com.garrinia.features.multipayment

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.garrinia.R
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.utils.PriceFormatUtils
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.TextSpanUtils
import com.garrinia.ws.model.PaymentProductInfo
import com.garrinia.ws.model.Product

/**
 * Displays the multi payment (3X/4X) details on the product page.
 */
class MultiPaymentView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup calls findViewById once, on first read, and caches the result for later reads;
     * NONE mode skips locking, so these must be read from a single thread.
     */
    private val unavailableStubLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewStub>(R.id.multi_payment_layout_unavailable_stub) }
    private val unavailableConditionsLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.multi_payment_unavailable_conditions) }
    private val activeStubLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewStub>(R.id.multi_payment_layout_available_stub) }
    private val multiThreeScheduleLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.multi_payment_3_schedule) }
    private val multiThreeFeesLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.multi_payment_3_fees) }
    private val multiFourFeesLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.multi_payment_4_fees) }
    private val multiFourScheduleLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.multi_payment_4_schedule) }
    private val layout3XLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.layout_multi_payment_3) }
    private val layout4XLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.layout_multi_payment_4) }
    private val multiPaymentTitleLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<KawaUiTextView>(R.id.multi_payment_title) }
    private val moreInfoLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.multi_payment_more_infos) }

    /**
     * These properties delegate to the Lazy holders above, so reading one runs its lookup the
     * first time only.
     */
    private val multiPaymentUnavailableStub by unavailableStubLazy
    private val multiPaymentConditions by unavailableConditionsLazy
    private val multiPaymentActiveStub by activeStubLazy
    private val multiThreeSchedule by multiThreeScheduleLazy
    private val multiThreeFees by multiThreeFeesLazy
    private val multiFourFees by multiFourFeesLazy
    private val multiFourSchedule by multiFourScheduleLazy
    private val layout3X by layout3XLazy
    private val layout4X by layout4XLazy
    private val multiPaymentTitle by multiPaymentTitleLazy
    private val moreInfo by moreInfoLazy

    /**
     * Stays null until setListener is called, and more-info clicks before that do nothing.
     */
    private var listener: MoreDetailListener? = null

    // Various views, instantiated later through ViewStubs
    private var activeView: View? = null
    /**
     * A ViewStub can be inflated only once, so these hold the inflated panels, and the null checks
     * in the show methods inflate each one at most once.
     */
    private var unavailableView: View? = null

    init {
        // Attaches the layout's views as children of this FrameLayout.
        inflate(context, R.layout.view_product_multi_payment, this)
        // Hidden until a bind finds payment info; a later product without info leaves the
        // visibility and content from the previous bind as they were.
        visibility = View.GONE
    }

    /**
     * Populates this view with given data.
     *
     * @param product Data to be set to this view
     */
    fun bindProduct(product: Product) {
        val paymentProductInfo = product.paymentProductInfo

        // A product with null paymentProductInfo changes nothing in the view.
        paymentProductInfo?.let {
            visibility = View.VISIBLE

            // The inactive flag wins over the per-plan active flags, which only showActive reads.
            if (it.showInactive3x4x) {
                showUnavailable(it)
            } else {
                showActive(it)
            }
        }
    }

    private fun showActive(info: PaymentProductInfo) {
        // Inflates on the first call only, and the other panel is hidden so that only one of them
        // shows after a rebind.
        if (activeView == null) {
            activeView = multiPaymentActiveStub.inflate()
        }
        activeView?.visibility = View.VISIBLE
        unavailableView?.visibility = View.GONE

        // Set again on every bind; the click is forwarded to whatever listener is registered at
        // click time.
        moreInfo.setOnClickListener(this::onMoreInfoClick)

        bindTitle(info)
        // The 3x and 4x rows are checked on their own, so both, one or neither may show.
        if (info.isActive3xPayment) {
            layout3X.visibility = View.VISIBLE
            bindInstallments(info, true)
        } else {
            layout3X.visibility = View.GONE
        }
        if (info.isActive4xPayment) {
            layout4X.visibility = View.VISIBLE
            bindInstallments(info, false)
        } else {
            layout4X.visibility = View.GONE
        }
    }

    private fun onMoreInfoClick(view: View) {
        listener?.onMoreDetail()
    }

    private fun bindInstallments(info: PaymentProductInfo, threeInstallments: Boolean) {
        // The order of the Triple values matches the destructuring: cost, first payment, monthly
        // payment.
        val (cost, firstPayment, monthlyPayment) = getInstallmentAmounts(info, threeInstallments)
        val paymentFees = ResourceStrings.getStringById(R.string.mobile_sales_product_text_payment_cb_x_time_active_fees, context)
        val fees = String.format(paymentFees, PriceFormatUtils.formatPrice2(cost.toDouble(), context))

        val monthlyPaymentText = PriceFormatUtils.formatPrice2(monthlyPayment.toDouble(), context)
        // The first payment is shown on its own, so 3x lists 2 remaining payments and 4x lists 3;
        // takeIf gives null for 4x, and the elvis then picks "3 x ". For example, a monthly amount
        // of 30 gives "2 x " plus the formatted 30 for 3x.
        val installmentCountFees =
                ("2 x " + monthlyPaymentText).takeIf { threeInstallments } ?: "3 x " + monthlyPaymentText
        val firstPaymentString = PriceFormatUtils.formatPrice2(firstPayment.toDouble(), context)
        val paymentDescription = ResourceStrings.formatString(R.string.mobile_sales_product_text_payment_cb_x_time_active_formula, context, firstPaymentString, installmentCountFees)

        val styledPaymentDescription = TextSpanUtils.SafeSpannableString(paymentDescription)
        val descriptionColor = getColor(context, R.color.text_color_disabled)

        // The spans color the first match of the first-payment text and of the "N x" text inside
        // the formatted formula, taking both bounds from the same indexOf result.
        styledPaymentDescription.setSpan(ForegroundColorSpan(descriptionColor), paymentDescription.indexOf(firstPaymentString), paymentDescription.indexOf(firstPaymentString) + firstPaymentString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        styledPaymentDescription.setSpan(ForegroundColorSpan(descriptionColor), paymentDescription.indexOf(installmentCountFees), paymentDescription.indexOf(installmentCountFees) + installmentCountFees.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Each call fills only its own plan's row, so showActive calls this once per active plan.
        if (threeInstallments) {
            multiThreeSchedule.text = styledPaymentDescription
            multiThreeFees.text = fees
        } else {
            multiFourSchedule.text = styledPaymentDescription
            multiFourFees.text = fees
        }
    }

    private fun bindTitle(info: PaymentProductInfo) {
        // 0 means no title; when neither plan is active, the title keeps its earlier text.
        var resourceId = 0
        if (info.isActive3xPayment && info.isActive4xPayment) {
            resourceId = R.string.mobile_sales_product_text_payment_cb_x_time_active_title_3x4x
        } else if (info.isActive4xPayment) {
            resourceId = R.string.mobile_sales_product_text_payment_cb_x_time_active_title_4x
        } else if (info.isActive3xPayment) {
            resourceId = R.string.mobile_sales_product_text_payment_cb_x_time_active_title_3x
        }
        if (resourceId > 0) {
            multiPaymentTitle.setTranslatableRes(resourceId)
        }
    }

    /**
     * Both plans' amounts come from the same info object; the flag only picks which three fields
     * are used.
     */
    private fun getInstallmentAmounts(info: PaymentProductInfo, threeInstallments: Boolean): Triple<Float, Float, Float> {
        return if (threeInstallments) {
            Triple(info.x3Cost, info.x3FirstPayment, info.x3MonthlyPayment)
        } else {
            Triple(info.x4Cost, info.x4FirstPayment, info.x4MonthlyPayment)
        }
    }

    private fun showUnavailable(info: PaymentProductInfo) {
        if (unavailableView == null) {
            unavailableView = multiPaymentUnavailableStub.inflate()
        }
        unavailableView?.visibility = View.VISIBLE
        activeView?.visibility = View.GONE
        bindUnavailableConditions(info)
    }

    private fun bindUnavailableConditions(info: PaymentProductInfo) {
        // The first id is the format string with the cart amount; the second is the substring
        // inside it that gets colored.
        val (textId, textTofMakeColored) = getConditionTextIds(info)

        // Both plans share one condition line, so it shows the lower of the two minimum cart
        // amounts; for example, minimums of 100 and 300 show 100.
        val minCartPrice = PriceFormatUtils.formatPrice2(Math.min(info.cBx3CartAmountMin, info.cBx4CartAmountMin).toDouble(), context)
        val conditionString = ResourceStrings.formatString(textId, context, minCartPrice)
        val partToMakeColored = ResourceStrings.getStringById(textTofMakeColored, context)
        val spannableConditionString = TextSpanUtils.SafeSpannableString(conditionString)
        val disabledTextColor = getColor(context, R.color.text_color_disabled)

        // Colors only the first occurrence of the styled substring in the formatted condition
        // text.
        spannableConditionString.setSpan(ForegroundColorSpan(disabledTextColor),
                conditionString.indexOf(partToMakeColored),
                conditionString.indexOf(partToMakeColored) + partToMakeColored.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        multiPaymentConditions.text = spannableConditionString
    }

    private fun getConditionTextIds(info: PaymentProductInfo): Pair<Int, Int> {
        // Free-of-charge offers use the no-fees wording and styled part, and all others use the
        // fees variant.
        return if (info.isApplicableFreeOfCharge) {
            Pair(R.string.mobile_sales_product_text_payment_cb_x_time_inactive_3x4x_nofees,
                    R.string.mobile_sales_product_text_payment_cb_x_time_inactive_nofees_styled)
        } else {
            Pair(R.string.mobile_sales_product_text_payment_cb_x_time_inactive_3x4x,
                    R.string.mobile_sales_product_text_payment_cb_x_time_inactive_fees_styled)
        }
    }

    /**
     * Registers the given listener.
     *
     * @param listener A [MoreDetailListener] instance
     */
    fun setListener(listener: MoreDetailListener) {
        // Holds one listener only, and each call replaces the one set before.
        this.listener = listener
    }

    /**
     * Interface definition for a callback to be invoked when the more info view is clicked.
     */
    interface MoreDetailListener {
        /**
         * Called when the more detail button is clicked.
         */
        fun onMoreDetail()
    }
}

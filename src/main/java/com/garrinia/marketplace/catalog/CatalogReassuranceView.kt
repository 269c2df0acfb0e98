/*
 * Builds a vertical block with a title and four tappable reassurance labels, each showing a tinted
 * icon above its text, and reports taps as an index from 0 to 3. Construction injects
 * dependencies, inflates the layout, wires the click handlers, then fills the texts through iceFox
 * and sets the icons. A tap goes through a fixed-index handler into notifyItemClick, which
 * forwards it to the optional listener.
 */
package com.garrinia.marketplace.catalog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrinia.marketplace.R
import com.garrinia.marketplace.catalog.util.applyTint
import com.garrinia.marketplace.catalog.util.createTintColorStateList
import com.garrinia.marketplace.injection.MarketplaceComponentProvider
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class CatalogReassuranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lateinit and set by the injection call at the start of init, so reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var iceFox: ResourceStrings

    /**
     * Built on first use, which is the first getTintedAssuranceIcon call in init, then shared by
     * all four icons.
     */
    private val assuranceTintLazy = lazy {
        createTintColorStateList(context)
    }
    private val assuranceDrawableTint: ColorStateList
        get() = assuranceTintLazy.value

    /**
     * Each lookup runs once on first access and is cached. NONE skips locking, so these should be
     * read from one thread, and only after inflation, because a missing view makes the non-null
     * getter throw.
     */
    private val assuranceTitleLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.catalog_assurance_title) }
    private val assuranceTitle: TextView
        get() = assuranceTitleLazy.value

    private val assurancePaymentLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.catalog_assurance_payment) }
    private val assurancePaymentLbl: TextView
        get() = assurancePaymentLazy.value

    private val assurancePartnerLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.catalog_assurance_partner) }
    private val assurancePartnerLbl: TextView
        get() = assurancePartnerLazy.value

    private val assuranceReturnLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.catalog_assurance_return) }
    private val assuranceReturnLbl: TextView
        get() = assuranceReturnLazy.value

    private val assuranceQosLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.catalog_assurance_qos) }
    private val assuranceQosLbl: TextView
        get() = assuranceQosLazy.value

    /**
     * Null by default; taps made while it is null are dropped.
     */
    private var onItemClickListener: OnAssuranceItemClickListener? = null

    fun setOnAssuranceItemClickListener(listener: OnAssuranceItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * The order matters: injection must come before the iceFox reads, and inflation must come
     * before the first lazy view lookup.
     */
    init {
        MarketplaceComponentProvider.requireComponent().injectCatalogReassuranceView(this);
        orientation = VERTICAL
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        inflate(context, R.layout.item_mkt_fp_reassurance, this)
        // Each handler ignores the clicked view and forwards a fixed index.
        assurancePaymentLbl.setOnClickListener(::onPaymentClick)
        assurancePartnerLbl.setOnClickListener(::onPartnerClick)
        assuranceReturnLbl.setOnClickListener(::onReturnClick)
        assuranceQosLbl.setOnClickListener(::onQosClick)

        assuranceTitle.text =
            iceFox.getStringByKeyId(R.string.mobile_marketplace_catalog_reassurance_title)
        assurancePaymentLbl.text =
            iceFox.getStringByKeyId(R.string.mobile_marketplace_catalog_reassurance1_text)
        assurancePartnerLbl.text =
            iceFox.getStringByKeyId(R.string.mobile_marketplace_catalog_reassurance2_text)
        assuranceReturnLbl.text =
            iceFox.getStringByKeyId(R.string.mobile_marketplace_catalog_reassurance4_text)
        assuranceQosLbl.text =
            iceFox.getStringByKeyId(R.string.mobile_marketplace_catalog_reassurance4_text)

        // These icon indices match the click indices, so index 2 is both the return icon and the
        // return tap.
        assurancePaymentLbl.setLabelIcon(context.getTintedAssuranceIcon(0))
        assurancePartnerLbl.setLabelIcon(context.getTintedAssuranceIcon(1))
        assuranceReturnLbl.setLabelIcon(context.getTintedAssuranceIcon(2))
        assuranceQosLbl.setLabelIcon(context.getTintedAssuranceIcon(3))
    }

    private fun onPaymentClick(v: View) = notifyItemClick(0)

    private fun onPartnerClick(v: View) = notifyItemClick(1)

    private fun onReturnClick(v: View) = notifyItemClick(2)

    private fun onQosClick(v: View) = notifyItemClick(3)

    /**
     * Any index outside 0..3, for example 4, yields null, which makes setLabelIcon clear the top
     * icon.
     */
    fun Context.resolveAssuranceIcon(index: Int): Drawable? = when (index) {
        0 -> ContextCompat.getDrawable(this, R.drawable.ic_reinsurance_payments)
        1 -> ContextCompat.getDrawable(this, R.drawable.ic_reinsurance_brand_marketplace)
        2 -> ContextCompat.getDrawable(this, R.drawable.ic_reinsurance_return)
        3 -> ContextCompat.getDrawable(
            this, R.drawable.ic_reinsurance_customer_service,
        )

        else -> null
    }

    /**
     * A null drawable short-circuits at ?., so no tint is applied and null is returned.
     */
    fun Context.getTintedAssuranceIcon(index: Int): Drawable? = resolveAssuranceIcon(index)?.applyTint(assuranceDrawableTint)

    /**
     * Being a fun interface, it can be passed as a lambda, such as setOnAssuranceItemClickListener
     * { index -> }.
     */
    fun interface OnAssuranceItemClickListener {
        fun onAssuranceItemClick(index: Int)
    }

    /**
     * Public, so code can also trigger the same callback a tap would.
     */
    fun notifyItemClick(index: Int) {
        onItemClickListener?.onAssuranceItemClick(index)
    }

    /**
     * Puts the icon in the top slot, sized to its intrinsic bounds, and clears the other three
     * slots.
     */
    fun TextView.setLabelIcon(icon: Drawable?) {
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }
}

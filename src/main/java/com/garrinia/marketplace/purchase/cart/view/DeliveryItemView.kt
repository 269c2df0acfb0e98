/*
 * Shows a delivery row: a fees label, an optional complement line, an optional tappable icon and a
 * button inflated on demand from a stub. Fees and complement come from XML attributes at
 * construction or from the setters later. Every child is looked up lazily, so the layout must be
 * inflated before any of them is touched.
 */
package com.garrinia.marketplace.purchase.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.marketplace.R

class DeliveryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val deliveryFeesLabel: TextView by lazy { findViewById(R.id.view_delivery_item_fees_lbl) }
    private val deliveryComplementLabel: TextView by lazy { findViewById(R.id.view_delivery_item_fees_complement) }
    private val actionIcon: ImageView by lazy { findViewById(R.id.view_delivery_item_info_btn) }
    /**
     * The stub can be inflated only once and then leaves the hierarchy, so the lazy delegate
     * inflates it on first use and keeps the resulting button for later calls.
     */
    private val moreAboutBtn: Button by lazy {
        val viewStub = this.findViewById<ViewStub>(R.id.view_delivery_item_more_about)
        viewStub.inflate() as Button
    }

    init {
        inflate(context, R.layout.view_delivery_item, this)
        setBackgroundColor(context.getColorCompat(R.color.default_background))

        // The setters below reach the lazy labels through findViewById, so this reading has to
        // come after the inflate call above.
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.DeliveryItemView, defStyle, 0)
        if (styledAttrs.hasValue(R.styleable.DeliveryItemView_fees_label)) {
            setFees(styledAttrs.getString(R.styleable.DeliveryItemView_fees_label))
        }
        if (styledAttrs.hasValue(R.styleable.DeliveryItemView_fees_complement)) {
            setFeesComplement(styledAttrs.getString(R.styleable.DeliveryItemView_fees_complement))
        }
        styledAttrs.recycle()
    }

    fun setMoreAboutButton(buttonLabel: String, action: () -> Unit) {
        moreAboutBtn.text = buttonLabel
        moreAboutBtn.setOnClickListener { action.invoke() }
    }

    fun setAction(action: (() -> Unit)?) {
        // A null action hides the icon, and the listener is still replaced, so a callback from an
        // earlier call cannot fire.
        actionIcon.visibility = if (action == null) View.GONE else View.VISIBLE
        actionIcon.setOnClickListener { action?.invoke() }
    }

    fun setFees(fees: CharSequence?) {
        deliveryFeesLabel.text = fees
    }

    fun setFeesComplement(complement: CharSequence?) {
        // Null or empty hides the line without clearing its old text; any other value is shown.
        if (complement.isNullOrEmpty()) {
            deliveryComplementLabel.visibility = View.GONE
        } else {
            deliveryComplementLabel.text = complement
            deliveryComplementLabel.visibility = View.VISIBLE
        }
    }
}

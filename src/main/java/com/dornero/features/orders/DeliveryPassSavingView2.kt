/*
 * init inflates the renew layout into this ConstraintLayout and sets full-width, wrap-content
 * params. The three labels are found lazily on first use, which comes after that inflation.
 * setContent fills the labels and sets the click handler, and can be called again to replace both.
 */
package com.dornero.features.orders

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Delivery pass renewal banner: a call to action and two descriptions; a tap runs the renew action.
 */
class DeliveryPassSavingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * NONE skips locking, so the labels must be read from the UI thread only.
     */
    private val ctaLabel by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_renew_cta) }
    private val descriptionLabel by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_renew_description) }
    private val detailLabel by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.item_delivery_pass_renew_detail) }

    init {
        // Passing this as the root attaches the inflated views directly to this layout.
        ViewGroup.inflate(context, R.layout.item_delivery_pass_renew, this)
        // A parent that adds this view with its own params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setContent(cta: CharSequence, description: String, detail: String, renewAction: () -> Unit) {
        ctaLabel.text = cta
        descriptionLabel.text = description
        detailLabel.text = detail
        // The listener is on the whole view rather than the call-to-action label, and a later call
        // replaces it.
        setOnClickListener { renewAction() }
    }
}

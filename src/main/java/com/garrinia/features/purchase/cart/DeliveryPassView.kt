/*
 * A collapsible cart panel that offers delivery pass subscriptions: it inflates its own layout,
 * fills the title, explanation and button texts, and lets the user pick a product from a spinner.
 * A title click forwards to the chevron, whose click toggles the collapsing group with a bounds
 * animation on the parent and swaps in an animated plus/minus icon. The caller supplies products
 * through setDeliveryPassProducts and the subscribe callback through setSubscribeAction. The
 * button then passes the selected product to that callback and fires a tracking event.
 */
package com.garrinia.features.purchase.cart

import android.content.Context
import android.database.DataSetObserver
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.ChangeBounds
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.R
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.features.purchase.model.DeliveryPassProduct
import com.garrinia.utils.getContextString
import com.garrinia.utils.tagformatter.DefaultTagFormatter
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2

class DeliveryPassView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each view is looked up on first access, which happens in init after inflate, so inflating
     * must come before any of them is read.
     */
    private val title: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_cart_delivery_pass_title) }
    private val chevron: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.view_cart_delivery_pass_chevron) }
    private val explanation: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.view_cart_delivery_pass_explanation) }
    private val spinner: Spinner by lazy(LazyThreadSafetyMode.NONE) { findViewById<Spinner>(R.id.view_cart_delivery_pass_spinner) }
    private val cta: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById<Button>(R.id.view_cart_delivery_pass_cta) }
    private val collapsingGroup: Group by lazy(LazyThreadSafetyMode.NONE) { findViewById<Group>(R.id.view_cart_delivery_pass_collapsing_group) }

    /**
     * The title text goes through this formatter, so its b-tagged parts come out bold and in the
     * theme primary color.
     */
    private val tagFormatter by lazy { DefaultTagFormatter(ColorTagHandler(context.getThemePrimaryColor())) }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // This view is the layout's root, so the lazy lookups above find their children in it.
        inflate(context, R.layout.view_cart_delivery_pass, this)

        title.text = tagFormatter
            .format(context.getContextString(R.string.mobile_orderpipe_cart_text_vpasstryit))

        explanation.text =
            AndroidUtils.fromHtml(context.getContextString(R.string.mobile_orderpipe_cart_text_vpassofferoptions))

        cta.text = context.getContextString(R.string.mobile_orderpipe_cart_text_vpasssuscribe)

        bindClickListeners()
    }

    fun bindClickListeners() {
        title.setOnClickListener { onTitleClicked(it) }
        chevron.setOnClickListener { toggleExpanded(it) }
    }

    /**
     * The chevron argument only supplies a context, and the icon is set on the field chevron.
     * Collapsing (isExpanded true) plays minus-to-plus and expanding plays plus-to-minus. start
     * runs the animation only when the drawable is Animatable.
     */
    fun updateChevron(chevron: ImageView, isExpanded: Boolean) {
        val icon = if (isExpanded) R.drawable.ic_expandable_minus_to_plus
        else R.drawable.ic_expandable_plus_to_minus

        this.chevron.setImageDrawable(
            AnimatedVectorDrawableCompat.create(
                chevron.context,
                icon
            )
        )

        val drawable = this.chevron.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        }
    }

    fun trackSubscription() {
        MixpanelEvent2.EventBuilder.clickEvent("Delivery Pass Subscription")
            .event
            .track(context)
    }

    fun setDeliveryPassProducts(deliveryPassProducts: List<DeliveryPassProduct>) {
        spinner.adapter = DeliveryPassSpinnerAdapter(deliveryPassProducts)
    }

    fun setSubscribeAction(action: (DeliveryPassProduct) -> Unit) {
        cta.setOnClickListener { onSubscribeClicked(action, it) }
    }

    private fun onSubscribeClicked(action: (DeliveryPassProduct) -> Unit, view: View) {
        // selectedItem is null when there is no adapter or the list is empty. In that case the
        // action is skipped, but the tracking event still fires.
        val deliveryPassProduct = spinner.selectedItem as DeliveryPassProduct?
        if (deliveryPassProduct != null) {
            action(deliveryPassProduct)
        }
        trackSubscription()
    }

    private fun onTitleClicked(view: View) {
        chevron.callOnClick()
    }

    /**
     * isExpanded holds the state before the toggle, so a visible group becomes GONE. The parent
     * must be a ViewGroup or the cast throws. beginDelayedTransition has to come before the
     * visibility change so ChangeBounds animates the parent's new layout.
     */
    private fun toggleExpanded(view: View) {
        val isExpanded = collapsingGroup.visibility == View.VISIBLE

        val vgContainer = parent as ViewGroup
        val transition =
            TransitionSet().addTransition(ChangeBounds().addTarget(vgContainer))
        TransitionManager.beginDelayedTransition(vgContainer, transition)

        collapsingGroup.visibility = if (isExpanded) View.GONE else View.VISIBLE

        updateChevron(chevron, isExpanded)
    }

    /**
     * A read-only adapter over a fixed list. Observers are ignored, so changes to the list are
     * never announced, and new data needs a new adapter, as setDeliveryPassProducts does.
     */
    class DeliveryPassSpinnerAdapter(private val deliveryPassProducts: List<DeliveryPassProduct>) :
        SpinnerAdapter {
        override fun isEmpty(): Boolean {
            return deliveryPassProducts.isEmpty()
        }

        override fun getItemViewType(position: Int): Int {
            return 0
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun registerDataSetObserver(observer: DataSetObserver?) {
            // noop
        }

        override fun unregisterDataSetObserver(observer: DataSetObserver?) {
            // noop
        }

        override fun getItem(position: Int): DeliveryPassProduct {
            return deliveryPassProducts[position]
        }

        override fun getCount(): Int {
            return deliveryPassProducts.size
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return bindView(position, convertView, parent)
        }

        override fun getItemId(position: Int): Long {
            // The item id is productId as a Long, or 0 if productId is null. hasStableIds tells
            // the spinner these ids stay fixed per product.
            return deliveryPassProducts[position]?.productId?.toLong() ?: 0L
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return bindView(position, convertView, parent)
        }

        /**
         * getView and getDropDownView both use this method, so the closed spinner and its
         * drop-down show the same layout. A recycled convertView is reused; otherwise a multiline
         * item is inflated without being attached to the parent.
         */
        fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = getItem(position)

            val view = convertView
                ?: LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_text_spinner_multiline,
                        parent,
                        false
                    )

            val textView: TextView =
                view.findViewById(R.id.item_spinner_text)

            textView.text = item?.let {
                DeliveryPassProductFormatter.formatProduct(it, parent.context)
            }

            return view
        }
    }
}

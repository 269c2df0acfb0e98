/*
 * A card that shows an order total, an optional saving, an information note and a continue button,
 * all inflated from one binding. Construction reads the elevated attribute, then applies either
 * 12dp elevation with a 10dp outline rounded only at the top, or no elevation and no rounding.
 * Callers then fill the texts and set the continue callback through the setters.
 */
package com.dornero.orderpipe.common.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.card.MaterialCardView
import com.dornero.orderpipe.common.R
import com.dornero.orderpipe.common.databinding.BottomResumeBinding
import com.dornero.orderpipe.common.ext.setPriceText
import com.dornero.orderpipe.common.utils.PriceFormatter
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.utils.ResourceStrings

internal class OrderPipeResumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    companion object

    /**
     * Radius is in dp and is converted to pixels for both the extra height and the corner, so with
     * radius 10 the outline runs dpToPx(10) past the view's bottom; a radius of 0 gives a plain
     * rectangle.
     */
    internal class RoundedOutlineProvider(
        private val radius: Int
    ) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The extra height keeps the bottom corners square
            outline?.setRoundRect(
                0,
                0,
                view!!.width,
                view.height + DimensionUtils.dpToPx(radius),
                DimensionUtils.dpToPx(radius).toFloat()
            )
        }
    }

    fun interface OrderPipeBottomResumeActionCallback {
        fun onContinue()
    }

    /**
     * Inflated with this card as parent before init runs, so the setters can use it right away.
     */
    private val binding: BottomResumeBinding =
        BottomResumeBinding.inflate(LayoutInflater.from(context), this)
    internal var elevated: Boolean = true

    init {
        elevated = true
        // Must run before the two calls below, since they branch on the value it sets.
        readAttributes(attrs)

        setCardElevation(if (elevated) 12 else 0)
        setCardRoundedCorner(if (elevated) 10 else 0)
    }

    private fun setCardElevation(elevation: Int) {
        cardElevation = DimensionUtils.dpToPx(elevation).toFloat()
    }

    private fun setCardRoundedCorner(radius: Int) {
        outlineProvider = RoundedOutlineProvider(radius)
        clipToOutline = true
    }

    fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.OrderPipeResumeView,
            0,
            0
        )
        // When the attribute is absent, or attrs is null, elevated stays true.
        elevated = attributes.getBoolean(R.styleable.OrderPipeResumeView_elevated, true)
        attributes.recycle()
    }

    fun setContinueActionText(text: Int) {
        binding.continueAction.setTranslatableRes(text)
    }

    fun setInformationText(information: Int) {
        binding.billNote.setTranslatableRes(information)
        binding.billNote.show()
    }

    fun setContinueActionClick(callback: OrderPipeBottomResumeActionCallback) {
        binding.continueAction.setOnClickListener { callback.onContinue() }
    }

    fun setTotalAmount(total: Double) {
        binding.totalPrice.text = with(PriceFormatter) {
            formatSuperscriptPrice(total, binding.totalPrice.context)
        }
    }

    fun setTotalSaving(saving: Double?) {
        // The lambda puts the price text in place of the ${price} placeholder in the saving
        // string, or nothing when price is null.
        binding.totalSaving.setPriceText(saving, { price ->
            ResourceStrings.getStringById(R.string.checkout_checkout_saving, context)
                .replace("\${price}", price?.toString().orEmpty())
        })
    }
}

/*
 * Shows a price whose text appearance comes from a PriceType, read from the priceType XML
 * attribute when the view is created and changeable later with setPriceType.
 */
package com.dornero.kawaui.atom.textview.price

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.dornero.kawaui.R

class KawaUiPrice(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.KawaUiPrice)
        // If the attribute is missing, the value defaults to 0, which is PRICE_SMALL_GRAY; any
        // value outside 0..6 makes fromValue throw, so inflation fails.
        val priceTypeValue = array.getInt(R.styleable.KawaUiPrice_priceType, 0)
        val priceType = PriceType.fromValue(priceTypeValue)
        setPriceType(priceType)
        array.recycle()
    }

    private fun applyPriceStyle(priceType: PriceType) {
        val style = priceType.getStyleRes()
        TextViewCompat.setTextAppearance(this, style)
    }

    fun setPriceType(priceType: PriceType) {
        applyPriceStyle(priceType)
    }
}

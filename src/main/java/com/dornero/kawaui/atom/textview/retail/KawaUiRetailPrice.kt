/*
 * Shows a retail price that is always struck through, with its text appearance taken from a
 * RetailType read from the retailType attribute; setRetailType can change the appearance later.
 */
package com.dornero.kawaui.atom.textview.retail

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.dornero.kawaui.R

class KawaUiRetailPrice(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // OR-ing the flag adds the strike-through while keeping any flags already on the paint.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val array = context.obtainStyledAttributes(attrs, R.styleable.KawaUiRetailPrice)
        // If the attribute is missing, this gives 0, which is SMALL; unsupported values make
        // fromValue throw while the view is being created.
        val retailTypeValue = array.getInt(R.styleable.KawaUiRetailPrice_retailType, 0)
        val retailType = RetailType.fromValue(retailTypeValue)
        setRetailType(retailType)
        array.recycle()
    }

    fun setRetailType(retailType: RetailType) {
        val style = retailType.getStyleRes()
        TextViewCompat.setTextAppearance(this, style)
    }
}

/*
 * Shows a one-action sticky button beside an old and a new price. Construction reads the action
 * label and both prices from styled attributes in one pass and hands them to bindTexts. After
 * that, the price properties read and write the bound views directly.
 */
package com.dornero.kawaui.atom.sticky_button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dornero.kawaui.R
import com.dornero.kawaui.databinding.ViewStickyButtonPriceOneActionBinding
import com.dornero.kawaui.utils.getTextOrTranslated

class KawaUiStickyButtonPriceOneAction(
    context: Context,
    attrs: AttributeSet?
) : StickyButtonBase(context, attrs) {
    private val binding by lazy { ViewStickyButtonPriceOneActionBinding.inflate(LayoutInflater.from(context), this,true) }

    var onActionOneButtonClickedListener: (() -> Unit)? = null
    /**
     * Has no backing field: the view's text is the only copy, so writing here replaces the value
     * set from attributes, and reading returns whatever the view shows now.
     */
    var newPrice: CharSequence
        get() = binding.newPrice.text
        set(value) { binding.newPrice.text = value }
    var oldPrice: CharSequence
        get() = binding.oldPrice.text
        set(value) { binding.oldPrice.text = value }

    init {
        applyAttributes(attrs)
    }

    /**
     * A missing attribute yields an empty string rather than null.
     */
    fun readNewPriceText(ta: TypedArray) = ta.getString(R.styleable.KawaUiStickyButtonPriceOneAction_kawaNewPrice).orEmpty()
    fun readOldPriceText(ta: TypedArray) = ta.getString(R.styleable.KawaUiStickyButtonPriceOneAction_kawaOldPrice).orEmpty()
    fun readActionOneText(ta: TypedArray) = getTextOrTranslated(ta, context, R.styleable.KawaUiStickyButtonPriceOneAction_kawaActionOne).toString()
    fun applyAttributes(attrs: AttributeSet?) {
        // All three reads happen inside also, before recycle hands the TypedArray back.
        context.obtainStyledAttributes(attrs, R.styleable.KawaUiStickyButtonPriceOneAction).also {
            bindTexts(readActionOneText(it), readOldPriceText(it), readNewPriceText(it))
        }.recycle()
    }

    fun bindTexts(actionOne: String, oldPrice: String, newPrice: String) {
        binding.buttonActionOne.text = actionOne
        // The listener property is read at click time, so assigning it after construction still
        // takes effect.
        binding.buttonActionOne.setOnClickListener { onActionOneButtonClickedListener?.invoke() }
        binding.oldPrice.text = oldPrice
        binding.newPrice.text = newPrice
    }
}

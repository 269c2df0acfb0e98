/*
 * Builds a sticky button with a single action. The base class first reads the shared type and
 * background; then this class's init reads the action label from styled attributes. Setting that
 * label is the first use of binding, which inflates the layout into this card and wires the click.
 */
package com.dornero.kawaui.atom.sticky_button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dornero.kawaui.R
import com.dornero.kawaui.databinding.ViewStickyButtonClassicBinding
import com.dornero.kawaui.utils.getTextOrTranslated

class KawaUiStickyButtonClassic(
    context: Context,
    attrs: AttributeSet?
) : StickyButtonBase(context, attrs) {
    private val binding by lazy { ViewStickyButtonClassicBinding.inflate(LayoutInflater.from(context), this) }

    var onActionOneButtonClickedListener: (() -> Unit)? = null

    init {
        applyAttributes(attrs)
    }

    fun readActionOneText(ta: TypedArray) = getTextOrTranslated(ta, context, R.styleable.KawaUiStickyButtonClassic_kawaActionOne).toString()

    fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.KawaUiStickyButtonClassic).also {
            val actionOneText = readActionOneText(it)
            setButtonText(actionOneText)
        }.recycle()
    }

    fun setButtonText(actionOne: String) {
        // The lambda reads onActionOneButtonClickedListener only when the button is clicked, so a
        // listener assigned after construction still fires; with none set, the click does nothing.
        binding.buttonActionOne.setOnClickListener { onActionOneButtonClickedListener?.invoke() }
        binding.buttonActionOne.text = actionOne
    }
}

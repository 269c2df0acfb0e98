/*
 * Shows a sticky button with two actions, each with its own label and its own click listener. Both
 * labels come from styled attributes in one pass. The first button's text colour then follows
 * stickyButtonType, which the base class's init has already set before this class's init runs.
 */
package com.dornero.kawaui.atom.sticky_button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.atom.sticky_button.StickyButtonBase.StickyButtonType
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.databinding.StickyButtonTwoActionsBinding
import com.dornero.kawaui.utils.getTextOrTranslated

class KawaUiStickyButtonTwoActions(
    context: Context,
    attrs: AttributeSet?
) : StickyButtonBase(context, attrs) {
    private val binding by lazy {
        StickyButtonTwoActionsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    var onActionOneButtonClickedListener: (() -> Unit)? = null
    var onActionTwoButtonClickedListener: (() -> Unit)? = null

    init {
        applyAttributes(attrs)
    }

    fun readActionOneText(ta: TypedArray) = getTextOrTranslated(ta, context, R.styleable.KawaUiStickyButtonTwoActions_kawaActionOne).toString()
    fun readActionTwoText(ta: TypedArray) = getTextOrTranslated(ta, context, R.styleable.KawaUiStickyButtonTwoActions_kawaActionTwo).toString()
    fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.KawaUiStickyButtonTwoActions).also {
            bindTexts(readActionOneText(it), readActionTwoText(it))
        }.recycle()
    }

    fun bindTexts(actionOne: String, actionTwo: String) {
        // Each click lambda reads its listener property when clicked, so listeners assigned after
        // construction still fire.
        binding.buttonActionOne.setOnClickListener { onActionOneButtonClickedListener?.invoke() }
        binding.buttonActionOne.text = actionOne
        binding.buttonActionTwo.setOnClickListener { onActionTwoButtonClickedListener?.invoke() }
        binding.buttonActionTwo.text = actionTwo
        // Only the first button is recoloured; the second keeps the colour from its layout.
        applyTextColor(binding.buttonActionOne, stickyButtonType)
    }

    /**
     * Maps the type to a colour: PRIMARY gives pink, and SECONDARY and TERTIARY both give black.
     */
    fun applyTextColor(textView: KawaUiTextView, buttonType: StickyButtonType) {
        when (buttonType) {
            StickyButtonType.PRIMARY -> textView.setTextColor(ContextCompat.getColor(context, R.color.pink))
            StickyButtonType.SECONDARY -> textView.setTextColor(ContextCompat.getColor(context, R.color.black))
            StickyButtonType.TERTIARY -> textView.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }
}

/*
 * A radio button that hides the platform button graphic and draws its own oval-with-tick
 * indicator, built per state by buildButtonDrawable and buildRadioDrawable. Construction reads the
 * styled attributes, sets the text, colors, size and font, then calls updateForText. Every setText
 * repeats that call: empty or null text puts the indicator in the button slot with no padding,
 * while other text places it as a start or end compound drawable, chosen by radioButtonType, and
 * empties the button slot.
 */
package com.dornero.kawaui.atom.radio

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.getColorCompat
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.dornero.kawaui.utils.scaleDrawable
import com.dornero.kawaui.utils.scaleForDensity

class KawaUiRadioButton : AppCompatRadioButton {

    /**
     * Raw index passed to ButtonType2.fromIndex; it comes from the radioButtonType attribute,
     * default 0.
     */
    private var radioButtonType = 0
    /**
     * When true, the checked/enabled/disabled text color list is not applied, so the text keeps
     * its attribute or theme color.
     */
    private var keepTextColorWhenChecked = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(attrs)
    }

    private fun setCompoundDrawableWithType(buttonType: ButtonType2) {
        when (buttonType) {
            // Only RIGHT puts the indicator in the end slot; every other type uses the start slot.
            ButtonType2.RIGHT -> {
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, buildButtonDrawable(), null)
            }
            else -> {
                setCompoundDrawablesRelativeWithIntrinsicBounds(buildButtonDrawable(), null, null, null)
            }
        }
    }

    /**
     * ColorStateList takes the first state set that matches, so checked wins even on a disabled
     * button, and the empty set catches everything else, meaning unchecked and disabled.
     */
    private fun buildTextColorStateList(checkedColor: Int, enableColor: Int, disabledColor: Int): ColorStateList {
        val checkedStateSet = intArrayOf(android.R.attr.state_checked)
        val enabledStateSet = intArrayOf(android.R.attr.state_enabled)
        val fallbackStateSet = intArrayOf()

        val colorList = intArrayOf(
            checkedColor,
            enableColor,
            disabledColor
        )
        return ColorStateList(arrayOf(checkedStateSet, enabledStateSet, fallbackStateSet), colorList)
    }

    /**
     * StateListDrawable also picks the first match, so order matters: checked+enabled gives a
     * primary-filled circle with a white tick, enabled gives a white circle whose tick stays
     * transparent, checked alone (disabled) gives a gray-filled circle with a white tick, and the
     * empty set covers disabled unchecked.
     */
    private fun buildButtonDrawable(): Drawable {
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
            buildRadioDrawable(context.getThemePrimaryColor(), context.getThemePrimaryColor(), tintColor = Color.WHITE)
        )
        drawable.addState(
            intArrayOf(android.R.attr.state_enabled),
            buildRadioDrawable(getColorCompat(R.color.gray_light, context), Color.WHITE)
        )
        drawable.addState(
            intArrayOf(android.R.attr.state_checked),
            buildRadioDrawable(getColorCompat(R.color.gray_light, context), getColorCompat(R.color.gray_light, context), tintColor = Color.WHITE)
        )
        drawable.addState(
            intArrayOf(),
            buildRadioDrawable(getColorCompat(R.color.gray_light, context), getColorCompat(R.color.gray_lighter, context))
        )
        return drawable
    }

    private fun applyType(type: ButtonType2) {
        setPadding(resources.scaleForDensity(10), 0, 0, 0)
        setCompoundDrawableWithType(type)
        compoundDrawablePadding = resources.scaleForDensity(12)
        // An empty StateListDrawable keeps the platform button slot blank while the compound
        // drawable shows the indicator.
        buttonDrawable = StateListDrawable()
    }

    private fun resetToDefault() {
        setPadding(0, 0, 0, 0)
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        compoundDrawablePadding = 0

        // With no text, the indicator moves into the button slot, replacing the compound drawable
        // cleared above.
        buttonDrawable = buildButtonDrawable()
    }

    /**
     * Reads the styled attributes and sets up the drawables, text color, size and font.
     */
    private fun initFromAttributes(attrs: AttributeSet?) {
        // Disable default drawable
        buttonDrawable = StateListDrawable()

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.KawaUiRadioButton)
        radioButtonType =
            typedArray.getInt(R.styleable.KawaUiRadioButton_radioButtonType, 0)
        keepTextColorWhenChecked =
            typedArray.getBoolean(R.styleable.KawaUiRadioButton_keepOriginalTextColorWhenChecked, false)

        val translatableRes = typedArray.getResourceId(R.styleable.KawaUiRadioButton_translatableRes, 0)
        setTranslatableRes(translatableRes)
        // This placement may be undone by updateForText below when the text is empty.
        setCompoundDrawableWithType(ButtonType2.fromIndex(radioButtonType))
        compoundDrawablePadding = resources.scaleForDensity(12)

        if (!keepTextColorWhenChecked) {
            val normalColor = getColorCompat(R.color.gray_dark, context)
            val disabledColor = getColorCompat(R.color.gray, context)
            val checkedColor = context.getThemePrimaryColor()
            val colorStateList = buildTextColorStateList(checkedColor, normalColor, disabledColor)
            setTextColor(colorStateList)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        if (!isInEditMode) {
            setTypeface(ResourcesCompat.getFont(context, R.font.hkgrotesk), Typeface.NORMAL)
        }
        // Runs once the type and styling are set, so the layout matches whatever text the
        // attributes or translation produced.
        updateForText(text, ButtonType2.fromIndex(radioButtonType))

        typedArray.recycle()
    }

    /**
     * The default tint is transparent, so unchecked states draw only the circle and the tick stays
     * invisible.
     */
    private fun buildRadioDrawable(strokeColor: Int, fillColor: Int, tintColor: Int = getColorCompat(android.R.color.transparent, context), drawableId: Int = R.drawable.ic_tick): Drawable {
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(resources.scaleForDensity(1), strokeColor)
            setColor(fillColor)
        }

        // VectorDrawableCompat.create can return null; the null then becomes an empty second
        // layer.
        val tickDrawable = VectorDrawableCompat.create(resources, drawableId, null)?.apply {
            setTint(tintColor)
        }

        val drawable = LayerDrawable(
            arrayOf<Drawable?>(
                backgroundDrawable,
                tickDrawable?.scaleDrawable(resources, resources.scaleForDensity(20))
            )
        )
        val padding = resources.scaleForDensity(2)
        // Insets layer 1, the tick, by 2 density-scaled units on each side so it sits inside the
        // stroked circle.
        drawable.setLayerInset(1, padding, padding, padding, padding)
        return drawable
    }

    private fun updateForText(text: CharSequence?, buttonType: ButtonType2) {
        if (text == null || text.isEmpty()) resetToDefault() else applyType(buttonType)
    }

    /**
     * updateForText runs before super.setText so the drawable layout is switched for the incoming
     * text, not the old one.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        updateForText(text, ButtonType2.fromIndex(radioButtonType))
        super.setText(text, type)
    }

    /**
     * Set a string res reference to display this view's text.
     *
     * @param translatableResId The string res id, usually obtained via R.string.
     */
    fun setTranslatableRes(@StringRes translatableResId: Int) {
        // A zero id means no resource was given, so the current text is left unchanged.
        if (translatableResId != 0) {
            val translator = Translations.translator
            setText(
                translator.translate(context, translatableResId)
            )
        }
    }
}

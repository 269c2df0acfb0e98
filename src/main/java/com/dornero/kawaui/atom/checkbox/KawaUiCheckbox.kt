/*
 * Builds a compound checkbox from an inflated layout with a CheckBox, a label text view and an
 * error text view, then configures them from XML attributes. The public setters forward to those
 * child views. Setting an error also changes the stroke color and rebuilds the checkbox's
 * state-list button drawable, so the box outline reflects the error. The views must be looked up
 * before any setter runs, because the setters dereference the lateinit view fields.
 */
package com.dornero.kawaui.atom.checkbox

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.textview.KawaUiTextView
import com.dornero.kawaui.atom.textview.TextViewType
import com.dornero.kawaui.utils.getColorCompat
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.dornero.kawaui.utils.scaleForDensity
import com.dornero.kawaui.viewgroups.StateSavingConstraintLayout

/**
 * The label's touch listener forwards events without calling performClick, and this annotation
 * suppresses the lint warning about that.
 */
@SuppressLint("ClickableViewAccessibility")
class KawaUiCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : StateSavingConstraintLayout(context, attrs) {

    private lateinit var errorView: KawaUiTextView
    private lateinit var checkbox: CheckBox
    private lateinit var labelView: KawaUiTextView
    private var errorText: String? = null

    /**
     * Read only when buildStateDrawable runs, so a new value shows only after
     * updateButtonDrawable. The BLACK initial value is replaced in initViews.
     */
    @Suppress("LeakingThis")
    private var strokeColor: Int = Color.BLACK

    init {
        initViews(attrs)
    }

    /**
     * Programmatic custom drawable creator
     * @param toolTipFillColor the tint applied to the tick drawable
     *
     * @return a rounded, stroked rectangle with the tinted tick layered on top
     *
     */
    private fun createCheckboxDrawable(
        strokeColor: Int,
        @ColorInt toolTipFillColor: Int = getColorCompat(android.R.color.transparent, context),
        fillColor: Int = getColorCompat(R.color.white, context),
        toolTipRes: Int = R.drawable.ic_tick
    ): Drawable {
        // Box background: a rectangle whose corner radius and stroke width are scaled from 2 and 1
        // by scaleForDensity, filled with fillColor.
        val rectangle = GradientDrawable()
            .apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = resources.scaleForDensity(2).toFloat()
                setStroke(
                    resources.scaleForDensity(1),
                    strokeColor
                )
                setColor(fillColor)
            }

        // The tick is tinted with toolTipFillColor. Its default is transparent, so unchecked
        // states draw only the box.
        val drawable = VectorDrawableCompat
            .create(
                resources,
                toolTipRes, null
            )?.also {
                it.setTint(toolTipFillColor)
            }

        // Layers draw in array order, so the tick sits on top of the rectangle.
        return LayerDrawable(
            arrayOf<Drawable?>(
                rectangle,
                drawable
            ))
    }

    /**
     * A StateListDrawable uses the first entry whose states all match, so order matters. A
     * checked, enabled box also matches the enabled-only entry, so the checked entry must come
     * first. For example, an unchecked, disabled box skips the first three entries and gets a
     * gray-filled box with no visible tick.
     */
    private fun buildStateDrawable(): Drawable =
        StateListDrawable()
            .apply {
                addState(intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                        createCheckboxDrawable(strokeColor = strokeColor, toolTipFillColor = context.getThemePrimaryColor()))
                addState(intArrayOf(android.R.attr.state_enabled),
                        createCheckboxDrawable(strokeColor = strokeColor))
                addState(intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
                        createCheckboxDrawable(strokeColor = strokeColor,
                                toolTipFillColor = getColorCompat(R.color.gray_light, context),
                                fillColor = getColorCompat(R.color.gray_lighter, context)))
                addState(intArrayOf(-android.R.attr.state_enabled),
                        createCheckboxDrawable(strokeColor = strokeColor,
                                fillColor = getColorCompat(R.color.gray_lighter, context)))
            }

    private fun readChecked(attributes: TypedArray) =
        attributes.getBoolean(R.styleable.KawaUiCheckbox_android_checked, false)

    private fun readErrorText(attributes: TypedArray) =
        attributes.getString(R.styleable.KawaUiCheckbox_error)

    private fun readLabelText(attributes: TypedArray) =
        attributes.getString(R.styleable.KawaUiCheckbox_android_text)

    private fun readEnabled(attributes: TypedArray) =
        attributes.getBoolean(R.styleable.KawaUiCheckbox_android_enabled, true)

    private fun readTranslatableErrorRes(attributes: TypedArray) =
        attributes.getResourceId(R.styleable.KawaUiCheckbox_translatableErrorRes, 0)

    private fun readTranslatableRes(attributes: TypedArray) =
        attributes.getResourceId(R.styleable.KawaUiCheckbox_translatableRes, 0)

    /**
     * Falls back to index 0 when the attribute is absent, and that index is passed to
     * TextViewType.fromIndex.
     */
    private fun readTextViewType(attributes: TypedArray) =
        attributes.getInt(R.styleable.KawaUiCheckbox_textViewtype, 0)

    /**
     * If android:textColor is absent, the label falls back to gray_dark.
     */
    private fun readTextColor(attributes: TypedArray) =
        attributes.getInt(
            R.styleable.KawaUiCheckbox_android_textColor,
            ContextCompat.getColor(context, R.color.gray_dark)
        )

    private fun initViews(attrs: AttributeSet?) {
        inflate(context, R.layout.checkbox, this)
        // Sets a neutral stroke before the attributes are applied.
        strokeColor = getColorCompat(R.color.gray_light, context)
        errorView = findViewById(R.id.error)
        checkbox = findViewById(R.id.checkbox)
        labelView = findViewById(R.id.label)
        // Touches on the label are forwarded to the checkbox
        labelView.setOnTouchListener { _, event -> checkbox.onTouchEvent(event) }
        // Must run last in initViews, because every setter it calls uses the views looked up
        // above.
        applyAttributes(attrs)
    }

    val isChecked: Boolean
        get() = checkbox.isChecked

    /**
     * Only the inner checkbox and the label color change, and the button drawable picks its
     * enabled or disabled entries from the inner checkbox's state.
     */
    override fun setEnabled(enabled: Boolean) {
        checkbox.isEnabled = enabled
        if (enabled) {
            labelView.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
        } else {
            labelView.setTextColor(ContextCompat.getColor(context, R.color.gray_light))
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkbox.setOnCheckedChangeListener(listener)
    }

    fun setChecked(checked: Boolean) {
        checkbox.isChecked = checked
    }

    fun setText(label: CharSequence?) {
        labelView.text = label
    }

    fun setTranslatableRes(@StringRes res: Int) {
        labelView.setTranslatableRes(res)
    }

    fun setViewType(type: TextViewType?) {
        labelView.setViewType(type)
    }

    private fun updateButtonDrawable() {
        checkbox.buttonDrawable = buildStateDrawable()
    }

    /**
     * A non-null error shows the error view and switches to the error stroke. Null hides it and
     * restores gray_light. Either way the drawable is rebuilt, so all four states get the new
     * stroke.
     */
    fun setError(error: String?) {
        this.errorText = error
        errorView.text = error
        strokeColor = if (error != null) {
            errorView.visibility = VISIBLE
            getColorCompat(R.color.error, context)
        } else {
            errorView.visibility = GONE
            getColorCompat(R.color.gray_light, context)
        }
        updateButtonDrawable()
    }

    fun setTranslatableErrorRes(@StringRes res: Int) {
        errorView.setTranslatableRes(res)
    }

    fun setTextColor(@ColorInt textColor: Int) {
        labelView.setTextColor(textColor)
    }

    /**
     * setError always runs here, even when no error attribute is given, so the custom button
     * drawable is always installed during construction. setTextColor runs after setEnabled, so a
     * disabled checkbox still ends with android:textColor, or gray_dark by default, rather than
     * gray_light. The typed array is recycled only after every read.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.KawaUiCheckbox)
        setViewType(TextViewType.fromIndex(readTextViewType(typedArray)))
        setEnabled(readEnabled(typedArray))
        setChecked(readChecked(typedArray))
        setText(readLabelText(typedArray))
        setTranslatableRes(readTranslatableRes(typedArray))
        setError(readErrorText(typedArray))
        setTranslatableErrorRes(readTranslatableErrorRes(typedArray))
        setTextColor(readTextColor(typedArray))
        typedArray.recycle()
    }
}

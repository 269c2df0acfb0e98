package com.dornero.kawaui.atom.segmented_control

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.getColorCompat
import com.dornero.kawaui.utils.getThemePrimaryColor

/**
 * Radio button displayed as one segment of a segmented control. Its background depends on its
 * position in a [KawaUiSegmentedControlGroup] and its label can be set from a translatable
 * string resource.
 */
class KawaUiSegmentedControl(
    context: Context,
    attrs: AttributeSet?,
) :
    AppCompatRadioButton(context, attrs) {

    /**
     * Send the correct type style for the text.
     *
     * If this method is called, we check if is checked or not, to setup the correct text weight
     */
    private fun onCheckedChangeTypeface(buttonView: CompoundButton, isChecked: Boolean) {
        // Checked segments use the semibold face and unchecked ones the regular face, so the label
        // weight follows selection.
        typeface =
            if (isChecked) ResourcesCompat.getFont(
                context,
                R.font.hkgrotesk_semibold
            ) else ResourcesCompat.getFont(context, R.font.hkgrotesk)
    }

    /**
     * Gets the correct background for the segment type.
     */
    private fun getSegmentBackground(segmentedControlAlignment: SegmentedControlAlignment): Drawable? {
        val segmentType = when (segmentedControlAlignment) {
            SegmentedControlAlignment.START -> {
                R.drawable.selector_control_left
            }
            SegmentedControlAlignment.CENTER -> {
                R.drawable.selector_control_center
            }
            SegmentedControlAlignment.END -> {
                R.drawable.selector_control_right
            }
        }

        return ContextCompat.getDrawable(context, segmentType)
    }

    /**
     * Initialize the variables from the custom attributes.
     *
     */
    private fun initAttributes(attrs: AttributeSet?) {
        // Text size is fixed at 16sp and applied whether or not a translatable resource is given.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.KawaUiSegmentedControl
        ).apply {
            setTranslatableRes(getResourceId(R.styleable.KawaUiSegmentedControl_translatableRes, 0))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            recycle()
        }

        // Removing the radio circle leaves the background selector as the only check indicator.
        buttonDrawable = null
        gravity = Gravity.CENTER

        typeface = ResourcesCompat.getFont(context, R.font.hkgrotesk_semibold)
        // Only this second assignment takes effect; it matches the unchecked state a new button
        // starts in.
        typeface = ResourcesCompat.getFont(context, R.font.hkgrotesk)

        val color = getColorCompat(R.color.white, context)
        val primaryColor = context.getThemePrimaryColor()

        setTextColor(createTextColorList(color, primaryColor))

        // Typeface changes are driven by this listener, so replacing the listener stops the weight
        // switching.
        setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChangeTypeface(buttonView, isChecked)
        }
    }

    /**
     * Creates the text color list.
     */
    private fun createTextColorList(
        color: Int,
        primaryColor: Int
    ): ColorStateList {
        // The first matching state wins: checked, pressed or selected give the white color, and
        // the empty set is the fallback that gives the primary color.
        val states: Array<IntArray> = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val colors = intArrayOf(color, color, color, primaryColor)
        return ColorStateList(states, colors)
    }

    /**
     * Sets the background for the segment type.
     *
     * @see SegmentedControlAlignment for more information.
     */
    internal fun setSegmentControlType(
        segmentedControlType: SegmentedControlAlignment,
    ) {
        background = getSegmentBackground(segmentedControlType)
    }

    /**
     * Sets the resource id of a translatable string to display as the button label.
     * @param translatableRes The resource id.
     */
    @Suppress("unused")
    fun setTranslatableRes(@StringRes translatableRes: Int) {
        // Zero means no resource was set, so the existing text is kept.
        if (translatableRes != 0) {
            val translator = Translations.translator
            text = translator.translate(context, translatableRes)
        }
    }

    /**
     * Placed last so the property initializers above run before attributes are applied.
     */
    init {
        initAttributes(attrs)
    }
}

/*
 * Draws a button as a rounded capsule whose look inverts with the selected state. When selected it
 * shows a filled accent capsule with white text. When unselected it shows a white capsule with an
 * accent outline and accent text. setAccentColor rebuilds the state-aware background from the
 * current accent. setSelected only swaps the text color, and it reads the accent at call time. The
 * accent starts as white, so both states look white until setAccentColor has been called.
 */
package com.garrinia.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatButton
import com.garrinia.core.utils.kotlinx.android.content.res.dpToPx

/**
 * Milliseconds the old state's drawable takes to fade out when the selected state changes.
 */
private const val TRANSITION_DURATION = 400

class CapsuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyle) {

    private val selectedTextColor = Color.WHITE
    /**
     * Read both when the background is rebuilt and on every setSelected, so it must be set before
     * either takes effect.
     */
    private var accentColor = Color.WHITE

    private fun createCapsuleDrawable(@ColorInt fillColor: Int, @ColorInt strokeColor: Int): GradientDrawable {
        // A 24dp radius gives fully round ends only while the button is at most 48dp tall; taller
        // buttons get straight sides between rounded corners.
        val radius = resources.dpToPx(24).toFloat()
        val stroke = resources.dpToPx(1)
        val capsuleDrawable = GradientDrawable()
        capsuleDrawable.shape = GradientDrawable.RECTANGLE
        capsuleDrawable.cornerRadius = radius
        capsuleDrawable.setColor(fillColor)
        capsuleDrawable.setStroke(stroke, strokeColor)
        return capsuleDrawable
    }

    private fun createBackgroundDrawable(): StateListDrawable {
        val backgroundDrawable = StateListDrawable()
        backgroundDrawable.setExitFadeDuration(TRANSITION_DURATION)
        // StateListDrawable uses the first entry whose states match, so the selected entry must be
        // added before the catch-all.
        backgroundDrawable.addState(intArrayOf(android.R.attr.state_selected), createCapsuleDrawable(accentColor, accentColor))
        // The empty state set matches any state, so this unselected look (white fill, accent
        // outline) must stay last.
        backgroundDrawable.addState(intArrayOf(), createCapsuleDrawable(selectedTextColor, accentColor))
        return backgroundDrawable
    }

    fun setAccentColor(@ColorInt color: Int) {
        accentColor = color
        // Replaces any background from the style; the text color is left as is until the next
        // setSelected call.
        background = createBackgroundDrawable()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Keeps the text readable against the fill: white on the accent fill when selected, accent
        // on the white fill otherwise.
        setTextColor(if (selected) selectedTextColor else accentColor)
    }
}

/*
 * Draws a white vertical gradient below a horizontal guideline and moves both as content scrolls.
 * runWhenLaidOut must run first: after the next global layout it places the guideline at the given
 * position plus offsetFromModuleList. It also records that position and the gradient's measured
 * height as starting values. updateLayout then moves the guideline up with scrollY and grows the
 * gradient by up to gradientHeightOffset pixels; before initialisation it does nothing.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.garrinia.features.home.ui.R

internal class HomeBackgroundOverlayUiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel distance added below the position passed to runWhenLaidOut.
     */
    private val offsetFromModuleList: Int = resources.getDimensionPixelSize(R.dimen.home_background_offset_from_module_list)

    private val guideline: Guideline
    private val gradientBackground: View
    private val gradientHeight: Int
        get() = gradientBackground.height

    private val guidelineBegin: Int
        get() = (guideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin

    // Initial guideline position, known once laid out
    private var guidelineMinPosition: Int? = null

    // Initial gradient height, known once laid out
    private var gradientMaxHeight: Int? = null

    init {
        inflate(context, R.layout.view_home_background_overlay, this)
        guideline = findViewById(R.id.guideline_middle)
        gradientBackground = findViewById(R.id.white_gradient_background)
        // BOTTOM_TOP runs the colour list from the bottom edge upward, so white_100 sits at the
        // bottom and white_00 at the top.
        gradientBackground.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                ContextCompat.getColor(context, R.color.white_100),
                ContextCompat.getColor(context, R.color.white_80),
                ContextCompat.getColor(context, R.color.white_40),
                ContextCompat.getColor(context, R.color.white_00)
            )
        )
    }

    /**
     * Changes and returns the same params object; assigning it back to layoutParams is what makes
     * the view request a new layout.
     */
    private fun withHeight(params: ViewGroup.LayoutParams, height: Int): ViewGroup.LayoutParams {
        params.height = height
        return params
    }

    /**
     * Wait for the view to be fully layout-ed then initialize with absolute position & height.
     */
    fun runWhenLaidOut(guidelinePosition: Int, onInitialized: () -> Unit) {
        // A one-shot listener removes itself on the first global layout, so the starting values
        // are captured once per call.
        viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val minPosition = guidelinePosition + offsetFromModuleList
                guidelineMinPosition = minPosition
                guideline.setGuidelineBegin(minPosition)
                gradientMaxHeight = gradientHeight
                // Pins the measured height as an explicit pixel height, which updateLayout later
                // changes.
                gradientBackground.layoutParams = withHeight(gradientBackground.layoutParams, gradientHeight)

                // Init is done, notify the caller
                onInitialized()
            }
        })
    }

    /**
     * Apply layout according to a scroll Y position
     * 1. Update the guideline position
     * 2. Update the white gradient height
     */
    fun updateLayout(scrollY: Int) {
        // Until runWhenLaidOut has finished, both starting values are null and the call returns
        // without changes.
        val minPosition = guidelineMinPosition ?: return

        val newGuidelinePosition = computeGuidelinePosition(scrollY, minPosition)
        // Setting the value only when it changes avoids requesting a layout for scroll events that
        // leave the position the same.
        if (newGuidelinePosition != guidelineBegin) {
            guideline.setGuidelineBegin(newGuidelinePosition)
        }

        val maxHeight = gradientMaxHeight ?: return
        val currentHeight = gradientHeight
        val newHeight = computeGradientOffset(scrollY, maxHeight, currentHeight)
        if (newHeight != currentHeight) {
            gradientBackground.layoutParams = withHeight(gradientBackground.layoutParams, newHeight)
        }
    }

    /**
     * Moves the guideline up with the scroll, kept between 0 and [minGuidelinePosition].
     */
    @VisibleForTesting
    fun computeGuidelinePosition(scrollY: Int, minGuidelinePosition: Int): Int {
        // With 300 as minimum, scrollY 100 gives 200 and scrollY 400 gives 0. A scrollY of -50
        // gives 350, which is capped to 300.
        val relative = minGuidelinePosition - scrollY
        return when {
            relative < 0 -> 0
            relative <= minGuidelinePosition -> relative
            else -> minGuidelinePosition
        }
    }

    private companion object {
        /**
         * Raw pixels, since it is added directly to a pixel height.
         */
        const val gradientHeightOffset = 60
    }

    /**
     * Grows the gradient height with the scroll, from [gradientMaxHeight] up to [gradientHeightOffset] more.
     */
    @VisibleForTesting
    fun computeGradientOffset(scrollY: Int, gradientMaxHeight: Int, gradientCurrentHeight: Int): Int {
        val maxBound = gradientHeightOffset

        // Scroll relative to half of the current gradient height
        val relative = scrollY.toFloat() / (gradientCurrentHeight / 2)

        // With maximum and current height 200, scrollY 50 gives relative 0.5 and height 230.
        // scrollY 300 gives 380, clamped to 260, and a negative scroll clamps to 200. The divisor
        // is half the current height in integer division, so the same scrollY grows the gradient
        // less once it is taller.
        val newHeightOffset = gradientHeightOffset * relative
        val newHeight = gradientMaxHeight + newHeightOffset
        return when {
            newHeight < gradientMaxHeight -> gradientMaxHeight
            newHeight > gradientMaxHeight + maxBound -> gradientMaxHeight + maxBound
            else -> newHeight.toInt()
        }
    }
}

/*
 * Colours a four-step progress bar. Steps 2 to 4 each have a round indicator and a separator
 * before them. Each is switched between a pink drawable with the theme primary colour and a gray
 * drawable with gray. All views, colours and drawables are looked up lazily from the view passed
 * in, so that view must already contain the step ids. Callers use only setStep, which first grays
 * the later steps and then repaints the reached ones.
 */
package com.garrinia.features.purchase

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.R

internal class CartStepIndicators(view: View) {

    private val step1Indicator by lazy { view.findViewById<View>(R.id.cart_step1_indicator) }
    private val step2Indicator by lazy { view.findViewById<View>(R.id.cart_step2_indicator) }
    private val step3Indicator by lazy { view.findViewById<View>(R.id.cart_step3_indicator) }
    private val step4Indicator by lazy { view.findViewById<View>(R.id.cart_step4_indicator) }

    private val step2Separator by lazy { view.findViewById<View>(R.id.cart_step2_separator) }
    private val step3Separator by lazy { view.findViewById<View>(R.id.cart_step3_separator) }
    private val step4Separator by lazy { view.findViewById<View>(R.id.cart_step4_separator) }

    /**
     * Colours and drawables are resolved from the first indicator's context, so reading any of
     * them also triggers that view's lookup.
     */
    @get:ColorInt private val accentColor by lazy { step1Indicator.context.getThemePrimaryColor() }
    @get:ColorInt private val grayColor by lazy { ContextCompat.getColor(step1Indicator.context, R.color.gray) }

    private val pinkDrawable by lazy { ContextCompat.getDrawable(step1Indicator.context, R.drawable.bg_round_pink) }
    private val grayDrawable by lazy { ContextCompat.getDrawable(step1Indicator.context, R.drawable.bg_round_gray) }

    /**
     * Step one is painted pink at construction and no method changes it afterwards; this also
     * forces the step-one lookup as soon as the object is built.
     */
    init {
        step1Indicator.background = pinkDrawable
    }

    /**
     * For step 3, steps 3 and 4 go gray; for step 4, only step 4 is reset before setStep repaints
     * it.
     */
    private fun deactivateSteps(step: Int) {
        if (step <= 1) setStep2Active(false)
        if (step <= 3) setStep3Active(false)
        if (step <= 4) setStep4Active(false)
    }

    /**
     * Indicator and separator are changed together here, so a step and the line leading to it
     * always show the same state.
     */
    private fun setStep2Active(active: Boolean) {
        val color = if (active) accentColor else grayColor
        step2Indicator.background = if (active) pinkDrawable else grayDrawable
        step2Separator.setBackgroundColor(color)
    }

    private fun setStep3Active(active: Boolean) {
        val color = if (active) accentColor else grayColor
        step3Indicator.background = if (active) pinkDrawable else grayDrawable
        step3Separator.setBackgroundColor(color)
    }

    private fun setStep4Active(active: Boolean) {
        val color = if (active) accentColor else grayColor
        step4Indicator.background = if (active) pinkDrawable else grayDrawable
        step4Separator.setBackgroundColor(color)
    }

    // Resets the later steps first, then highlights every step reached so far
    fun setStep(step: Int) {
        deactivateSteps(step)
        if (step >= 4) setStep4Active(true)
        if (step >= 3) setStep3Active(true)
        if (step >= 1) setStep2Active(true)
    }

}

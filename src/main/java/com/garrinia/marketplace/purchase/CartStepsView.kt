/*
 * Renders a four-step cart progress header whose indicators, separators and labels switch between
 * an active and an inactive look, and passes taps on reached steps to an optional listener. All
 * views, colours and drawables are resolved lazily, and every colour and drawable comes from
 * step1Indicator's context. setCurrentStep first deactivates the steps at or beyond the given
 * value, then activates the ones it has reached. The click handler reads the resulting backgrounds
 * to decide whether a tap counts.
 */
package com.garrinia.marketplace.purchase

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.garrinia.marketplace.R
import com.dornero.kawaui.utils.getThemePrimaryColor

internal class CartStepsView(view: View, private val clickListener: CartStepClickListener?) {

    interface CartStepClickListener {
        fun onStepClicked(stepIndex: Int)
    }

    private val step1Indicator by lazy { view.findViewById<View>(R.id.cart_step1_indicator) }
    private val step2Indicator by lazy { view.findViewById<View>(R.id.cart_step2_indicator) }
    private val step3Indicator by lazy { view.findViewById<View>(R.id.cart_step3_indicator) }
    private val step4Indicator by lazy { view.findViewById<View>(R.id.cart_step4_indicator) }

    private val step2Separator by lazy { view.findViewById<View>(R.id.cart_step2_separator) }
    private val step3Separator by lazy { view.findViewById<View>(R.id.cart_step3_separator) }
    private val step4Separator by lazy { view.findViewById<View>(R.id.cart_step4_separator) }

    private val step1Text by lazy { view.findViewById<TextView>(R.id.cart_step1_text) }
    private val step2Text by lazy { view.findViewById<TextView>(R.id.cart_step2_text) }
    private val step3Text by lazy { view.findViewById<TextView>(R.id.cart_step3_text) }
    private val step4Text by lazy { view.findViewById<TextView>(R.id.cart_step4_text) }

    private val activeColor by lazy { step1Indicator.context.getThemePrimaryColor() }
    private val inactiveColor by lazy {
        ContextCompat.getColor(step1Indicator.context, R.color.background_order_pipe_steps_crumb)
    }
    /**
     * Resolves the theme attribute to a resource id and loads the drawable once, so every active
     * indicator holds this same instance, which the click check in init compares against.
     */
    private val activeBackground: Drawable? by lazy {
        val typedValue = TypedValue()
        val theme = step1Indicator.context.theme
        theme.resolveAttribute(
            R.attr.mkpCartStepBg,
            typedValue,
            true
        )
        AppCompatResources.getDrawable(step1Indicator.context, typedValue.resourceId)
    }
    private val inactiveBackground: Drawable? by lazy {
        ContextCompat.getDrawable(step1Indicator.context, R.drawable.bg_round_gray)
    }

    /**
     * Step 1 is styled active here, and no setter ever changes it, so its taps always pass the
     * check; step4Indicator gets no click listener.
     */
    init {
        step1Indicator.background = activeBackground
        step1Text?.setTextColor(activeColor)
        // Only steps that are already reached (active background) can be clicked
        val onStepClicked: (View) -> Unit = {
            if (it.background == activeBackground) {
                val stepIndex = stepIndexFor(it.id)
                clickListener?.onStepClicked(stepIndex)
            }
        }
        step1Indicator.setOnClickListener(onStepClicked)
        step2Indicator.setOnClickListener(onStepClicked)
        step3Indicator.setOnClickListener(onStepClicked)
    }

    /**
     * Maps an indicator id to the value passed to onStepClicked: step3 gives 4, step2 gives 1, and
     * step1 or any other id gives 0.
     */
    internal fun stepIndexFor(resId: Int): Int = when (resId) {
        R.id.cart_step3_indicator -> 4
        R.id.cart_step2_indicator -> 1
        else -> 0
    }

    /**
     * Updates the step's indicator background, separator and label colour together; setStep3Active
     * and setStep4Active do the same for their own steps.
     */
    fun setStep2Active(isActive: Boolean) {
        val newColor = if (isActive) activeColor else inactiveColor
        step2Indicator.background = if (isActive) activeBackground else inactiveBackground
        step2Separator.setBackgroundColor(newColor)
        step2Text?.setTextColor(newColor)
    }

    fun setStep3Active(isActive: Boolean) {
        val newColor = if (isActive) activeColor else inactiveColor
        step3Indicator.background = if (isActive) activeBackground else inactiveBackground
        step3Separator.setBackgroundColor(newColor)
        step3Text?.setTextColor(newColor)
    }

    fun setStep4Active(isActive: Boolean) {
        val newColor = if (isActive) activeColor else inactiveColor
        step4Indicator.background = if (isActive) activeBackground else inactiveBackground
        step4Separator.setBackgroundColor(newColor)
        step4Text?.setTextColor(newColor)
    }

    /**
     * Deactivation runs first, so a lower value clears steps left active earlier. For example, 4
     * turns step 4 off, then turns steps 3 and 2 on; 2 or 3 leaves only step 2 on.
     */
    fun setCurrentStep(currentStep: Int) {
        deactivateStepsFrom(currentStep)
        if (currentStep >= 5) {
            setStep4Active(true)
        }
        if (currentStep >= 4) {
            setStep3Active(true)
        }
        if (currentStep >= 1) {
            setStep2Active(true)
        }
    }

    /**
     * Values below 1 clear steps 2 to 4, while 5 or more clears none.
     */
    private fun deactivateStepsFrom(currentStep: Int) {
        if (currentStep <= 0) {
            setStep2Active(false)
        }
        if (currentStep <= 3) {
            setStep3Active(false)
        }
        if (currentStep <= 4) {
            setStep4Active(false)
        }
    }
}

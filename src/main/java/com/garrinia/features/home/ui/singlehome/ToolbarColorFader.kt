/*
 * Fades the toolbar between a transparent and a white background, driving the background colour,
 * shadow alpha, title alpha and status bar style from one 150 ms animator running from 0 to 255.
 * isFadingOut records which direction was requested last.
 */
package com.garrinia.features.home.ui.singlehome

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.garrinia.core.utils.StatusBarStyler
import com.garrinia.features.home.ui.R

class ToolbarColorFader(
    private val activity: Activity,
    private val toolbar: Toolbar,
    private val toolbarShadow: View,
    private val toolbarTitle: View
) :
    ToolbarColorAnimator {

    private val transparentColor = ContextCompat.getColor(activity, R.color.transparent_white)
    private val whiteColor = ContextCompat.getColor(activity, R.color.white)
    private val statusBarColorHelper = StatusBarStyler()

    /**
     * Each update value becomes a 0..1 ratio: 128 gives about 0.5, which is halfway between the
     * two colours and half opacity.
     */
    private val animator = ObjectAnimator.ofInt(0, 255).apply {
        duration = 150
        addUpdateListener { applyAnimatedColor(it.animatedValue as Int) }
    }
    private val argbEvaluator = ArgbEvaluator()
    private var isFadingOut = false

    override fun animateToScrolled() {
        // If a fade-out is still running, reversing turns it back from its current value instead
        // of restarting from 0.
        if (isFadingOut && animator.isRunning) animator.reverse() else animator.start()
        isFadingOut = false
    }

    override fun animateToNotScrolled() {
        animator.reverse()
        isFadingOut = true
    }

    private fun applyAnimatedColor(value: Int) {
        val colorizationRatio = value / 255f
        val backgroundColor = argbEvaluator.evaluate(colorizationRatio, transparentColor, whiteColor) as Int

        toolbar.setBackgroundColor(backgroundColor)
        applyProgressToAlpha(toolbarShadow, colorizationRatio)
        applyProgressToAlpha(toolbarTitle, colorizationRatio)
        statusBarColorHelper.applyStatusBarStyleIfSupported(activity, backgroundColor)
    }

    private fun applyProgressToAlpha(view: View, progress: Float) {
        view.alpha = progress
    }
}

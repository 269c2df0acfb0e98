/*
 * Wraps a progress bar that moves from an old value to a new one, either animated after a delay or
 * set at once. The single animator field is shared by bindState, the animation's end listener and
 * detach. A new bind cancels a running animation, and the end callback clears the field and
 * notifies the state. Detaching ends any running animation at its final value.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.garrinia.features.home.ui.databinding.ProgressViewBinding

class ProgressBarUiView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ProgressViewBinding.inflate(LayoutInflater.from(this.context), this)

    private var animator: ValueAnimator? = null

    fun bindState(state: ProgressBarState) {
        val bar = binding.progressIndicator
        bar.applyState(state)
    }

    private fun ProgressBar.applyState(state: ProgressBarState) {
        // When the old and new values are equal, nothing changes: the bar keeps whatever it shows
        // and no listener runs.
        if (state.oldProgress == state.newProgress) {
            return
        }

        // A bar showing a value other than the target may still be animating. Cancelling it
        // triggers onAnimationEnd, which clears the field and calls the old state's listener
        // before the new animator is assigned.
        if (progress valuesDiffer state.newProgress) {
            animator?.cancel()
        }

        if (state.animate) {
            progress = state.oldProgress
            animator = createAnimator(state, this).also { it.start() }
        } else {
            progress = state.newProgress
        }
    }

    private fun createAnimator(
        state: ProgressBarState,
        progressBar: ProgressBar
    ): ValueAnimator {
        // For example, with old 20 and new 60, the bar waits 500 ms and then counts from 20 to 60
        // over 700 ms.
        return ValueAnimator.ofInt(state.oldProgress, state.newProgress).apply {
            duration = 700
            startDelay = 500
            addUpdateListener { updateProgress(progressBar, it) }
            addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animator = null
                        state.animationEndListener()
                    }
                }
            )
        }
    }

    private fun updateProgress(
        progressBar: ProgressBar,
        animator: ValueAnimator
    ) {
        progressBar.progress = animator.animatedValue as Int
    }

    private infix fun Int.valuesDiffer(other: Int): Boolean {
        return this != other
    }

    override fun onDetachedFromWindow() {
        animator?.end()
        super.onDetachedFromWindow()
    }

    class ProgressBarState(
        val oldProgress: Int,
        val newProgress: Int,
        val animate: Boolean,
        val animationEndListener: () -> Unit
    )
}

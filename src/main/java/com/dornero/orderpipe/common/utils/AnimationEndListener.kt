package com.dornero.orderpipe.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs the given action when the animator ends.
 */
class AnimationEndListener(private val onAnimationEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onAnimationEnd()
    }
}

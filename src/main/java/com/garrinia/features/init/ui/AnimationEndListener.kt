/*
 * Adapts a Kotlin lambda into an animation listener that runs it once the animation ends.
 */
package com.garrinia.features.init.ui

import android.view.animation.Animation

import com.garrinia.ui.anim.AnimationEndAdapter

class AnimationEndListener(private val onAnimationEnd: () -> Unit) :
    AnimationEndAdapter() {
    override fun onAnimationEnd(animation: Animation) {
        onAnimationEnd()
    }
}

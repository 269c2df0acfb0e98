/*
 * Moves the splash logo with two kinds of animation and reports completion through a callback.
 * animateLogoOut plays a view Animation set that slides the logo to the status bar offset while
 * shrinking its width, and keeps the end state. postSlideLogoToToolbar waits for a layout pass,
 * then uses a property animator to move the logo just below the status bar and toolbar.
 */
package com.garrinia.features.init.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import com.garrinia.core.utils.ResourceUtils
import com.garrinia.features.init.R
import com.garrinia.ui.anim.ResizeWidthAnimation

class LogoAnimator {

    /*
     * Animates the logo out, translating it up to the status bar padding while resizing its width
     */
    fun animateLogoOut(logoImage: ImageView, onAnimationEnd: () -> Unit) {
        val transYFrom = 0f
        // Negating the current y cancels the logo's position in its parent, so the logo ends at
        // the status bar padding; for example, y 600 and padding 24 gives -576.
        val transYTo: Float =
            -logoImage.y + logoImage.resources.getDimensionPixelOffset(R.dimen.statusbar_padding_top)

        val transY = TranslateAnimation(0f, 0f, transYFrom, transYTo)
        val resize = ResizeWidthAnimation(logoImage, ResourceUtils.dpToPx(logoImage.context, 120))
        // The end callback is attached only to the translation, which shares the set's 500 ms
        // duration with the resize.
        transY.setAnimationListener(AnimationEndListener(onAnimationEnd))

        val resizeAnimationSet = AnimationSet(logoImage.context, null)
        resizeAnimationSet.duration = 500
        resizeAnimationSet.fillAfter = true
        resizeAnimationSet.interpolator = AccelerateDecelerateInterpolator()
        resizeAnimationSet.addAnimation(transY)
        resizeAnimationSet.addAnimation(resize)

        logoImage.startAnimation(resizeAnimationSet)
    }

    /**
     * Slides the logo below the toolbar once the view has been laid out
     */
    fun postSlideLogoToToolbar(logoImage: ImageView, onAnimationEnd: () -> Unit) {
        // Posting defers the measurement until after layout, so y reflects the laid-out position.
        logoImage.post(Runnable {
            slideLogoToToolbar(logoImage, onAnimationEnd)
        })
    }

    /**
     * Translates the logo by the toolbar and status bar heights from the top of its parent
     */
    private fun slideLogoToToolbar(logoImage: ImageView, onAnimationEnd: () -> Unit) {
        val imageViewY = logoImage.y
        val toolbarHeight: Int = logoImage.resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        val statusbarHeight: Int =
            logoImage.resources.getDimensionPixelOffset(R.dimen.statusbar_padding_top)
        // For example, y 800, toolbar 56 and status bar 24 gives -720, which leaves the logo 80
        // pixels from the top of its parent.
        val translationY = -imageViewY + toolbarHeight + statusbarHeight

        logoImage.animate().translationYBy(translationY)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd()
                }
            })
            .setDuration(500)
            .start()
    }
}

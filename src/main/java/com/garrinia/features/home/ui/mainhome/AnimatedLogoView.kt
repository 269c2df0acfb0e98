/*
 * Swaps between two stacked logo views, one black and one white, by changing their alpha. The show
 * methods cross-fade over 150 ms, the reset methods set both alphas at once, and the view starts
 * with the black logo showing.
 */
package com.garrinia.features.home.ui.mainhome

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.garrinia.features.home.ui.R

class AnimatedLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val logoBlack: View
    private val logoWhite: View

    fun showBlackLogo() {
        crossFade(logoWhite, logoBlack)
    }

    fun showWhiteLogo() {
        crossFade(logoBlack, logoWhite)
    }

    private fun crossFade(outgoing: View, incoming: View) {
        // Stops any running fade on the incoming view so the new fade continues from its current
        // alpha, whatever an earlier or interrupted animation left behind.
        incoming.animate().cancel()
        // The incoming logo fades to fully opaque while the outgoing one fades to transparent over
        // the same duration, so the two fades run together.
        incoming.animate()
            .setDuration(LOGO_FADE_DURATION)
            .alpha(1f)

        outgoing.animate()
            .setDuration(LOGO_FADE_DURATION)
            .alpha(0f)
    }

    fun resetToBlackLogo() {
        logoWhite.alpha = 0f
        logoBlack.alpha = 1f
    }

    fun resetToWhiteLogo() {
        logoWhite.alpha = 1f
        logoBlack.alpha = 0f
    }

    companion object {
        private const val LOGO_FADE_DURATION = 150L
    }

    /**
     * Both views can only be found after the layout is inflated into this frame. The black logo is
     * then forced visible, whatever alphas the layout declares.
     */
    init {
        View.inflate(context, R.layout.animated_logo_view_layout, this)
        logoBlack = findViewById(R.id.logo_black)
        logoWhite = findViewById(R.id.logo_white)
        resetToBlackLogo()
    }
}

/*
 * Renders a paginated home module footer with up to two banners, a progress bar with text, an
 * expand button and a gradient over the banners, all set from one FooterState in bindState. A
 * click on the expand button swaps its text for a white spinner, calls the state's listener 700 ms
 * later, then restores the text. resetButton undoes the spinner both after the listener runs and
 * on detach. The gradient is built in a one-shot pre-draw pass, so the shader gets the view's
 * laid-out size, and its alpha stops depend on screen size.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.postDelayed
import androidx.core.view.OneShotPreDrawListener
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import com.dornero.kawaui.atom.button.KawaUiButton
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.core.utils.kotlinx.lang.DimensionUtils
import com.garrinia.features.home.ui.R
import com.garrinia.features.home.ui.databinding.PaginatedModuleFooterBinding

class DefaultPaginatedModuleFooterUiView : ConstraintLayout {

    /**
     * Read once at construction and used only to pick gradient stops; bindState checks the screen
     * size again for the banner margin.
     */
    private val isTablet = ResourceUtils.isLargeScreen(context)

    private val binding = PaginatedModuleFooterBinding.inflate(LayoutInflater.from(context), this)

    private val iconSize = DimensionUtils.dpToPx(24)
    private val strokeWidth = DimensionUtils.dpToPx(1)

    /**
     * The radius is half the icon less one stroke, so ring plus stroke fill the icon box: at
     * density 3, a 72 px icon and a 3 px stroke give radius 33 and bounds 66 + 6 = 72.
     */
    private val spinner = createSpinner(strokeWidth, iconSize / 2 - strokeWidth)
        .also {
            // Sends the drawable's invalidations to the expand button so spinner frames are
            // redrawn there; scheduling is left empty.
            it.callback = createDrawableCallback(binding.expandButton)
        }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Text from the latest bindButton, kept so onDetachedFromWindow can put the label back if a
     * click left the spinner showing.
     */
    private var lastButtonText: String = ""
    private var animator: ValueAnimator? = null

    init {
        clipToPadding = false
    }

    private fun createSpinner(strokeWidth: Int, radius: Int) = CircularProgressDrawable(context)
        .apply {
            setStrokeWidth(strokeWidth.toFloat())
            centerRadius = radius.toFloat()
            setColorSchemeColors(Color.WHITE)
            val dimensions = (radius * 2) + (strokeWidth * 2)
            setBounds(0, 0, dimensions, dimensions)
        }

    private fun createDrawableCallback(button: KawaUiButton) = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            button.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {}

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
    }

    internal fun bindState(state: FooterState) = with(binding) {
        // Only the first two banners are used; with fewer than two, both slots are hidden, so a
        // single banner is not shown.
        if (state.banners.size >= 2) {
            firstBanner.show()
            secondBanner.show()
            firstBanner.bind(state.banners[0])
            secondBanner.bind(state.banners[1])
        } else {
            firstBanner.hide()
            secondBanner.hide()
        }

        if (ResourceUtils.isLargeScreen(context)) {
            // Copies the current params and sets the margin to a fixed value of twice
            // module_item_default_padding, so rebinding does not grow it.
            secondBanner.layoutParams = secondBanner.createBannerLayoutParams()
        }

        bindButton(binding.expandButton, state.buttonText, state.listener)

        setBackgroundColor(state.backgroundColor)
        progressText.setText(state.footerText)
        bannerGradientForeground.applyGradient(state.backgroundColor, getGradientStops(isTablet), getGradientPositions())
        progressBar.bindState(state.progressState)
    }

    internal fun bindButton(button: KawaUiButton, text: String, listener: (view: View) -> Unit) {
        lastButtonText = text
        (button as KawaUiButton).text = text
        // Posted so it runs after layout; pinning the minimum width to the measured width keeps
        // the button from shrinking when a click clears its text.
        button.post { button.minWidth = button.width }
        button.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        button.iconSize = iconSize
        button.iconPadding = DimensionUtils.dpToPx(0)
        button.setPadding(button.paddingStart, 0, button.paddingEnd, 0)
        // Each bind replaces the click listener, so only the latest listener and text take effect.
        button.setOnClickListener {
            button.icon = spinner
            (button.icon as? Animatable)?.start()
            button.text = null
            // The listener runs 700 ms after the click so the spinner is visible first; if the
            // view has no handler (detached) nothing is posted and the button keeps the spinner
            // until the next reset. The footer is the token, so a detach cancels only this post,
            // and a second tap before it runs replaces it rather than running the listener twice.
            it.handler?.removeCallbacksAndMessages(this)
            it.handler?.postDelayed(700, this) {
                // it is the clicked button, so the listener receives the expand button; the reset
                // uses the text captured at bind time.
                listener(it)
                resetButton(button, text)
            }
        }
    }

    /**
     * Stops the spinner before removing it as the icon; when the icon is not Animatable the stop
     * is skipped.
     */
    private fun resetButton(button: KawaUiButton, text: String) {
        (button.icon as? Animatable)?.stop()
        button.icon = null
        (button as KawaUiButton).text = text
    }

    internal fun View.applyGradient(color: Int, stops: FloatArray, positions: FloatArray) {
        // Each stop is an opacity fraction scaled to 0..255 and truncated: the phone stops 0.7,
        // 0.82, 0.96, 1 give alphas 178, 209, 244, 255.
        val transparentRatios = stops.map { ratio -> (ratio * 0xFF).toInt() }
        val colors = transparentRatios.map { transparency -> ColorUtils.setAlphaComponent(color, transparency) }.toIntArray()
        // Deferred to the next pre-draw, when the view has its laid-out size; the listener removes
        // itself after one run, and each bind adds a new one.
        OneShotPreDrawListener.add(
            this,
            GradientBackgroundRunnable(
                this,
                colors,
                positions
            )
        )
    }

    /**
     * On tablets the top of the gradient is more opaque, with alphas 204, 229, 244, 255.
     */
    private fun getGradientStops(isTablet: Boolean): FloatArray =
        if (isTablet) {
            floatArrayOf(0.8f, 0.9f, 0.96f, 1f)
        } else {
            floatArrayOf(0.7f, 0.82f, 0.96f, 1f)
        }

    /**
     * Paired by index with the stops along the view's height, from 0 at the top to 1 at the
     * bottom, where the colour is fully opaque.
     */
    private fun getGradientPositions() = floatArrayOf(
        0f,
        0.17f,
        0.54f,
        1f
    )

    private fun BannerUiView.createBannerLayoutParams() =
        (layoutParams as LayoutParams)
            .let { LayoutParams(it) }
            .apply {
                leftMargin = resources.getDimensionPixelOffset(R.dimen.module_item_default_padding) * 2
            }

    /**
     * Ending the animator, restoring the button text and clearing this footer's pending click
     * stops a delayed click from firing into a detached view; the window's handler is shared, so
     * other views' callbacks stay.
     */
    override fun onDetachedFromWindow() {
        animator?.end()
        resetButton(binding.expandButton, lastButtonText)
        handler?.removeCallbacksAndMessages(this)
        super.onDetachedFromWindow()
    }

    /**
     * Fills its bounds with a gradient whose size is fixed at construction, so a new drawable is
     * needed whenever the view's size changes.
     */
    private class GradientBackgroundDrawable(
        private val width: Float,
        private val height: Float,
        private val colors: IntArray,
        private val positions: FloatArray
    ) : Drawable() {
        private val paint = android.graphics.Paint()
            .apply {
                shader = createShader(
                    width,
                    height,
                    colors,
                    positions
                )
            }

        private fun createShader(
            width: Float,
            height: Float,
            colors: IntArray,
            positions: FloatArray
        ): LinearGradient {
            // Runs from top centre to bottom centre, so the colour varies only with y, and the
            // positions map 0..1 onto 0..height.
            return LinearGradient(
                width / 2,
                0f,
                width / 2,
                height,
                colors,
                positions,
                Shader.TileMode.REPEAT
            )
        }

        override fun draw(canvas: Canvas) {
            canvas.drawRect(this.bounds, paint)
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun getOpacity(): Int {
            return PixelFormat.OPAQUE
        }
    }

    /**
     * Reads the view's size when it runs, not when it is created, which is why it is scheduled
     * from a pre-draw listener.
     */
    private class GradientBackgroundRunnable(
        private val view: View,
        private val colors: IntArray,
        private val positions: FloatArray
    ) : Runnable {
        override fun run() {
            view.background = GradientBackgroundDrawable(
                view.width.toFloat(),
                view.height.toFloat(),
                colors,
                positions
            )
        }
    }

    /**
     * Holds everything bindState needs for one footer; the listener is called with the expand
     * button once the click delay ends.
     */
    class FooterState(
        val banners: List<BannerUiView.BannerState>,
        val buttonText: String,
        val listener: (view: View) -> Unit,
        @ColorInt val backgroundColor: Int,
        val progressState: ProgressBarUiView.ProgressBarState,
        val footerText: CharSequence?
    )
}

/*
 * Shows an empty-state card inside a frame. The constructor inflates its own binding and reads the
 * styled attributes: the background, a required included layout, the slide offset and the
 * duration. It inflates the included layout into the card, then slides the card into place. All of
 * this runs once per view, from the constructor.
 */
package com.dornero.kawaui.atom.bottomsheet.empty_state

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.dornero.kawaui.R
import com.dornero.kawaui.databinding.ViewEmptyStateBottomSheetBinding

class KawaUiEmptyStateLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewEmptyStateBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initAttributes(attrs, defStyleAttr)
    }

    fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val attributeSet =
                context.obtainStyledAttributes(attrs, R.styleable.KawaUiEmptyStateLayout, defStyleAttr, 0)
        binding.background.setImageDrawable(readBackground(attributeSet))

        val includedLayout = readIncludedLayout(attributeSet)

        // The includedLayout attribute defaults to 0 when absent, so a layout without it fails
        // when the view is built.
        if (includedLayout == 0) throw IllegalStateException("KawaUiEmptyStateLayout needs an included layout")

        LayoutInflater.from(context).inflate(includedLayout, binding.emptyStateCardView)

        val yFromDelta = readFromYDelta(attributeSet)
        val duration = readDuration(attributeSet)

        // Both animation values are read before this recycle, and every read helper needs an
        // unrecycled TypedArray.
        attributeSet.recycle()

        slideIn(yFromDelta, duration)
    }

    fun readFromYDelta(attributeSet: TypedArray): Float {
        return attributeSet.getFloat(
                R.styleable.KawaUiEmptyStateLayout_fromYDeltaAnimation,
                180f
        )
    }

    fun readDuration(attributeSet: TypedArray): Long {
        return attributeSet.getInt(
                R.styleable.KawaUiEmptyStateLayout_durationAnimation,
                500
        ).toLong()
    }

    fun readIncludedLayout(attributeSet: TypedArray) = attributeSet.getResourceId(R.styleable.KawaUiEmptyStateLayout_includedLayout, 0)

    fun readBackground(attributeSet: TypedArray): Drawable? {
        return attributeSet.getDrawable(R.styleable.KawaUiEmptyStateLayout_android_background)
    }

    fun slideIn(yFromDelta: Float, duration: Long) {
        binding.emptyStateCardView.visibility = VISIBLE

        // With the defaults, the card starts 180 pixels below its place and moves up to 0 over 500
        // ms. fillAfter keeps it at the end position.
        val animate = TranslateAnimation(0f, 0f, yFromDelta, 0f)
        animate.duration = duration
        animate.fillAfter = true
        binding.emptyStateCardView.startAnimation(animate)
    }
}

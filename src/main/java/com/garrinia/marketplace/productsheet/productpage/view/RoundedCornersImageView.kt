/*
 * Clips the image to a rounded rectangle covering the whole view, then outlines it with a light
 * gray stroke. Bounds and path are rebuilt from the current size on every draw, reusing the same
 * objects.
 */
package com.garrinia.marketplace.productsheet.productpage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.garrinia.marketplace.R

internal class RoundedCornersImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.margin_small_plus).toFloat()
    private val contentBounds = RectF()
    private val clipPath = Path()
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.light_gray)
        strokeWidth = cornerRadius / 4f
        style = Paint.Style.STROKE
    }

    private fun updateBounds(bounds: RectF) {
        bounds.run {
            left = 0f
            top = 0f
            right = width.toFloat()
            bottom = height.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        updateBounds(contentBounds)

        clipPath.reset()
        clipPath.addRoundRect(contentBounds, cornerRadius, cornerRadius, Path.Direction.CW)

        // The clip stays in force while the stroke is drawn, so only the inner half of the stroke
        // straddling the edge shows: a 16 px radius gives a 4 px stroke, of which about 2 px is
        // visible.
        canvas.clipPath(clipPath)

        super.onDraw(canvas)

        canvas.drawRoundRect(contentBounds, cornerRadius, cornerRadius, strokePaint)
    }
}

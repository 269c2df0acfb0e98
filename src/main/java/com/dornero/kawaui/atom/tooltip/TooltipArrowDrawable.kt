/*
 * Draws a tooltip arrow as a filled triangle whose tip points toward its placement. The path is
 * rebuilt from the bounds both when the bounds change and on every draw. It is then filled with a
 * paint that the alpha, color and color filter calls all write to, and getOpacity reads that same
 * paint.
 */
package com.dornero.kawaui.atom.tooltip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable

import androidx.annotation.ColorInt
import androidx.annotation.NonNull

class TooltipArrowDrawable(
    @ColorInt backgroundColor: Int,
    private val direction: TooltipPlacement
) : ColorDrawable() {

    /**
     * Fill color comes from the constructor argument, not from the backgroundColor property.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
    }

    private lateinit var path: Path

    /**
     * Painted over the whole canvas before the triangle is drawn; starts transparent.
     */
    var backgroundColor: Int = Color.TRANSPARENT

    /**
     * Builds the triangle from the bounds' width and height only, with its corner at (0,0). For
     * example, TOP with 20x10 bounds gives (0,10), (10,0), (20,10), so the tip is at the top
     * center.
     */
    @Synchronized
    fun updatePath(bounds: Rect) {
        path = Path()
        path.apply {
            when (direction) {
                TooltipPlacement.TOP -> {
                    moveTo(0f, bounds.height().toFloat())
                    lineTo(bounds.width() / 2f, 0f)
                    lineTo(bounds.width().toFloat(), bounds.height().toFloat())
                    lineTo(0f, bounds.height().toFloat())
                }
                TooltipPlacement.BOTTOM -> {
                    moveTo(0f, 0f)
                    lineTo(bounds.width() / 2f, bounds.height().toFloat())
                    lineTo(bounds.width().toFloat(), 0f)
                    lineTo(0f, 0f)
                }
                TooltipPlacement.LEFT -> {
                    moveTo(bounds.width().toFloat(), bounds.height().toFloat())
                    lineTo(0f, bounds.height() / 2f)
                    lineTo(bounds.width().toFloat(), 0f)
                    lineTo(bounds.width().toFloat(), bounds.height().toFloat())
                }
                TooltipPlacement.RIGHT -> {
                    moveTo(0f, 0f)
                    lineTo(bounds.width().toFloat(), bounds.height() / 2f)
                    lineTo(0f, bounds.height().toFloat())
                    lineTo(0f, 0f)
                }
                else -> close()
            }
            close()
        }
    }

    override fun draw(@NonNull canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        // Rebuilding here ensures the lateinit path exists before it is drawn, even if
        // onBoundsChange has not run.
        updatePath(bounds)
        canvas.drawPath(path, paint)
    }

    override fun getOpacity(): Int {
        if (paint.colorFilter != null) {
            return PixelFormat.TRANSLUCENT
        }
        // Shifts out the alpha byte: 0x80FF0000 gives 128, which is reported as translucent.
        return when (paint.color ushr 24) {
            255 -> PixelFormat.OPAQUE
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    @Suppress("MagicNumber")
    override fun onBoundsChange(@NonNull bounds: Rect) {
        super.onBoundsChange(bounds)
        updatePath(bounds)
    }

    /**
     * Alpha is written into the paint, so it also changes the value getOpacity checks.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}

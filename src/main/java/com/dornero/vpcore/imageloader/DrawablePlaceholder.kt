/*
 * Wraps another drawable and draws it at its intrinsic size, centred in this drawable's bounds. It
 * shrinks the drawable uniformly only when it does not fit and never enlarges it. init pins the
 * inner bounds to the intrinsic size, and draw rebuilds a matrix from those and the outer bounds
 * on every call. Alpha, color filter and opacity pass straight through to the inner drawable.
 */
package com.dornero.vpcore.imageloader

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import kotlin.math.min

class DrawablePlaceholder(private val drawable: Drawable) : Drawable() {
    private val matrix = Matrix()

    init {
        // Fixing the inner bounds here lets draw treat the inner width and height as the intrinsic
        // size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()

        matrix.reset()
        // Move the drawable's center to the origin
        matrix.postTranslate(
            -drawable.bounds.width() / 2f,
            -drawable.bounds.height() / 2f
        )

        // For example, an inner drawable of 100x50 in bounds of 80x80 gives scale min(0.8, 1.6) =
        // 0.8, so it draws at 80x40, centred.
        if (bounds.width() < drawable.bounds.width() || bounds.height() < drawable.bounds.height()) {
            val scale = min(
                bounds.width().toFloat() / drawable.bounds.width(),
                bounds.height().toFloat() / drawable.bounds.height()
            )
            matrix.postScale(scale, scale)
        }
        // Move the drawable's center to the center of these bounds
        matrix.postTranslate(
            bounds.width() / 2f,
            bounds.height() / 2f
        )
        // The save and restore around this keep the matrix from affecting later drawing on the
        // same canvas.
        canvas.concat(matrix)
        drawable.draw(canvas)

        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return drawable.opacity
    }

    override fun mutate(): Drawable {
        // When the inner drawable has a constant state, the new wrapper gets an independent copy.
        // Otherwise it wraps the mutated original.
        return DrawablePlaceholder(drawable.constantState?.newDrawable()?.mutate() ?: drawable.mutate())
    }
}

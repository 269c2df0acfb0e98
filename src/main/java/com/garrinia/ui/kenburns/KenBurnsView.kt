package com.garrinia.ui.kenburns

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that slowly pans and zooms across its picture (the Ken Burns effect), along the
 * moves of its transition generator. Without a generator it draws the picture as it is.
 */
class KenBurnsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val drawMatrix = Matrix()
    private var generator: DefaultKenBurnsTransitionGenerator? = null
    private var transition: KenBurnsTransition? = null
    private var transitionStart = 0L

    fun setTransitionGenerator(generator: DefaultKenBurnsTransitionGenerator) {
        this.generator = generator
        transition = null
        scaleType = ScaleType.MATRIX
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val generator = generator
        val drawable = drawable
        if (generator != null && drawable != null && width > 0 && height > 0 &&
            drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0
        ) {
            val now = SystemClock.uptimeMillis()
            var current = transition
            if (current == null || now - transitionStart >= current.duration) {
                current = generator.generateNextTransition(
                    RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
                    RectF(0f, 0f, width.toFloat(), height.toFloat())
                )
                transition = current
                transitionStart = now
            }
            val crop = current.cropAt((now - transitionStart).toFloat() / current.duration)
            drawMatrix.setRectToRect(crop, RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.FILL)
            imageMatrix = drawMatrix
            postInvalidateOnAnimation()
        }
        super.onDraw(canvas)
    }
}

package com.garrinia.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A round image button: a disc of the button colour with a shadow ring of the shadow colour under
 * its icon.
 */
class CircularButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    init {
        isClickable = true
        scaleType = ScaleType.CENTER_INSIDE
    }

    fun setButtonColor(color: Int) {
        buttonPaint.color = color
        invalidate()
    }

    fun setShadowColor(color: Int) {
        shadowPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = Math.min(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, shadowPaint)
        canvas.drawCircle(width / 2f, height / 2f, radius * 0.9f, buttonPaint)
        super.onDraw(canvas)
    }
}

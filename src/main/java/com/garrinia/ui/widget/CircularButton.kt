package com.garrinia.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageButton

/**
 * A round image button: a disc of the button colour ringed by the shadow colour, the image in the
 * middle.
 */
class CircularButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val disc = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    private val ringWidth = (2 * resources.displayMetrics.density).toInt()

    init {
        background = disc
    }

    fun setButtonColor(@ColorInt color: Int) {
        disc.setColor(color)
    }

    fun setShadowColor(@ColorInt color: Int) {
        disc.setStroke(ringWidth, color)
    }
}

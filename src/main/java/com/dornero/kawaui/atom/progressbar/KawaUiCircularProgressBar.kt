package com.dornero.kawaui.atom.progressbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dornero.kawaui.R

class KawaUiCircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.kawauiCircularProgressBar
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var progressIndicator: ImageView
    private lateinit var logo: ImageView

    init {
        // Inflates before the lookups in applyAttributes, which need the inflated child views.
        inflate(context, R.layout.circular_progressbar_layout, this)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.KawaUiCircularProgressBar, defStyleAttr, 0)
        applyAttributes(typedArray)
        // Recycled only after all attributes have been read in applyAttributes.
        typedArray.recycle()
    }

    /**
     * Reads the styled attributes and applies them to the logo and the progress indicator.
     */
    private fun applyAttributes(typedArray: TypedArray) {
        progressIndicator = findViewById(R.id.progress_indicator)
        (progressIndicator.drawable as Animatable).start()

        logo = findViewById(R.id.logo)
        // With no logoMark set, the id is 0 and the logo is left without an image.
        logo.setImageResource(typedArray.getResourceId(R.styleable.KawaUiCircularProgressBar_logoMark, 0))

        val defaultTint = ContextCompat.getColor(context, R.color.dornero_primary)
        val tintColor = typedArray.getColor(R.styleable.KawaUiCircularProgressBar_android_tint, defaultTint)
        // Type 1 and any value other than 2 or 3 use the configured tint, or dornero_primary when
        // no tint is set.
        val tintType = typedArray.getInt(R.styleable.KawaUiCircularProgressBar_type, 1)
        // Types 2 and 3 use a fixed black or light gray tint instead of the configured one.
        when (tintType) {
            2 -> {
                applyTint(Color.BLACK)
            }
            3 -> {
                applyTint(Color.LTGRAY)
            }
            else -> applyTint(tintColor)
        }
    }

    private fun applyTint(color: Int) {
        // The same color tints the logo and the spinner so they always match.
        logo.setColorFilter(color)
        DrawableCompat.setTint(progressIndicator.drawable, color)
    }
}

package com.garrinia.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The app's image view: the screens bind it from their layouts or build it in code and load
 * pictures into it as into any ImageView.
 */
class VPImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Height as a share of the width (0.5: half as high as wide); -1 leaves the height to the layout. */
    var hRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (hRatio > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth * hRatio).toInt())
        }
    }
}

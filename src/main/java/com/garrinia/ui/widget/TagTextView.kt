/*
 * Styles a text view as a small tag with two color schemes: a green discount scheme and a neutral
 * gray one. Each color is resolved from resources lazily through its own small provider class, so
 * a scheme's colors are read only when that scheme is first applied. The init block sets padding,
 * text size and centered gravity, then applies the gray scheme. setStyle can switch the scheme at
 * any later time.
 */
package com.garrinia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.ui.common.R

open class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access and cached for the life of the view.
     */
    private val colorBlackGray: Int by lazy(BlackGrayColorProvider(context))

    /**
     * Implementing () -> Int lets an instance serve as the lazy initializer, and the instance
     * keeps the context it needs to resolve the color.
     */
    private class BlackGrayColorProvider(private val context: Context) : () -> Int {
        override fun invoke(): Int {
            return getColor(context, R.color.black_gray)
        }
    }

    private val colorWhiteGray: Int by lazy(WhiteGrayColorProvider(context))

    private class WhiteGrayColorProvider(private val context: Context) : () -> Int {
        override fun invoke(): Int {
            return getColor(context, R.color.white_gray)
        }
    }

    private val colorGreen: Int by lazy(DiscountTagTextColorProvider(context))

    private class DiscountTagTextColorProvider(private val context: Context) : () -> Int {
        override fun invoke(): Int {
            return getColor(context, R.color.discount_tag_text)
        }
    }

    private val colorLightGreen: Int by lazy(DiscountTagBgColorProvider(context))

    private class DiscountTagBgColorProvider(private val context: Context) : () -> Int {
        override fun invoke(): Int {
            return getColor(context, R.color.discount_tag_bg)
        }
    }

    /**
     * The same padding is applied on all four sides.
     */
    init {
        val padding = resources.getDimensionPixelSize(R.dimen.margin_small_plus)

        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(padding, padding, padding, padding)
        // getDimension already returns pixels, so the size is set in PX; setting it in SP would
        // scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_small))
        // The lazy color properties are declared above this block, so their delegates already
        // exist when setStyle reads them here.
        setStyle(0)
    }

    // 1 selects the discount tag colors, any other value the neutral gray ones
    fun setStyle(tagStyle: Int) {
        // Only exactly 1 selects the discount scheme; for example 0, 2 or -1 all give the gray
        // scheme.
        if (tagStyle == 1) {
            setBackgroundColor(colorLightGreen)
            setTextColor(colorGreen)
        } else {
            setBackgroundColor(colorWhiteGray)
            setTextColor(colorBlackGray)
        }
    }
}

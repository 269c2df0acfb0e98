package com.dornero.kawaui.atom.badge

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.utils.resolveThemeDrawable
import com.dornero.kawaui.utils.scaleForDensity

/**
 * [KawaUiBadge] atom
 * Fully customizable badge component handling background, text color, padding and gravity.
 *
 */
class KawaUiBadge(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        initFromAttributes(attrs)
    }

    /**
     * Defines the main view's background color that holds the text.
     *
     * @param type Type of badge (states like available, booked...) that dictates the
     * background color.
     */
    private fun setBackgroundWithType(type: BadgeType) {
        when (type) {
            BadgeType.DISCOUNT -> {
                // Discount backgrounds come from a theme attribute, so they are resolved against
                // the current theme instead of being set as a plain resource.
                background = context.resolveThemeDrawable(type.backgroundRes)
            }
            else -> {
                // Other types treat backgroundRes as a direct drawable resource id.
                setBackgroundResource(type.backgroundRes)
            }
        }
    }

    /**
     * Sets the padding dynamically according to the type of the text inside the badge
     *
     * @param type Type of badge (states like available, booked...)
     */
    private fun setPaddingWithType(type: BadgeType) {
        val horizontalPadding = resources.scaleForDensity(8)
        val verticalPadding = resources.scaleForDensity(3)

        // Exhaustive over BadgeType, so a new type must pick a padding group here.
        when (type) {
            BadgeType.DISCOUNT,
            BadgeType.OUT_OF_STOCK_DISCOUNT -> {
                // Discount badges are tighter: 4 on each side horizontally, 0 on top, 2 on the
                // bottom, all scaled for density.
                setPadding(
                        resources.scaleForDensity(4), resources.scaleForDensity(0),
                        resources.scaleForDensity(4), resources.scaleForDensity(2)
                )
            }
            BadgeType.AVAILABLE,
            BadgeType.RESERVED,
            BadgeType.UNAVAILABLE,
            BadgeType.OUT_OF_STOCK,
            BadgeType.AVAILABLE_SOON -> {
                // The top padding of 1 is smaller than the bottom padding of 3, so the text sits
                // slightly off centre inside the badge.
                setPadding(
                        horizontalPadding,resources.scaleForDensity(1),
                        horizontalPadding, verticalPadding
                )
            }
        }


    }

    /**
     * Defines text's color according to the type of the badge.
     *
     * @param type Type of badge
     */
    private fun setTextColor(type: BadgeType) {
        TextViewCompat.setTextAppearance(this, type.textColor)
    }

    fun initFromAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KawaUiBadge)
        // A missing badgeType attribute falls back to 0, which BadgeType.fromValue decides how to
        // map.
        val typeValue = typedArray.getInt(R.styleable.KawaUiBadge_badgeType, 0)

        setBadgeType(BadgeType.fromValue(typeValue))

        // Recycled only after the value has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
    }

    fun setBadgeType(type: BadgeType) {
        setBackgroundWithType(type)
        setTextColor(type)
        setPaddingWithType(type)
        this.gravity = Gravity.CENTER
    }
}

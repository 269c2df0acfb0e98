package com.dornero.kawaui.atom.badge

import com.dornero.kawaui.R

/**
 * The states a [KawaUiBadge] shows. [backgroundRes] is a drawable, except for [DISCOUNT] where it
 * is a theme attribute; [textColor] is the text appearance drawn over it.
 */
enum class BadgeType(val backgroundRes: Int, val textColor: Int) {
    AVAILABLE(R.drawable.kawaui_badge_available, R.style.Badge_Text_Light),
    RESERVED(R.drawable.kawaui_badge_reserved, R.style.Badge_Text_Light),
    UNAVAILABLE(R.drawable.kawaui_badge_unavailable, R.style.Badge_Text_Dark),
    OUT_OF_STOCK(R.drawable.kawaui_badge_out_of_stock, R.style.Badge_Text_Light),
    AVAILABLE_SOON(R.drawable.kawaui_badge_available_soon, R.style.Badge_Text_Light),
    DISCOUNT(R.attr.kawaUiBadgeDiscountBackground, R.style.Badge_Text_Light),
    OUT_OF_STOCK_DISCOUNT(R.drawable.kawaui_badge_out_of_stock_discount, R.style.Badge_Text_Light);

    companion object {

        /** These numbers must match the badgeType enum values in the styleable. */
        fun fromValue(value: Int): BadgeType = when (value) {
            0 -> AVAILABLE
            1 -> RESERVED
            2 -> UNAVAILABLE
            3 -> OUT_OF_STOCK
            4 -> AVAILABLE_SOON
            5 -> DISCOUNT
            6 -> OUT_OF_STOCK_DISCOUNT
            else -> throw IllegalArgumentException("Unsupported KawaUiBadge type : $value")
        }
    }
}

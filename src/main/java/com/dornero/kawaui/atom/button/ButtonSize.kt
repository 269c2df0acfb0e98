/*
 * Groups per-size button metrics: minimum height, vertical and horizontal padding, and text size.
 * It also maps integer attribute values 0 to 4 to sizes and throws for any other value.
 */
package com.dornero.kawaui.atom.button

/**
 * KawaUiButton scales the height and paddings with scaleForDensity but passes textSize to
 * setTextSize unchanged. For example, SMALL gives a minimum height of 44 with paddings of 8 and 16
 * before scaling.
 */
enum class ButtonSize(

    val minHeight: Int,
    val verticalPadding: Int,
    val horizontalPadding: Int,
    val textSize: Float
) {
    SMALL(
        44,
        8,
        16,
        14f
    ),
    MEDIUM(
        52,
        12,
        16,
        16f
    ),
    LARGE(
        60,
        16,
        16,
        16f
    ),
    /**
     * Very small buttons without inner padding
     */
    SMALL_NO_INNER_PADDING(
        24,
        0,
        0,
        14f
    ),
    MEDIUM_NO_INNER_PADDING(
        32,
        0,
        0,
        16f
    );

    companion object {
        fun fromValue(value: Int): ButtonSize {
            return when (value) {
                0 -> SMALL
                1 -> MEDIUM
                2 -> LARGE
                3 -> SMALL_NO_INNER_PADDING
                4 -> MEDIUM_NO_INNER_PADDING
                else -> throw IllegalArgumentException("Unsupported button size : $value")
            }
        }
    }
}

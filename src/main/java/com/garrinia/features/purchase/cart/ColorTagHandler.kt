/*
 * Styles tagged text: a "b" tag makes the whole text bold and in the given color, and any other
 * tag returns the text unchanged.
 */
package com.garrinia.features.purchase.cart

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.garrinia.utils.tagformatter.TagHandler

class ColorTagHandler(
    private val color: Int
) : TagHandler {
    override fun applyTag(elem: Spannable?, tag: String): Spanned {
        // A null elem gives an empty SpannedString for any tag, so the result is never null.
        return when (tag) {
            "b" -> {
                elem?.apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            else -> elem
        } ?: SpannedString("")
    }
}

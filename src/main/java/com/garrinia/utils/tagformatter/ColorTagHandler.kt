/*
 * Paints the whole text of a fragment tagged "b" in the given color; any other tag returns the
 * text untouched.
 */
package com.garrinia.utils.tagformatter

import android.text.Spannable
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

class ColorTagHandler(@ColorInt val color: Int) : TagHandler {
    /**
     * A null spannable falls back to an empty SpannedString, so the result is never null.
     */
    override fun applyTag(spannable: Spannable?, tag: String?): Spanned = when (tag) {
        "b" -> spannable?.apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else -> spannable
    } ?: SpannedString("")
}

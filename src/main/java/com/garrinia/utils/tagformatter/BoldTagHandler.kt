/*
 * Makes the whole text of a fragment tagged "b" bold; fragments with any other tag or none pass
 * through unchanged.
 */
package com.garrinia.utils.tagformatter

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan

/**
 * A TagHandler that only applies [StyleSpan] to "<b>" tag
 */
class BoldTagHandler : TagHandler {
    /**
     * A null spannable, whatever the tag, yields an empty SpannedString, so callers never receive
     * null.
     */
    override fun applyTag(spannable: Spannable?, tag: String?): Spanned = when (tag) {
        "b" -> spannable?.apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        else -> spannable
    } ?: SpannedString("")
}

/*
 * Replaces a fragment tagged "vpass" with a fixed two-part label: the first part is colored
 * startColor and the second endColor. The fragment's own text is dropped for that tag, and other
 * tags return their text as is.
 */
package com.garrinia.utils.tagformatter

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

/**
 * A TagHandler that applies [ForegroundColorSpan] on "vpass" tag
 */
class VpassTagHandler(private val startColor: Int, private val endColor: Int) : TagHandler {
    /**
     * With any tag other than "vpass", a null spannable yields an empty SpannedString.
     */
    override fun applyTag(spannable: Spannable?, tag: String?): Spanned = when (tag) {
        "vpass" -> buildVpassText()
        else -> spannable
    } ?: SpannedString("")

    private fun buildVpassText(): Spanned {
        val first = SpannableString("V'").apply {
            setSpan(ForegroundColorSpan(startColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val second = SpannableString("pass").apply {
            setSpan(ForegroundColorSpan(endColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // TextUtils.concat keeps the spans of its Spanned parts, so the joined label carries both
        // colors and the cast to Spanned holds.
        return TextUtils.concat(first, second) as Spanned
    }
}

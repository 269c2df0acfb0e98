/*
 * Extensions on Spannable that find every occurrence of a string and make it bold, coloured or
 * clickable. boldAll and colorAll go through applySpan, whose inclusive flags let text typed at a
 * match's edges take on the style. clickable uses exclusive flags instead.
 */
package com.garrinia.core.utils.kotlinx.android.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * ignoreCase applies only here; colorAll and clickable always match case-sensitively.
 */
fun Spannable.boldAll(string: String, ignoreCase: Boolean = false): Spannable {
    var start = indexOf(string, 0, ignoreCase)
    while (start != -1) {
        val end = start + string.length
        applySpan(StyleSpan(Typeface.BOLD), start, end)
        // Each search resumes one character past the match start, so overlapping matches are each
        // spanned. For example, in "aaa", searching "aa" finds 0 and then 1.
        start = indexOf(string, start + 1, ignoreCase)
    }
    return this
}

fun Spannable.colorAll(@ColorInt color: Int, string: String): Spannable {
    var start = indexOf(string, 0)
    while (start != -1) {
        val end = start + string.length
        applySpan(ForegroundColorSpan(color), start, end)
        start = indexOf(string, start + 1)
    }
    return this
}

fun Spannable.applySpan(span: Any, start: Int, end: Int): Spannable {
    setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return this
}

fun Spannable.clickable(
        string: String,
        useUnderline: Boolean = false,
        isBold: Boolean = false,
        @ColorInt color: Int = -1,
        onClick: () -> Unit
) {
    // A new span instance is set at every match, and each match shares the same click and style
    // behaviour.
    fun clickableSpan() = object : ClickableSpan() {
        override fun onClick(view: View) = onClick()
        override fun updateDrawState(ds: TextPaint) {
            with(ds) {
                isUnderlineText = useUnderline
                isFakeBoldText = isBold
                // The value -1 means keep the paint's colour. Because -1 is opaque white as an
                // ARGB int, passing white also leaves the colour unchanged.
                if (color != -1) {
                    this.color = color
                }
            }
        }
    }

    var start = indexOf(string)
    while (start != -1) {
        setSpan(clickableSpan(), start, start + string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(string, start + 1)
    }
}

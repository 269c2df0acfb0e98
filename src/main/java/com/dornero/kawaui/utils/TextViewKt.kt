package com.dornero.kawaui.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.dornero.kawaui.atom.textview.KawaUiTextView

/**
 * Append clickable links to a [KawaUiTextView].
 * @param color color of the links
 * @param textAndAction Pairs of Text and Action to append
 */
inline fun KawaUiTextView.appendClickableLinks(@ColorRes color: Int, vararg textAndAction: Pair<String, () -> Unit>) {
    // Init at 1 because of the space after the original text
    var start = this.text.toString().length.inc()
    // The builder starts from plain text, so spans already on the text are dropped.
    SpannableStringBuilder(text.toString()).apply {
        // With "Hi" and links "a", "bc": start 3, "Hi a" spans 3..4, then start 5, "Hi a bc" spans
        // 5..7.
        textAndAction.forEach {
            // Append the space then the clickable text
            append(" " + it.first)
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        it.second()
                    }
                },
                start,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Skip the space that precedes the next clickable text
            start = this.length.inc()
        }
        // 0 means no color resource, so the TextView's default link color is kept.
        if (color != 0) {
            setLinkTextColor(ContextCompat.getColor(context, color))
        }
        // Without LinkMovementMethod the spans render but taps never reach onClick.
        movementMethod = LinkMovementMethod.getInstance()
        setText(this, TextView.BufferType.SPANNABLE)
    }
}

/*
 * Sets a text view's text so that the link's string shows as clickable in a colour resource, and a
 * tap calls the link's listener with this text view as the clicked view.
 */
package com.garrinia.core.utils.kotlinx.android.view

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.garrinia.core.utils.kotlinx.android.text.clickable

/**
 * Shows [text] with every occurrence of the link's text clickable, in [linkColor].
 */
fun TextView.setClickableText(text: String, link: Pair<String, View.OnClickListener>, @ColorRes linkColor: Int) {
    this.text = SpannableString(text).apply {
        clickable(link.first, color = ContextCompat.getColor(context, linkColor)) { link.second.onClick(this@setClickableText) }
    }
    // LinkMovementMethod passes taps on to the clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
}

package com.garrinia.core.utils.kotlinx.android.view

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.ColorInt
import com.garrinia.core.utils.kotlinx.android.text.clickable

/**
 * Makes each given part of the text clickable, in the highlight color, calling its action on a tap.
 */
fun TextView.setClickableLinks(@ColorInt highlightColor: Int, vararg links: Pair<String, () -> Unit>) {
    val spannable = SpannableString(text)
    links.forEach { (part, action) -> spannable.clickable(part, color = highlightColor, onClick = action) }
    movementMethod = LinkMovementMethod.getInstance()
    text = spannable
}

package com.garrinia.core.utils.kotlinx.android.view

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Makes each given part of the text clickable, in the colour of the given colour resource, calling
 * its action on a tap.
 */
fun TextView.setClickableSpans(@ColorRes highlightColorRes: Int, vararg links: Pair<String, () -> Unit>) =
    setClickableLinks(ContextCompat.getColor(context, highlightColorRes), *links)

/**
 * The same for a text view named by the caller (the confirmation's texts with their "my orders" link).
 */
fun applyTextDrawables(textView: TextView, @ColorRes highlightColorRes: Int, vararg links: Pair<String, () -> Unit>) =
    textView.setClickableSpans(highlightColorRes, *links)

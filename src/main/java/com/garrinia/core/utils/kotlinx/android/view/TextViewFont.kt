package com.garrinia.core.utils.kotlinx.android.view

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Draws the text in the font resource's typeface. */
fun TextView.setFont(@FontRes font: Int) {
    typeface = ResourcesCompat.getFont(context, font)
}

/*
 * Resolves a color resource to an ARGB int through ContextCompat.
 */
package com.dornero.kawaui.utils

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun getColorCompat(@ColorRes colorRes: Int, context: Context) = ContextCompat.getColor(context, colorRes)

/*
 * Resolves the dark gray color resource to a color int through the aliased getColor extension on
 * Context.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.features.home.ui.R

fun getDarkGrayColor(context: Context): Int = context.getColorCompat(R.color.dark_gray)

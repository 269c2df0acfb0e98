/*
 * Holds the icon and three resolved texts shown for one assurance type.
 */
package com.garrinia.marketplace.assurance

import android.graphics.drawable.Drawable

data class AssuranceData(
    val icon: Drawable?,
    val title: String,
    val subtitle: String,
    val content: String)

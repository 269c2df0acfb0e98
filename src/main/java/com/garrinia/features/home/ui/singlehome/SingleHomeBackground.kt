/*
 * Parcelable pair of image URLs, one for portrait and one for landscape.
 */
package com.garrinia.features.home.ui.singlehome

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleHomeBackground(
    val portraitImageUrl: String,
    val landscapeImageUrl: String
) : Parcelable

/*
 * Parcelable pair of backgrounds, one for phone and one for tablet.
 */
package com.garrinia.features.home.ui.singlehome

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleHomeBackgrounds(
    val phone: SingleHomeBackground,
    val tablet: SingleHomeBackground
) : Parcelable

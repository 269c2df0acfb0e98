/*
 * Maps a sale banner's date flag to display choices: a rotation angle, and an optional info button
 * whose colors and plus icon depend on whether the banner style is light.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import com.garrinia.core.utils.kotlinx.android.content.getColor as getColorCompat
import com.garrinia.features.home.presentation.model.SaleBannerView
import com.garrinia.features.home.ui.R

/**
 * Returns 90 when the banner has dates and 0 otherwise, e.g. hasDates = true gives 90.
 */
fun toRotationAngle(hasDates: Boolean): Int {
    return if (hasDates) {
        90
    } else {
        0
    }
}

/**
 * Creates a [BannerUiView.BannerInfoButton] for a [SaleBannerView] using the given [clickListener].
 * Returns null if the banner has no dates.
 */
fun createBannerModel(
    context: Context,
    banner: SaleBannerView,
    clickListener: (View) -> Unit
): BannerUiView.BannerInfoButton? {
    // The date check comes first, so a light-styled banner without dates still gets null.
    return when {
        !banner.hasDates -> null
        banner.style.isLight -> BannerUiView.BannerInfoButton(
            clickListener,
            Color.WHITE,
            Color.GRAY,
            R.drawable.ic_plus
        )
        else -> BannerUiView.BannerInfoButton(
            clickListener,
            context.getColorCompat(R.color.gray_darkest),
            Color.BLACK,
            R.drawable.ic_plus_white
        )
    }
}

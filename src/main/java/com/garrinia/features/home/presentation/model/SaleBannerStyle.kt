package com.garrinia.features.home.presentation.model

import androidx.core.graphics.ColorUtils as AndroidColorUtils
import com.garrinia.core.utils.ColorUtils

/**
 * The look of a sale banner's own controls: light when the banner's background colour (phone first,
 * else tablet) is a light one; a missing or unreadable colour is not light.
 */
class SaleBannerStyle(backgroundColor: BackgroundColor) {

    val isLight: Boolean =
        ColorUtils.parseColorOrNull(backgroundColor.phone ?: backgroundColor.tablet)
            ?.let { AndroidColorUtils.calculateLuminance(it) > 0.5 }
            ?: false
}

/*
 * Builds banner image URLs for the loyalty landing page from a gateway base URL, picking one of
 * three image files by checking isTablet, then isTabletLandscape, then falling back.
 */
package com.dornero.premium.presentation.image

import android.content.Context
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape

class BannerImageUrlProvider(
    private val context: Context,
    frontEndGatewayBaseUrl: String
) {
    /**
     * Built once on first use; the gateway URL is appended to without a slash, so it must end with
     * one.
     */
    private val lazyBaseUrl = lazy { "${frontEndGatewayBaseUrl}toby/loyalty/landing/" }
    val baseUrl by lazyBaseUrl

    fun getBannerUpUrl() = when {
        // isTablet is checked first, so a device reporting both flags gets the tablet image.
        context.resources.isTablet -> "${baseUrl}banner_up/examplebrand_tablet.jpg"
        context.resources.isTabletLandscape -> "${baseUrl}banner_up/examplebrand_mobilehd.jpg"
        else -> "${baseUrl}banner_up/examplebrand_mobile.jpg"
    }

    fun getBannerDownUrl() = when {
        context.resources.isTablet -> "${baseUrl}banner_down/examplebrand_tablet.jpg"
        context.resources.isTabletLandscape -> "${baseUrl}banner_down/examplebrand_mobilehd.jpg"
        else -> "${baseUrl}banner_down/examplebrand_mobile.jpg"
    }
}

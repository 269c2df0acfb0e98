/*
 * Builds the Dornero confirmation background URL from the gateway base URL, the
 * "toby/confirmation/" path and a file name chosen by device form.
 */
package com.dornero.confirmation.presentation.image.dornero

import android.content.Context
import com.dornero.confirmation.presentation.image.ConfirmationBackgroundImageUrlProvider
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape

class DorneroBackgroundImageUrlProvider(
    private val context: Context,
    private val frontEndGatewayBaseUrl: String
) : ConfirmationBackgroundImageUrlProvider {

    /**
     * Built once, on first use. No separator is added, so the base must end with a slash: "base/"
     * gives "base/toby/".
     */
    private val assetBaseUrl by lazy { frontEndGatewayBaseUrl + "toby/" }

    override val imageUrl: String
        get() = when {
            // isTablet is tested first, so a device matching both checks gets the portrait image.
            // Phones fall through to mobile.jpg.
            context.resources.isTablet -> "${assetBaseUrl}confirmation/tablet_portrait.jpg"
            context.resources.isTabletLandscape -> "${assetBaseUrl}confirmation/tablet_landscape.jpg"
            else -> "${assetBaseUrl}confirmation/mobile.jpg"
        }
}

/*
 * Same URL scheme as the Dornero provider, but with "privalia_"-prefixed file names, so both
 * brands share the gateway's "toby/confirmation/" folder.
 */
package com.dornero.confirmation.presentation.image.privalia

import android.content.Context
import com.dornero.confirmation.presentation.image.ConfirmationBackgroundImageUrlProvider
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape

class PrivaliaBackgroundImageUrlProvider(
    private val context: Context,
    private val frontEndGatewayBaseUrl: String
) : ConfirmationBackgroundImageUrlProvider {

    /**
     * Evaluated once, on first read. Plain concatenation needs frontEndGatewayBaseUrl to end with
     * "/".
     */
    private val assetBaseUrl by lazy { frontEndGatewayBaseUrl + "toby/" }

    override val imageUrl: String
        get() = when {
            // Order matters: a device for which isTablet holds never reaches the landscape branch.
            // Everything else that is not landscape gets privalia_mobile.jpg.
            context.resources.isTablet -> "${assetBaseUrl}confirmation/privalia_tablet_portrait.jpg"
            context.resources.isTabletLandscape -> "${assetBaseUrl}confirmation/privalia_tablet_landscape.jpg"
            else -> "${assetBaseUrl}confirmation/privalia_mobile.jpg"
        }
}

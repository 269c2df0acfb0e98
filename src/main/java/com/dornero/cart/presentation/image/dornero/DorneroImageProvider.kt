/*
 * Gives the Dornero empty-cart image URL. Each read of imageUrl checks the device's resources and
 * picks the tablet-landscape, tablet-portrait or mobile picture.
 */
package com.dornero.cart.presentation.image.dornero

import android.content.Context
import com.dornero.cart.presentation.image.CartEmptyImageUrlProvider
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape

class DorneroImageProvider(
  private val context: Context,
  private val frontEndGatewayBaseUrl: String,
) : CartEmptyImageUrlProvider {
  /**
   * Built once, on first use. The base URL is joined without a separator, so it needs a trailing
   * slash: a base of gw/ gives gw/toby/.
   */
  private val imageBaseUrl by lazy { "${frontEndGatewayBaseUrl}toby/" }
  override val imageUrl
    get() = when {
      // The isTabletLandscape check comes first, so a tablet in landscape gets the landscape image.
      context.resources.isTabletLandscape -> "${imageBaseUrl}emptycart/tablet_landscape.jpg"
      // Only tablets not in landscape reach this branch.
      context.resources.isTablet -> "${imageBaseUrl}emptycart/tablet_portrait.jpg"
      else -> "${imageBaseUrl}emptycart/mobile.jpg"
    }
}

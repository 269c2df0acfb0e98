/*
 * Gives the Privalia empty-cart image URL. Each read of imageUrl checks the device's resources and
 * picks the landscape-tablet, tablet or mobile picture.
 */
package com.dornero.cart.presentation.image.privalia

import android.content.Context
import com.dornero.cart.presentation.image.CartEmptyImageUrlProvider
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape

class PrivaliaImageProvider(
  private val context: Context,
  private val frontEndGatewayBaseUrl: String,
) : CartEmptyImageUrlProvider {
  /**
   * Built once, on first use. The base URL is joined without a separator, so a base of gw/ gives
   * gw/toby/.
   */
  private val imageBaseUrl by lazy { "${frontEndGatewayBaseUrl}toby/" }
  override val imageUrl
    get() = when {
      // The isTabletLandscape check comes first, so a tablet in landscape gets its own image.
      context.resources.isTabletLandscape -> "${imageBaseUrl}emptycart/privalia_mobilehd.jpg"
      // Tablets not in landscape get the tablet file, while landscape tablets use the mobilehd
      // file above.
      context.resources.isTablet -> "${imageBaseUrl}emptycart/privalia_tablet.jpg"
      else -> "${imageBaseUrl}emptycart/privalia_mobile.jpg"
    }
}

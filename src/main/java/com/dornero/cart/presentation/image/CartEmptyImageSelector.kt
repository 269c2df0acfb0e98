package com.dornero.cart.presentation.image

import com.dornero.cart.presentation.image.privalia.PrivaliaImageProvider
import com.dornero.cart.presentation.image.dornero.DorneroImageProvider
import com.dornero.vpcore.app.App

class CartEmptyImageSelector(
  private val app: App,
  private val dorneroImageProvider: DorneroImageProvider,
  private val privaliaImageProvider: PrivaliaImageProvider,
) {

  /**
   * Vex and dornero both use the dornero images; only privalia has its own.
   */
  fun selectImageUrl() =
    app.on(
      privalia = { privaliaImageProvider },
      vex = { dorneroImageProvider },
      dornero = { dorneroImageProvider },
    ).imageUrl
}

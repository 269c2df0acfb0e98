package com.garrinia.features.product.detail

import android.content.Context
import android.content.Intent
import com.dornero.vpcore.route.RouterHolder

/**
 * Builds the intent that opens the product detail screen for a link, through the router's
 * mapper for [ProductDetailActivityName].
 */
object ProductDetailNavigator {

    @JvmStatic
    fun createIntent(context: Context, link: ProductDetailLink): Intent =
        RouterHolder.getInstance().createIntent(context, link)
}

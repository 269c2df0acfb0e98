/*
 * Builds the promotions screen Intent from the Router and copies every entry of the given Bundle
 * into its extras.
 */
package com.garrinia.router.intentbuilder

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dornero.router.features.orderpipe.promotionsview.PromotionsViewLink
import com.dornero.vpcore.route.Router

class PromotionsIntentBuilder(private val router: Router) {

    fun promotionsIntent(context: Context, promotionData: Bundle): Intent =
        router
            .intentFor(context, PromotionsViewLink)
            .apply {
                // The Bundle is added after routing, so its keys overwrite any same-named extras
                // the Router set.
                putExtras(promotionData)
            }
}

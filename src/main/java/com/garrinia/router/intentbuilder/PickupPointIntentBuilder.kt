/*
 * Builds the pickup point screen Intent from an address, zip code, country code and carrier id
 * list, passed positionally into PickUpPointActivityParameter in that order.
 */
package com.garrinia.router.intentbuilder

import android.app.Activity
import android.content.Intent

import com.dornero.router.features.pickuppoint.PickUpPointActivityLink
import com.dornero.router.features.pickuppoint.PickUpPointActivityParameter
import com.dornero.vpcore.route.Router

class PickupPointIntentBuilder(private val router: Router) {

    /**
     * The three text values are all Strings, so swapping them at a call site still compiles; the
     * order matters.
     */
    fun pickupPointIntent(
        activity: Activity,
        address: String,
        zipCode: String,
        countryCode: String,
        carriedIds: List<String>
    ): Intent =
        router.intentFor(
            activity,
            PickUpPointActivityLink(
                parameter = PickUpPointActivityParameter(
                    address,
                    zipCode,
                    countryCode,
                    carriedIds
                )
            )
        )
}

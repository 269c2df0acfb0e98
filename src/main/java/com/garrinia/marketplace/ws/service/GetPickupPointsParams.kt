/*
 * Carries a pickup point type code and an address as parameters.
 */
package com.garrinia.marketplace.ws.service

import androidx.annotation.Keep

@Keep
data class GetPickupPointsParams(val pickupPointType: Int, val address: String)

package com.dornero.pickuppoint.data.remote.dto

import androidx.annotation.Keep

/**
 * The pickup point chosen for the order.
 */
@Keep
data class CheckoutRequest(val pickupPointId: String)

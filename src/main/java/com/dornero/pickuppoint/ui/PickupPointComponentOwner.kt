/*
 * Implemented by whatever exposes the pickup point component; the component may be null.
 */
package com.dornero.pickuppoint.ui

import com.dornero.pickuppoint.ui.di.PickUpPointComponent

interface PickupPointComponentOwner {
    val pickUpPointComponent: PickUpPointComponent?
}

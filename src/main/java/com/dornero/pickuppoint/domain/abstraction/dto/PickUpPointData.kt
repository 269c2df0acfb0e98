/*
 * A pickup point as a search result, with its number, distance and selection flag.
 */
package com.dornero.pickuppoint.domain.abstraction.dto

interface PickUpPointData {
    val pickupPoint: PickUpPoint

    val pickUpPointNumber: Int

    val distance: Int

    val selected: Boolean
}

/*
 * Navigation outcomes: a selection, either directions or details, or a retry or dismiss, none of
 * which carry data.
 */
package com.dornero.pickuppoint.ui

internal sealed class PickUpPointNavigationState {
    sealed class Selection : PickUpPointNavigationState() {
        object Directions : Selection()
        object Details : Selection()
    }

    object Retry : PickUpPointNavigationState()
    object Dismiss : PickUpPointNavigationState()
}

/*
 * The fixed set of states the order pipe view model emits to its screen.
 */
package com.dornero.orderpipe.view.ui

sealed class OrderPipeViewState {
    object Frozen : OrderPipeViewState()
    object Unfrozen : OrderPipeViewState()
    object Discarding : OrderPipeViewState()
    object Refreshed : OrderPipeViewState()
}

/*
 * Closed set of payload-free cart screen intents; each case is a singleton object.
 */
package com.dornero.cart.presentation.model

internal sealed class CartAction {
    object Refresh : CartAction()
    object Retry : CartAction()
    object Checkout : CartAction()
    object Back : CartAction()
    object Close : CartAction()
}

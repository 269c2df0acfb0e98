/*
 * The three states the cart screen can be in: empty, has content, or loading failed with its
 * cause.
 */
package com.garrinia.features.purchase

internal sealed class CartState {

    object EmptyCart : CartState()

    object CartContent : CartState()

    data class CartDataLoadingError(val throwable: Throwable): CartState()

}

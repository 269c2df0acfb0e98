/*
 * A Throwable whose message is the given class name.
 */
package com.garrinia.features.cart.wrapper

data class AddToCartResultNotImplementedException(val className: String) : Throwable(className)

/*
 * A group of cart products with its total amount; the item list may be null.
 */
package com.dornero.orderpipe.abstraction.dto

interface VbiGroup {
    val totalAmount: Double
    val items: List<CartProduct>?
}

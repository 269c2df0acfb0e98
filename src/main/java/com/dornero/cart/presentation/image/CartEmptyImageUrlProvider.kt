/*
 * Supplies the image URL for the empty cart as a read-only property.
 */
package com.dornero.cart.presentation.image

interface CartEmptyImageUrlProvider {
	val imageUrl: String
}

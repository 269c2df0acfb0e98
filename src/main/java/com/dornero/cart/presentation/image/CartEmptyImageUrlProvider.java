package com.dornero.cart.presentation.image;

/**
 * Supplies the image URL shown for an empty cart.
 */
public interface CartEmptyImageUrlProvider {
	String getImageUrl();
}

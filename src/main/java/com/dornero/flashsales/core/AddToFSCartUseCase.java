package com.dornero.flashsales.core;

import com.dornero.flashsales.core.entity.CartVariant;

import io.reactivex.h;

public interface AddToFSCartUseCase {

	/**
	 * Emits the added variant; quantity is the count of units to add for the given variant.
	 */
	h<CartVariant> addToCart(String productId, int quantity, String variantId);
}

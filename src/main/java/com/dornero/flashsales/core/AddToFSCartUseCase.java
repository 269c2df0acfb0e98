/*
 * Adds a quantity of one product variant to a cart and emits the resulting cart variant.
 */
package com.dornero.flashsales.core;

import com.dornero.flashsales.core.entity.CartVariant;

import io.reactivex.Single;

public interface AddToFSCartUseCase {

	Single<CartVariant> addToCart(String productId, int quantity, String variantId);
}

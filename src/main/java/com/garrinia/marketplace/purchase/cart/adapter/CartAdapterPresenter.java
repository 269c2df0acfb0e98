/*
 * Callbacks the cart rows and dialogs send to their presenter: checkout, retry, offer selection by
 * item ID, product removal, quantity changes, delete-all, and building a parameter map from
 * initial params and a transition name.
 */
package com.garrinia.marketplace.purchase.cart.adapter;

import com.garrinia.marketplace.purchase.cart.model.CartProductElement;

import java.util.Map;

public interface CartAdapterPresenter {

    Map<String, String> buildParams(Map<String, String> initialParams, String transitionName);

    void onCheckout();

    void onRetry();

    void onOfferSelected(int itemId);

    void onRemoveItem(CartProductElement productElement);

    void onQuantityChanged(CartProductElement item, int quantity);

    void onDeleteAll();

}

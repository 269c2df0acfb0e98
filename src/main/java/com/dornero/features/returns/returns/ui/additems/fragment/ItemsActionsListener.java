/*
 * Callbacks reporting a product's new quantity or its removal, keyed by product id.
 */
package com.dornero.features.returns.returns.ui.additems.fragment;

public interface ItemsActionsListener {

    void onItemQuantityChanged(long productId, int quantity);

    void onItemRemoved(long productId);
}

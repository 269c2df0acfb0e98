/*
 * Cart list rows report a view type and an item id.
 */
package com.garrinia.marketplace.purchase.cart.model;

public interface CartElement {
    int getItemViewType();

    long getItemId();
}

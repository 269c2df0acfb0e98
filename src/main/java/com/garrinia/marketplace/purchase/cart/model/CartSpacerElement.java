/*
 * A spacer row with no data: fixed id -3, view type 4, and compared by identity.
 */
package com.garrinia.marketplace.purchase.cart.model;

public class CartSpacerElement implements CartElement {
    private static final int ITEM_ID = -3;

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public long getItemId() {
        return ITEM_ID;
    }
}

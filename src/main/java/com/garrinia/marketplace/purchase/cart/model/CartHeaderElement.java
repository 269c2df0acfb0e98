/*
 * The cart header row, with the fixed id -2 and view type 0. It carries a total taken from the
 * builder and a quantity that is set afterwards through setQuantity.
 */
package com.garrinia.marketplace.purchase.cart.model;

public class CartHeaderElement implements CartElement {
    private static final int ITEM_ID = -2;
    public int total;
    public int quantity;

    public CartHeaderElement() {

    }

    public CartHeaderElement(CartHeaderElementBuilder builder) {

        total = CartHeaderElementBuilder.getTotal(builder);
    }

    public int getTotal() {
        return total;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * A constant id, so the header keeps the same id whatever its total or quantity.
     */
    @Override
    public long getItemId() {
        return ITEM_ID;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    /**
     * Compares quantity as well as total, so after setQuantity changes the quantity, the header no
     * longer equals one built with the same total.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CartHeaderElement that = (CartHeaderElement) obj;

        if (quantity != that.quantity) {
            return false;
        }
        return total == that.total;
    }

    /**
     * For example, quantity 2 and total 50 give 2*31+50 = 112.
     */
    @Override
    public int hashCode() {
        int result = quantity;
        result = 31 * result + total;
        return result;
    }

    public static final class CartHeaderElementBuilder {
        public int total;

        public static int getTotal(CartHeaderElementBuilder builder) {
            return builder.total;
        }

        public CartHeaderElement build() {
            return new CartHeaderElement(this);
        }

        public CartHeaderElementBuilder total(int total) {
            this.total = total;
            return this;
        }
    }
}

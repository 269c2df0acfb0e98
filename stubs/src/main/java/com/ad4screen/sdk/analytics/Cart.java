// Stand-in for the Accengage A4S SDK (com.ad4screen.sdk, not served by any registry):
// an add-to-cart event: the cart id and the item added.
package com.ad4screen.sdk.analytics;

public class Cart {

    private final String id;
    private final Item item;

    public Cart(String id, Item item) {
        this.id = id;
        this.item = item;
    }

    @Override
    public String toString() {
        return "Cart{id=" + id + ", item=" + item + "}";
    }
}

// Stand-in for the Accengage A4S SDK (com.ad4screen.sdk, not served by any registry):
// a purchase event: the order id, its currency and total, and the items bought.
package com.ad4screen.sdk.analytics;

import java.util.Arrays;

public class Purchase {

    private final String id;
    private final String currency;
    private final double totalPrice;
    private final Item[] items;

    public Purchase(String id, String currency, double totalPrice, Item[] items) {
        this.id = id;
        this.currency = currency;
        this.totalPrice = totalPrice;
        this.items = items;
    }

    @Override
    public String toString() {
        return "Purchase{id=" + id + ", currency=" + currency + ", totalPrice=" + totalPrice
                + ", items=" + Arrays.toString(items) + "}";
    }
}

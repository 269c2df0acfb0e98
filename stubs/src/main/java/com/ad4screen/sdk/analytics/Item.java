// Stand-in for the Accengage A4S SDK (com.ad4screen.sdk, not served by any registry):
// one product line of a cart or purchase event.
package com.ad4screen.sdk.analytics;

public class Item {

    private final String id;
    private final String label;
    private final String category;
    private final String currency;
    private final double price;
    private final int quantity;

    public Item(String id, String label, String category, String currency, double price, int quantity) {
        this.id = id;
        this.label = label;
        this.category = category;
        this.currency = currency;
        this.price = price;
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return "Item{id=" + id + ", label=" + label + ", category=" + category + ", currency=" + currency
                + ", price=" + price + ", quantity=" + quantity + "}";
    }
}

/*
 * Lists the catalog row kinds, each carrying a fixed long id from 0 to 8 in declaration order.
 */
package com.garrinia.features.catalog;

public enum CatalogItemId {
    ITEM_ID_PRODUCT(0),
    ITEM_ID_FILTERS(1),
    ITEM_ID_FOOTER(2),
    ITEM_ID_OOS_HEADER(3),
    ITEM_ID_OOS_MORE(4),
    ITEM_ID_ALERT(5),
    ITEM_ID_URGENCY(6),
    ITEM_ID_PRODUCT_UNAVAILABLE(7),
    ITEM_ID_INSERT(8);

    public final long itemId;

    CatalogItemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * Builds a new array on each call, so a caller can change it without touching the constants;
     * index i holds the constant whose itemId is i.
     */
    public static final CatalogItemId[] all() {
        return new CatalogItemId[]{
                ITEM_ID_PRODUCT,
                ITEM_ID_FILTERS,
                ITEM_ID_FOOTER,
                ITEM_ID_OOS_HEADER,
                ITEM_ID_OOS_MORE,
                ITEM_ID_ALERT,
                ITEM_ID_URGENCY,
                ITEM_ID_PRODUCT_UNAVAILABLE,
                ITEM_ID_INSERT
        };
    }

    public final long getItemId() {
        return itemId;
    }
}

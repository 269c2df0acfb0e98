/*
 * Lists the catalog row kinds as int view types numbered 0 to 8, in the same order as
 * CatalogItemId.
 */
package com.garrinia.features.catalog;

public enum CatalogViewType {
    VIEW_TYPE_PRODUCT(0),
    VIEW_TYPE_FILTERS(1),
    VIEW_TYPE_FOOTER(2),
    VIEW_TYPE_OOS_HEADER(3),
    VIEW_TYPE_OOS_MORE(4),
    VIEW_TYPE_ALERT(5),
    VIEW_TYPE_URGENCY(6),
    VIEW_TYPE_PRODUCT_UNAVAILABLE(7),
    VIEW_TYPE_MARKETING_INSERT(8);

    public final int viewType;

    CatalogViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Builds a fresh array per call in the order of the view type numbers, so index i holds the
     * constant whose viewType is i, and changing the returned array leaves the constants
     * untouched.
     */
    public static final CatalogViewType[] all() {
        return new CatalogViewType[]{
                VIEW_TYPE_PRODUCT,
                VIEW_TYPE_FILTERS,
                VIEW_TYPE_FOOTER,
                VIEW_TYPE_OOS_HEADER,
                VIEW_TYPE_OOS_MORE,
                VIEW_TYPE_ALERT,
                VIEW_TYPE_URGENCY,
                VIEW_TYPE_PRODUCT_UNAVAILABLE,
                VIEW_TYPE_MARKETING_INSERT
        };
    }

    public final int getViewType() {
        return viewType;
    }
}

package com.dornero.catalog.ui.adapter.products;

/**
 * Possible view types of the products list
 */
public enum ProductViewType {
    /**
     * Type of view for products
     */
    PRODUCT(1),
    /**
     * Type of view for load more button
     */
    LOAD_MORE(2),
    /**
     * Type of view for marketing panel
     */
    MARKETING(3),
    /**
     * Type of view for alert panel
     */
    ALERT(4),
    /**
     * Type of view for stock divider
     */
    STOCK_DIVIDER(5),

    PRODUCT_MINI(6),

    PRODUCT_LARGE(7),

    HEADER_BANNER(8);

    /**
     * Numeric id used as the list view type; ids run 1 to 8 and must stay unique.
     */
    public final int viewType;

    ProductViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Get the view type id
     *
     * @return viewType
     */
    public final int getViewType() {
        return viewType;
    }

    /**
     * Returns a new array holding every type in declaration order.
     */
    public static final ProductViewType[] allTypes() {
        return new ProductViewType[]{
                PRODUCT,
                LOAD_MORE,
                MARKETING,
                ALERT,
                STOCK_DIVIDER,
                PRODUCT_MINI,
                PRODUCT_LARGE,
                HEADER_BANNER
        };
    }
}

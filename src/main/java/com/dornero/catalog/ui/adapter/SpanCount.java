package com.dornero.catalog.ui.adapter;

/**
 * Possible products by column types
 */
public enum SpanCount {
    /**
     * Type of view for products that show one product by column
     */
    ONE(1),
    /**
     * Type of view for products that show two product by column
     */
    TWO(2),
    /**
     * Type of view for products that show three product by column
     */
    THREE(3),
    /**
     * Type of view for products that show four product by column
     */
    FOUR(4);

    /**
     * Number of products per column, from 1 to 4.
     */
    public final int spanCount;

    SpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Get span count associated to product
     *
     * @return spanCount
     */
    public final int getSpanCount() {
        return spanCount;
    }

    /**
     * Returns a new array on each call, so callers may change it without touching the others.
     */
    public static final SpanCount[] allSpans() {
        return new SpanCount[]{
                ONE,
                TWO,
                THREE,
                FOUR
        };
    }
}

package com.garrinia.model;

/**
 * Sale categories, each a bit of an operation's categories flags.
 */
public enum Category {
    SALES(1L),
    TRAVEL(64L),
    LEISURE(128L);

    public final long id;

    Category(long id) {
        this.id = id;
    }

    /**
     * True when every bit of category is set in categories.
     */
    public static boolean hasCategory(long categories, long category) {
        return (categories & category) == category;
    }

    /**
     * The flags of every category together, asked for when listing operations.
     */
    public static int getSumIdOfAllCategories() {
        long sum = 0L;
        for (Category category : values()) {
            sum |= category.id;
        }
        return (int) sum;
    }
}

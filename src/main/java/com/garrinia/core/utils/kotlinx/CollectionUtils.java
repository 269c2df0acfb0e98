package com.garrinia.core.utils.kotlinx;

import java.util.Collection;

public final class CollectionUtils {

    /**
     * Returns the size of the collection, or `0` if the collection is `null`.
     */
    public static final <E> int sizeOrZero(Collection<? extends E> collection) {
        // A null collection is treated the same as an empty one, so callers can skip their own
        // null check.
        return collection == null ? 0 : collection.size();
    }
}

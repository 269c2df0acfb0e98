package com.garrinia.features.product.adapter;

import com.garrinia.core.utils.CollectionUtils;

import java.util.List;

public class CarouselPositions {

    // Index of the item inside a large range that starts at a multiple of the list size
    public static <T> int getCenteredPosition(T item, List<T> list) {
        final int someBigInteger = 500000;
        return someBigInteger - someBigInteger % CollectionUtils.sizeOf(list) + (list != null ? list.indexOf(item) : 0);
    }

    /**
     * @return the position reduced modulo the list size
     */
    public static int wrapPosition(int position, List<?> list) {
        // Throws ArithmeticException on an empty or null list, since the size is then zero.
        return position % CollectionUtils.sizeOf(list);
    }
}

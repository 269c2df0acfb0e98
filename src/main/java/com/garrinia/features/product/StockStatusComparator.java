/*
 * Orders ProductFamily objects by stockStatus values 0, 1 and 2, with preorderFirst deciding how
 * status 2 ranks.
 */
package com.garrinia.features.product;

import com.garrinia.ws.model.ProductFamily;

import java.util.Comparator;

public class StockStatusComparator implements Comparator<ProductFamily> {
    /**
     * Pairs covered by neither branch compare as equal; for example, with preorderFirst false,
     * status 2 against 0 returns 0, and with it true, 2 against 1 returns 0.
     */
    public boolean preorderFirst;

    public StockStatusComparator(boolean preorderFirst) {
        this.preorderFirst = preorderFirst;
    }

    // Status 1 sorts before 0; status 2 sorts before 0 when preorderFirst is set, otherwise after 1.
    @Override
    public int compare(ProductFamily productFamily, ProductFamily productFamily2) {
        // The else-if branch repeats these three tests with the arguments swapped, so compare(a,
        // b) is always the negation of compare(b, a).
        if (productFamily.stockStatus == 1 &&
                productFamily2.stockStatus == 0
                || productFamily.stockStatus == 2 && preorderFirst
                && productFamily2.stockStatus == 0
                || productFamily2.stockStatus == 2 && !preorderFirst
                && productFamily.stockStatus == 1) {
            return -1;
        } else if (productFamily2.stockStatus == 1 &&
                productFamily.stockStatus == 0
                || productFamily2.stockStatus == 2 && preorderFirst
                && productFamily.stockStatus == 0
                || productFamily.stockStatus == 2 && !preorderFirst
                && productFamily2.stockStatus == 1) {
            return 1;
        } else return 0;
    }
}

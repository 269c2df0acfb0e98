/*
 * Orders product families by the parent's stock-status ordering first and breaks ties by price
 * from highest to lowest.
 */
package com.garrinia.features.catalog;

import com.garrinia.features.product.StockStatusComparator;
import com.garrinia.ws.model.ProductFamily;

public class DescendingPriceComparator extends StockStatusComparator {

    public DescendingPriceComparator(boolean hasPreOrder) {
        super(hasPreOrder);
    }

    @Override
    public int compare(ProductFamily r1, ProductFamily r2) {
        int result = super.compare(r1, r2);

        // Compare prices
        if (result == 0) {
            // Only the price step is negated, so the stock-status order stays the same as in the
            // ascending comparator.
            result = -Float.compare(r1.price, r2.price);
        }

        return result;
    }
}

/*
 * Orders product families by the parent's stock-status ordering and, only when that ties, by price
 * from lowest to highest.
 */
package com.garrinia.features.catalog;

import com.garrinia.features.product.StockStatusComparator;
import com.garrinia.ws.model.ProductFamily;

public class AscendingPriceComparator extends StockStatusComparator {

    public AscendingPriceComparator(boolean hasPreOrder) {
        super(hasPreOrder);
    }

    @Override
    public int compare(ProductFamily r1, ProductFamily r2) {
        int result = super.compare(r1, r2);

        // Compare prices
        if (result == 0) {
            result = Float.compare(r1.price, r2.price);
        }

        return result;
    }
}

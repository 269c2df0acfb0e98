package com.garrinia.features.catalog;

import com.garrinia.model.ArianeInfo;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilySearch;

import java.util.List;

/**
 * Callback triggered when an action on the products catalog is done.
 */

public interface ProductCatalogListCallback {

    /**
     * position is the index of the chosen family within the shown results; the catalog passes 0
     * when it opens the single family on its own.
     */
    void onProductFamilySelected(ProductFamily productFamily, ArianeInfo ariane, List<ProductFamilySearch> filteredFamilyResults, int position);

    /**
     * Asks the host to fetch the products for the universe chosen in ariane; the result is
     * delivered back through the fragment's setProductFamilies.
     */
    void loadProducts(ArianeInfo ariane);

}

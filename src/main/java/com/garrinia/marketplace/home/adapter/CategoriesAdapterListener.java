package com.garrinia.marketplace.home.adapter;

import com.garrinia.marketplace.home.WsHomeCategory;
import com.garrinia.marketplace.home.WsHomeSubcategory;

/**
 * Listener that listen events from the category list.
 */
public interface CategoriesAdapterListener {
    /**
     * Callbacks from list rows; the presenter implements them. Handlers may receive null items.
     */
    void onSubcategoryClicked(WsHomeSubcategory subcategory);
    void onSeeAllClicked();

    void onCategoryClicked(WsHomeCategory category);
}

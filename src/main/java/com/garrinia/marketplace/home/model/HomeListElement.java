package com.garrinia.marketplace.home.model;

/**
 * A row of the home list. The view type has to be one that CategoriesAdapter can create.
 */
public interface HomeListElement {
    long getItemId();

    /**
     * @return the item view type
     */
    int getItemViewType();
}

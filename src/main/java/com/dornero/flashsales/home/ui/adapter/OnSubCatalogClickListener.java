package com.dornero.flashsales.home.ui.adapter;

import com.dornero.flashsales.home.presentation.HomeListItem;

/**
 * Callback for listening sub catalog item click.
 */
public interface OnSubCatalogClickListener {

    /**
     * Called when a sub catalog item is clicked.
     * @param homeListItem clicked object.
     */
    void onSubCatalogClick(HomeListItem homeListItem);

}

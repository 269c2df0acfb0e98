package com.dornero.flashsales.home.ui.adapter;

import com.dornero.flashsales.home.presentation.CatalogItem;

/**
 * Interface definition for a callback allowing us to be notified of a {@link CatalogItem} expanded/collapsed
 */
public interface ExpandCollapseListener {

    /**
     * Call back when an Item is expanded.
     */
    void onItemExpanded(int position, CatalogItem catalogItem);

    /**
     * Call back when an Item is collapsed.
     */
    void onItemCollapsed(int position, CatalogItem catalogItem);

}

package com.dornero.flashsales.home.ui.adapter;

import com.dornero.flashsales.home.presentation.CatalogItem;

/**
 * Callback methods for listening group click.
 */
public interface OnGroupClickListener {

    /**
     * Invoked when a group item is clicked.
     *
     * @param catalogItem The CatalogItem that was clicked.
     */
    boolean onGroupClick(CatalogItem catalogItem);
}

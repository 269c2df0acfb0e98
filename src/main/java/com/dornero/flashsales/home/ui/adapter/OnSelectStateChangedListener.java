package com.dornero.flashsales.home.ui.adapter;

/**
 * Callback invoked when a selection state changes.
 */
public interface OnSelectStateChangedListener {
    /**
     * Carries no data; listeners must query the current selection themselves.
     */
    void onSelectStateChanged();
}

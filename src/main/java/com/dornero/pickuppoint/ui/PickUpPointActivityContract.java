/*
 * Declares what a host screen must support: show the list or map panel, hide the bottom panel, and
 * take a SlidingUpPanelLayout panel state.
 */
package com.dornero.pickuppoint.ui;

import com.garrinia.ui.widget.SlidingUpPanelLayout;

public interface PickUpPointActivityContract {
    void showListPanel();
    void addPanelListener(SlidingUpPanelLayout.PanelState panelState);
    void showMapPanel();
    void hideBottomPanel();

}

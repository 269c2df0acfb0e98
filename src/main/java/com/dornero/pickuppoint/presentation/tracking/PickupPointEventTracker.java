/*
 * Declares three no-argument callbacks for screen viewed, point selected and confirm clicked.
 */
package com.dornero.pickuppoint.presentation.tracking;

public interface PickupPointEventTracker {
    void onScreenViewed();
    void onPointSelected();
    void onConfirmClicked();
}

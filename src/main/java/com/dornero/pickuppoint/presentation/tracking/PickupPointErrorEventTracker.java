/*
 * Declares three no-argument callbacks for retry clicked, load failed and dismissed.
 */
package com.dornero.pickuppoint.presentation.tracking;

public interface PickupPointErrorEventTracker {
    void onRetryClicked();
    void onLoadFailed();
    void onDismissed();
}

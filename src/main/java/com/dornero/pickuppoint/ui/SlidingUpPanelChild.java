/*
 * Callbacks a child receives with the panel's int vertical offset and when the panel collapses.
 */
package com.dornero.pickuppoint.ui;

public interface SlidingUpPanelChild {

    void onPanelOffset(int y);

    void onPanelCollapsed();
}

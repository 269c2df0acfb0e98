/*
 * Callback that receives the index of the newly selected segment.
 */
package com.dornero.kawaui.atom.radio.segmented;

public interface SegmentedContainerListener {

    void onSegmentSelected(int selectedIndex);
}

/*
 * Callback that receives the index of the segmented option that was checked.
 */
package com.dornero.kawaui.atom.radio.segmented;

public interface SegmentedOptionCheckListener {

    void onOptionChecked(int selectedIndex);
}

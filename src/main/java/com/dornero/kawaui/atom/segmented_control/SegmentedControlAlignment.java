/*
 * Horizontal alignment choices for a segmented control: START, CENTER and END.
 */
package com.dornero.kawaui.atom.segmented_control;

public enum SegmentedControlAlignment {
    START,
    CENTER,
    END
}

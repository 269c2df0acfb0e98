/*
 * Identifies where a segment sits within a segmented control row.
 */
package com.dornero.kawaui.atom.segmented_control

enum class SegmentedControlAlignment {
    START,
    CENTER,
    END
}

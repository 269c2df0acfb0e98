/*
 * Six popover placements, each carrying one vertical flag plus one horizontal flag.
 */
package com.dornero.kawaui.atom.popover.gravity;

public enum PopoverGravity {
    // Bit flags: 1 top, 16 bottom, 64 start, 128 center, 256 end
    TOP_START(65),
    /**
     * TOP_CENTER is 1 + 128 = 129. The bottom values add 16 instead, e.g. BOTTOM_CENTER is 16 +
     * 128 = 144.
     */
    TOP_CENTER(129),
    TOP_END(257),
    BOTTOM_START(80),
    BOTTOM_CENTER(144),
    BOTTOM_END(272);

    public final int value;

    PopoverGravity(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}

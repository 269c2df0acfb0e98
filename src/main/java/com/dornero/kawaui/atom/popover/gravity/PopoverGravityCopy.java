/*
 * Holds the same six placements and flag values as PopoverGravity, but as a separate enum type.
 */
package com.dornero.kawaui.atom.popover.gravity;

public enum PopoverGravityCopy {
    // Bit flags: 1 top, 16 bottom, 64 start, 128 center, 256 end
    TOP_START(65),
    TOP_CENTER(129),
    TOP_END(257),
    /**
     * BOTTOM_START is 16 + 64 = 80. Constants of the two enums only match through getValue(), not
     * as types.
     */
    BOTTOM_START(80),
    BOTTOM_CENTER(144),
    BOTTOM_END(272);

    public final int value;

    PopoverGravityCopy(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}

/*
 * Popover visibility modes: ALL, ONLY_TOP or ONLY_BOTTOM.
 */
package com.dornero.kawaui.atom.popover;

public enum PopoverVisibility {
    ALL,
    ONLY_TOP,
    ONLY_BOTTOM
}

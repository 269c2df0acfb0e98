/*
 * Three animation choices for showing a popover, DEFAULT included.
 */
package com.dornero.kawaui.atom.popover;

public enum PopoverAnimation {
    SCALE_UP_DOWN,
    SCALE_DOWN_UP,
    DEFAULT
}

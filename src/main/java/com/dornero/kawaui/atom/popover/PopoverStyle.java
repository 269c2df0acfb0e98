/*
 * Four visual styles a popover can take, DEFAULT included.
 */
package com.dornero.kawaui.atom.popover;

public enum PopoverStyle {
    PRIMARY,
    ALTERNATIVE,
    DEFAULT,
    BENEFIT
}

package com.dornero.kawaui.atom.tooltip;

public enum TooltipPlacement {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    AUTO
}

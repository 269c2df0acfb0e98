/*
 * Immutable value holder for three color ints: default, pressed and disabled. Equality, hashing
 * and toString are all based on those three values.
 */
package com.dornero.kawaui.atom.button;

import org.jetbrains.annotations.NotNull;

public final class StateColors {

    public final int defaultColor;
    public final int pressedColor;
    public final int disabledColor;

    /**
     * Arguments map in order to default, pressed and disabled. Swapping the last two exchanges
     * those colors without any error.
     */
    public StateColors(int defaultColor, int pressed, int disabled) {
        this.defaultColor = defaultColor;
        this.pressedColor = pressed;
        this.disabledColor = disabled;
    }

    public final int getDefaultColor() {
        return defaultColor;
    }

    public final int getDisabledColor() {
        return disabledColor;
    }

    public final int getPressedColor() {
        return pressedColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(other instanceof StateColors)) return false;
        StateColors stateColors = (StateColors) other;
        if (this.defaultColor != stateColors.defaultColor) return false;
        if (this.pressedColor != stateColors.pressedColor) return false;
        if (this.disabledColor != stateColors.disabledColor) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three ints with multiplier 31. For colors 1, 2 and 3 this gives (1*31+2)*31+3
        // = 1026. Large color values wrap on int overflow, which only affects the hash spread.
        return (((defaultColor) * 31 + pressedColor) * 31 + disabledColor);
    }

    @NotNull
    @Override
    public String toString() {
        return "StateColors(defaultColor=" + defaultColor + ", pressedColor=" + pressedColor + ", disabledColor=" + disabledColor + ")";
    }
}

package com.dornero.kawaui.atom.button;

import androidx.annotation.Nullable;

/**
 * Colour set for a button; the stroke colour is optional and callers must handle null.
 */
public interface ColorScheme {

    StateColors getTextColors();

    @Nullable
    Integer getStrokeColor();

    StateColors getBackgroundColors();
}

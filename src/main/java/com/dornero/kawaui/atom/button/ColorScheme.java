package com.dornero.kawaui.atom.button;

import androidx.annotation.Nullable;

/**
 * Colour set for a button; the overlay colour is optional and callers must handle null.
 */
public interface ColorScheme {

    StateColors getEnabledColors();

    @Nullable
    Integer getOverlayColor();

    StateColors getDisabledColors();
}

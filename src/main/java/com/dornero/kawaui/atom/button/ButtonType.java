package com.dornero.kawaui.atom.button;

/**
 * Describes a button's font, underline flag and colours; the font is a resource id.
 */
public interface ButtonType {
  int getFont();

  boolean isUnderlined();

  ColorScheme getColorScheme();

  interface TextButton {

  }
}

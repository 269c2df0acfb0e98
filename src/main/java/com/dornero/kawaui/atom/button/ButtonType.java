package com.dornero.kawaui.atom.button;

/**
 * Describes a button's label resource, enabled flag and colours; the label is a resource id, not
 * text.
 */
public interface ButtonType {
  int getLabelRes();

  boolean isEnabled();

  ColorScheme getColorScheme();

  interface TextButton {

  }
}

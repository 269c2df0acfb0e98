/*
 * Declares one back-press hook that returns a boolean to its caller.
 */
package com.dornero.features.address.editing.ui;

public interface IOnBackPressed {
  boolean onBackPressed();
}

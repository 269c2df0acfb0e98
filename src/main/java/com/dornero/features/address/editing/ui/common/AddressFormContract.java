/*
 * Declares one view callback that takes a flag for the loading state.
 */
package com.dornero.features.address.editing.ui.common;

public interface AddressFormContract {
  void showLoading(boolean show);
}

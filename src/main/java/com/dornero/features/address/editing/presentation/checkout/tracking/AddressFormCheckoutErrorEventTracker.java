package com.dornero.features.address.editing.presentation.checkout.tracking;

/**
 * Analytics dispatcher for the Address module.
 */
public interface AddressFormCheckoutErrorEventTracker {
  /**
   * Track error event.
   */
  void trackError();

  /**
   * Track error dismissed event.
   */
  void trackErrorDismissed();
}

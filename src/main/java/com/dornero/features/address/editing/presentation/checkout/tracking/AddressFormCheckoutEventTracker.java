package com.dornero.features.address.editing.presentation.checkout.tracking;

/**
 * Analytics dispatcher for the Address module.
 */
public interface AddressFormCheckoutEventTracker {
  /**
   * Track form view event.
   */
  void trackFormViewed();

  /**
   * Track form submission.
   */
  void trackFormSubmitted();

  /**
   * Track form cancellation.
   */
  void trackFormCancelled();

  /**
   * Track address selection.
   */
  void trackAddressSelected();
}

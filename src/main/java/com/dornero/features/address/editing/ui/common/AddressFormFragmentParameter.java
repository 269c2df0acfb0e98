package com.dornero.features.address.editing.ui.common;

import com.dornero.vpcore.route.link.ParcelableParameter;

/**
 * Arguments shared by the address form fragments, passed through routing as a parcelable.
 */
public interface AddressFormFragmentParameter extends ParcelableParameter {
  AddressFormParameter getAddress();

  boolean isMainAddress();
}

/*
 * Converts router-layer address parameters into the parameter objects the address form screens
 * use. toAddressModel copies an AddressParameter field by field into the local
 * AddressFormParameter. The checkout and post-sales converters read the router's
 * AddressFormParameter, map its optional address through toAddressModel and add the
 * first-time-address and pickup-points values. The first three methods only delegate to those
 * converters.
 */
package com.dornero.features.address.editing.ui.common;

import com.dornero.features.address.editing.ui.checkout.CheckoutFormFragmentParameter;
import com.dornero.features.address.editing.ui.postsales.PostSalesFormFragmentParameter;
import com.dornero.router.features.address.editing.AddressParameter;

public final class AddressFormMappersKt {
  public static final AddressFormParameter toAddressParameter(AddressParameter receiver) {
    return toAddressModel(receiver);
  }

  /**
   * The argument is the router package's AddressFormParameter, written out in full because the
   * unqualified name in this file means the local class that toAddressModel returns.
   */
  public static final CheckoutFormFragmentParameter toCheckoutParameter(
      com.dornero.router.features.address.editing.AddressFormParameter receiver) {
    return toCheckoutFormArguments(receiver);
  }

  public static final PostSalesFormFragmentParameter toPostSalesParameter(
      com.dornero.router.features.address.editing.AddressFormParameter receiver) {
    return toPostSalesFormArguments(receiver);
  }

  /**
   * Arguments are positional, so their order must match the AddressFormParameter constructor
   * exactly.
   */
  public static final AddressFormParameter toAddressModel(AddressParameter receiver) {
    return new AddressFormParameter(
        receiver.getId(),
        receiver.getMemberId(),
        receiver.getFirstName(),
        receiver.getLastName(),
        receiver.getCompanyName(),
        receiver.getAddressDetails(),
        receiver.getAddressExtras(),
        receiver.getAddressAlias(),
        receiver.getDigicode(),
        receiver.getZipCode(),
        receiver.getFloor(),
        receiver.getCity(),
        receiver.getCountryCode(),
        receiver.getLatitude(),
        receiver.getLongitude(),
        receiver.getPhone(),
        receiver.getFavourite()
    );
  }

  /**
   * A null address stays null in the result instead of being mapped. The other two values are
   * copied as read. For example, no address with pickup points available becomes (null, first-time
   * value, true). toPostSalesFormArguments below applies the same mapping.
   */
  public static final CheckoutFormFragmentParameter toCheckoutFormArguments(
      com.dornero.router.features.address.editing.AddressFormParameter receiver) {
    final boolean isPickupPointsAvailable = receiver.isPickupPointsAvailable();
    final AddressParameter address = receiver.getAddress();

    return new CheckoutFormFragmentParameter(
        address == null ? null : toAddressModel(address),
        receiver.getFirstTimeAddress(),
        isPickupPointsAvailable
    );
  }

  public static final PostSalesFormFragmentParameter toPostSalesFormArguments(
      com.dornero.router.features.address.editing.AddressFormParameter receiver) {
    final boolean isPickupPointsAvailable = receiver.isPickupPointsAvailable();
    final AddressParameter address = receiver.getAddress();

    return new PostSalesFormFragmentParameter(
        address == null ? null : toAddressModel(address),
        receiver.getFirstTimeAddress(),
        isPickupPointsAvailable
    );
  }
}

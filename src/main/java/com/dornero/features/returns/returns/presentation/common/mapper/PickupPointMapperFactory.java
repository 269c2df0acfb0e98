/*
 * Produces an EnrichAddressMapper on every call, the type AddressBookViewModelFactory takes as
 * addressMapper and MainViewModelFactory takes as returnMapper. create() returns the sole factory
 * in InstanceHolder, since there is nothing per factory to keep.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class PickupPointMapperFactory implements Factory<EnrichAddressMapper> {
  @Override
  public EnrichAddressMapper get() {
    return newInstance();
  }

  public static PickupPointMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static EnrichAddressMapper newInstance() {
    return new EnrichAddressMapper();
  }

  public static final class InstanceHolder {
    public static final PickupPointMapperFactory INSTANCE = new PickupPointMapperFactory();

    public static PickupPointMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}

package com.garrinia.marketplace.purchase.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the address validator from AddressModule on each get call; nothing is cached here.
 */
public final class AddressValidatorFactory implements Factory<MktAddress.AddressValidator> {
  public final AddressModule module;

  public AddressValidatorFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public MktAddress.AddressValidator get() {
    return provideAddressValidator(module);
  }

  public static AddressValidatorFactory create(AddressModule module) {
    return new AddressValidatorFactory(module);
  }

  /**
   * Static form of the provision, so callers can build the validator without a factory instance;
   * the result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static MktAddress.AddressValidator provideAddressValidator(AddressModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAddressValidator());
  }
}

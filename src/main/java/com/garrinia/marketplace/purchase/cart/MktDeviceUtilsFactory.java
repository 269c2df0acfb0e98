/*
 * Dagger Factory that asks CartModule for an MktDeviceUtils on every get call and throws
 * NullPointerException if the module returns null.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.marketplace.utils.MktDeviceUtils;

import dagger.internal.Factory;

public final class MktDeviceUtilsFactory implements Factory<MktDeviceUtils> {
  public final CartModule module;

  public MktDeviceUtilsFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public MktDeviceUtils get() {
    return provideDeviceUtils(module);
  }

  public static MktDeviceUtilsFactory create(CartModule module) {
    return new MktDeviceUtilsFactory(module);
  }

  public static MktDeviceUtils provideDeviceUtils(CartModule module) {
    // createDeviceUtils takes no arguments, so the factory holds only the module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDeviceUtils());
  }
}

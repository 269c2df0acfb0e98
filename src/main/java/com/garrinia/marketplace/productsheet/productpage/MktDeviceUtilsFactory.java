/*
 * Dagger factory that returns MktDeviceUtils by calling provideDeviceUtils on the stored module at
 * each get(). create and the constructor only keep the module, and the result is returned as is,
 * with no null check.
 */
package com.garrinia.marketplace.productsheet.productpage;

import com.garrinia.marketplace.utils.MktDeviceUtils;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link MktDeviceUtils}
 */
public final class MktDeviceUtilsFactory implements Factory<MktDeviceUtils> {
  public final MktProductSheetModule module;

  public MktDeviceUtilsFactory(MktProductSheetModule module) {
    this.module = module;
  }

  @Override
  public MktDeviceUtils get() {
    return proxyProvideDeviceUtils(module);
  }

  public static MktDeviceUtilsFactory create(MktProductSheetModule module) {
    return new MktDeviceUtilsFactory(module);
  }

  public static MktDeviceUtils proxyProvideDeviceUtils(MktProductSheetModule instance) {
    return instance.provideDeviceUtils();
  }
}

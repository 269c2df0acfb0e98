/*
 * Dagger factory for the device collector. Both get() and the static provide method delegate to
 * the module's createDeviceInsightCollector, and create() only wraps the module.
 */
package com.garrinia.marketplace.purchase.payment;

import com.deviceinsight.android.DeviceInsightCollector;

import dagger.internal.Factory;

/**
 * Provides the collector from PaymentModule. A null result is rejected through
 * dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class DeviceInsightCollectorFactory implements Factory<DeviceInsightCollector> {
  public final PaymentModule module;

  public DeviceInsightCollectorFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public DeviceInsightCollector get() {
    return provideDeviceInsightCollector(module);
  }

  public static DeviceInsightCollectorFactory create(PaymentModule module) {
    return new DeviceInsightCollectorFactory(module);
  }

  public static DeviceInsightCollector provideDeviceInsightCollector(PaymentModule module) {
    // The factory caches nothing itself; each call reaches the module again.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDeviceInsightCollector());
  }
}

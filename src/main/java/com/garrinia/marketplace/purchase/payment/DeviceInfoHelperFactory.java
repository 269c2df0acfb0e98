/*
 * Dagger factory that builds the fraud payload provider from PaymentModule. Each get() asks the
 * collector provider for a collector and passes it with the module to the module's
 * createAntiFraud. A null result from the module is rejected by Dagger's checkNotNullFromProvides.
 */
package com.garrinia.marketplace.purchase.payment;

import com.deviceinsight.android.DeviceInsightCollector;
import com.garrinia.marketplace.utils.FraudnetPayloadProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoHelperFactory implements Factory<FraudnetPayloadProvider> {
  public final PaymentModule module;

  public final Provider<DeviceInsightCollector> collectorProvider;

  public DeviceInfoHelperFactory(PaymentModule module,
      Provider<DeviceInsightCollector> collectorProvider) {
    this.module = module;
    this.collectorProvider = collectorProvider;
  }

  @Override
  public FraudnetPayloadProvider get() {
    // The collector provider is queried on each call, so whether collectors are shared depends on
    // how that provider is scoped.
    return provideDeviceInfoHelper(module, collectorProvider.get());
  }

  public static DeviceInfoHelperFactory create(PaymentModule module,
      Provider<DeviceInsightCollector> collectorProvider) {
    return new DeviceInfoHelperFactory(module, collectorProvider);
  }

  public static FraudnetPayloadProvider provideDeviceInfoHelper(PaymentModule module,
      DeviceInsightCollector collector) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createAntiFraud(collector));
  }
}

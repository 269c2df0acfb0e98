/*
 * Supplies DeliveryModesDataSource to injection by asking DeliveryModeFactory.createDataSource on
 * every get; any reuse of one instance depends on that factory.
 */
package com.garrinia.marketplace.purchase.deliverymode;

import com.garrinia.marketplace.database.DeliveryModesDataSource;

import dagger.internal.Factory;

public final class DeliveryModesDataSourceFactory implements Factory<DeliveryModesDataSource> {
  public final DeliveryModeFactory factory;

  public DeliveryModesDataSourceFactory(DeliveryModeFactory factory) {
    this.factory = factory;
  }

  @Override
  public DeliveryModesDataSource get() {
    return provideDataSource(factory);
  }

  public static DeliveryModesDataSourceFactory create(DeliveryModeFactory factory) {
    return new DeliveryModesDataSourceFactory(factory);
  }

  public static DeliveryModesDataSource provideDataSource(DeliveryModeFactory instance) {
    return instance.createDataSource();
  }
}

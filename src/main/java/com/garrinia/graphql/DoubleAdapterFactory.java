/*
 * Supplies the Apollo CustomTypeAdapter<Double> from ApolloClientFactory.createDoubleAdapter with
 * no dependencies. Because of that, create() returns the single shared factory from InstanceHolder
 * instead of allocating one.
 */
package com.garrinia.graphql;

import com.apollographql.apollo.api.CustomTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoubleAdapterFactory implements Factory<CustomTypeAdapter<Double>> {
  @Override
  public CustomTypeAdapter<Double> get() {
    return provideDoubleAdapter();
  }

  public static DoubleAdapterFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Every call invokes createDoubleAdapter again, and a null result throws via
   * checkNotNullFromProvides.
   */
  public static CustomTypeAdapter<Double> provideDoubleAdapter() {
    return Preconditions.checkNotNullFromProvides(ApolloClientFactory.createDoubleAdapter());
  }

  public static final class InstanceHolder {
    public static final DoubleAdapterFactory INSTANCE = new DoubleAdapterFactory();

    public static DoubleAdapterFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Builds an OrderMapper from a ProductMapper and a String, reading both Providers each time get()
 * runs; MainViewModelFactory takes OrderMapper as errorMapper.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMapperFactory implements Factory<OrderMapper> {
  public final Provider<ProductMapper> mapper;

  /**
   * The String is forwarded as is; nothing here checks it for null or empty, so such values reach
   * OrderMapper unchanged.
   */
  public final Provider<String> errorMessage;

  public ErrorMapperFactory(Provider<ProductMapper> mapper, Provider<String> errorMessage) {
    this.mapper = mapper;
    this.errorMessage = errorMessage;
  }

  @Override
  public OrderMapper get() {
    return newInstance(mapper.get(), errorMessage.get());
  }

  public static ErrorMapperFactory create(Provider<ProductMapper> mapper,
      Provider<String> errorMessage) {
    return new ErrorMapperFactory(mapper, errorMessage);
  }

  public static OrderMapper newInstance(ProductMapper mapper, String errorMessage) {
    return new OrderMapper(mapper, errorMessage);
  }
}

/*
 * Dagger factory that builds ReturnProductInfoMapper around a ReturnReasonTypeMapper, the middle
 * link of the chain ReturnReasonTypeMapper, ReturnProductInfoMapper, ReturnDeclarationMapper,
 * whose last step ReturnMapperFactory performs.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnsMapperBaseFactory implements Factory<ReturnProductInfoMapper> {
  public final Provider<ReturnReasonTypeMapper> returnReasonTypeMapperProvider;

  public ReturnsMapperBaseFactory(Provider<ReturnReasonTypeMapper> returnReasonTypeMapperProvider) {
    this.returnReasonTypeMapperProvider = returnReasonTypeMapperProvider;
  }

  @Override
  public ReturnProductInfoMapper get() {
    // Resolves the reason-type provider on each call, so every product info mapper gets whatever
    // instance that provider supplies.
    return newInstance(returnReasonTypeMapperProvider.get());
  }

  public static ReturnsMapperBaseFactory create(Provider<ReturnReasonTypeMapper> returnReasonTypeMapperProvider) {
    return new ReturnsMapperBaseFactory(returnReasonTypeMapperProvider);
  }

  public static ReturnProductInfoMapper newInstance(ReturnReasonTypeMapper returnReasonTypeMapper) {
    return new ReturnProductInfoMapper(returnReasonTypeMapper);
  }
}

/*
 * Builds a ReturnProductInfoMapper around a ReturnReasonTypeFrontMapper, the type
 * DocumentMapperFactory supplies; the result is what ProductMapperFactory expects as
 * deliveryMapper.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAddressMapperFactory implements Factory<ReturnProductInfoMapper> {
  public final Provider<ReturnReasonTypeFrontMapper> documentMapper;

  public DeliveryAddressMapperFactory(Provider<ReturnReasonTypeFrontMapper> documentMapper) {
    this.documentMapper = documentMapper;
  }

  @Override
  public ReturnProductInfoMapper get() {
    // The Provider is read on every call, so each mapper gets whatever that binding yields at that
    // moment.
    return newInstance(documentMapper.get());
  }

  public static DeliveryAddressMapperFactory create(
      Provider<ReturnReasonTypeFrontMapper> documentMapper) {
    return new DeliveryAddressMapperFactory(documentMapper);
  }

  public static ReturnProductInfoMapper newInstance(ReturnReasonTypeFrontMapper documentMapper) {
    return new ReturnProductInfoMapper(documentMapper);
  }
}

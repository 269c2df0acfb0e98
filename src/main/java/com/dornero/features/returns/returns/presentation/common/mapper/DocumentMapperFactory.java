/*
 * Creates a ReturnReasonTypeFrontMapper on every get(); DeliveryAddressMapperFactory takes that
 * type as documentMapper. The factory carries no state, so create() always returns the one
 * instance that InstanceHolder builds on first use.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class DocumentMapperFactory implements Factory<ReturnReasonTypeFrontMapper> {
  @Override
  public ReturnReasonTypeFrontMapper get() {
    return newInstance();
  }

  public static DocumentMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ReturnReasonTypeFrontMapper newInstance() {
    return new ReturnReasonTypeFrontMapper();
  }

  public static final class InstanceHolder {
    public static final DocumentMapperFactory INSTANCE = new DocumentMapperFactory();

    public static DocumentMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}

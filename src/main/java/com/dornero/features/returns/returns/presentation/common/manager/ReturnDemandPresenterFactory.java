/*
 * Builds ReturnDemandManagerImpl objects from a ProductMapper Provider and a return id Provider.
 * Both are read only when get() runs and are passed to newInstance, and each get() returns a new
 * instance. ProductMapper is the type DemandMapperFactory produces.
 */
package com.dornero.features.returns.returns.presentation.common.manager;

import com.dornero.features.returns.returns.presentation.common.mapper.ProductMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnDemandPresenterFactory implements Factory<ReturnDemandManagerImpl> {
  public final Provider<ProductMapper> demandMapper;

  /**
   * Boxed Long while newInstance takes a long, so a null from this Provider makes get() throw
   * NullPointerException.
   */
  public final Provider<Long> returnId;

  public ReturnDemandPresenterFactory(Provider<ProductMapper> demandMapper,
      Provider<Long> returnId) {
    this.demandMapper = demandMapper;
    this.returnId = returnId;
  }

  @Override
  public ReturnDemandManagerImpl get() {
    return newInstance(demandMapper.get(), returnId.get());
  }

  public static ReturnDemandPresenterFactory create(Provider<ProductMapper> demandMapper,
      Provider<Long> returnId) {
    return new ReturnDemandPresenterFactory(demandMapper, returnId);
  }

  public static ReturnDemandManagerImpl newInstance(ProductMapper demandMapper, long returnId) {
    return new ReturnDemandManagerImpl(demandMapper, returnId);
  }
}

/*
 * Dagger factory for ReturnFlowStepMapper, which needs no dependencies; create() always returns
 * the single factory kept by InstanceHolder, while each get() builds a new mapper through
 * newInstance().
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import dagger.internal.Factory;

public final class ReturnFlowStepMapperFactory implements Factory<ReturnFlowStepMapper> {
  @Override
  public ReturnFlowStepMapper get() {
    return newInstance();
  }

  public static ReturnFlowStepMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReturnFlowStepMapper newInstance() {
    return new ReturnFlowStepMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the holder class is first initialized.
     */
    public static final ReturnFlowStepMapperFactory INSTANCE = new ReturnFlowStepMapperFactory();

    public static ReturnFlowStepMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}

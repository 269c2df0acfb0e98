/*
 * Creates an AddressMapper per get() call, the type MainViewModelFactory receives as stateMapper.
 * The factory needs no inputs, so a single instance, built when InstanceHolder is first touched,
 * serves every create() caller.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class CommonMapperImplFactory implements Factory<AddressMapper> {
  @Override
  public AddressMapper get() {
    return newInstance();
  }

  public static CommonMapperImplFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AddressMapper newInstance() {
    return new AddressMapper();
  }

  public static final class InstanceHolder {
    public static final CommonMapperImplFactory INSTANCE = new CommonMapperImplFactory();

    public static CommonMapperImplFactory getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Each get() constructs a new HasDeclarationResponseMapper, which MainViewModelFactory takes as
 * statusMapper. The factory itself holds no state and is shared, since create() always returns the
 * final INSTANCE field of InstanceHolder.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class StatusMapperFactory implements Factory<HasDeclarationResponseMapper> {
  @Override
  public HasDeclarationResponseMapper get() {
    return newInstance();
  }

  public static StatusMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HasDeclarationResponseMapper newInstance() {
    return new HasDeclarationResponseMapper();
  }

  public static final class InstanceHolder {
    public static final StatusMapperFactory INSTANCE = new StatusMapperFactory();

    public static StatusMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}

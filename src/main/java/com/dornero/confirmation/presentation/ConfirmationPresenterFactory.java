/*
 * Supplies ConfirmationUseCaseMapper instances to dependency injection from a CartMapper provider
 * stored at construction. get resolves the provider on each call and hands the mapper to
 * newInstance, so every call returns a new mapper object.
 */
package com.dornero.confirmation.presentation;

import com.dornero.orderpipe.common.mapper.CartMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationPresenterFactory implements Factory<ConfirmationUseCaseMapper> {
  public final Provider<CartMapper> mapperProvider;

  public ConfirmationPresenterFactory(Provider<CartMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static ConfirmationPresenterFactory create(Provider<CartMapper> mapperProvider) {
    return new ConfirmationPresenterFactory(mapperProvider);
  }

  public static ConfirmationUseCaseMapper newInstance(CartMapper mapper) {
    return new ConfirmationUseCaseMapper(mapper);
  }

  @Override
  public ConfirmationUseCaseMapper get() {
    return newInstance(mapperProvider.get());
  }
}

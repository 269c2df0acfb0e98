/*
 * Dagger factory that builds ReturnDeclarationMapper from a ReturnProductInfoMapper and the older
 * returns package's TimeSlotMapper; the mapper it yields is the one RevampRepositoryFactory takes.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper;

import com.dornero.features.returns.returns.data.mapper.TimeSlotMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnMapperFactory implements Factory<ReturnDeclarationMapper> {
  public final Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider;

  public final Provider<TimeSlotMapper> timeSlotMapperProvider;

  /**
   * Stores the providers only; nothing is built until get().
   */
  public ReturnMapperFactory(Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider,
      Provider<TimeSlotMapper> timeSlotMapperProvider) {
    this.returnProductInfoMapperProvider = returnProductInfoMapperProvider;
    this.timeSlotMapperProvider = timeSlotMapperProvider;
  }

  @Override
  public ReturnDeclarationMapper get() {
    // Both providers are resolved on each get(), and their results go to the constructor in order,
    // product info mapper before time slot mapper.
    return newInstance(returnProductInfoMapperProvider.get(), timeSlotMapperProvider.get());
  }

  public static ReturnMapperFactory create(Provider<ReturnProductInfoMapper> returnProductInfoMapperProvider,
      Provider<TimeSlotMapper> timeSlotMapperProvider) {
    return new ReturnMapperFactory(returnProductInfoMapperProvider, timeSlotMapperProvider);
  }

  public static ReturnDeclarationMapper newInstance(ReturnProductInfoMapper returnProductInfoMapper, TimeSlotMapper timeSlotMapper) {
    return new ReturnDeclarationMapper(returnProductInfoMapper, timeSlotMapper);
  }
}

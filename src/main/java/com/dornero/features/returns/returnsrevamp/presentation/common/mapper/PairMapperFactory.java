/*
 * Combines a ReturnProductInfoMapper and a TimeSlotMapper into a new ReturnDeclarationMapper on
 * each get() call, reading firstProvider before secondProvider.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairMapperFactory implements Factory<ReturnDeclarationMapper> {
    /**
     * WrapperMapperFactory and TotalMapperFactory in this package produce ReturnProductInfoMapper
     * and TimeSlotMapper, the two types these providers carry.
     */
    public final Provider<ReturnProductInfoMapper> firstProvider;
    public final Provider<TimeSlotMapper> secondProvider;

    public PairMapperFactory(Provider<ReturnProductInfoMapper> firstProvider, Provider<TimeSlotMapper> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PairMapperFactory create(Provider<ReturnProductInfoMapper> firstProvider, Provider<TimeSlotMapper> secondProvider) {
        return new PairMapperFactory(firstProvider, secondProvider);
    }

    public static ReturnDeclarationMapper newInstance(ReturnProductInfoMapper returnProductInfoMapper, TimeSlotMapper timeSlotMapper) {
        return new ReturnDeclarationMapper(returnProductInfoMapper, timeSlotMapper);
    }

    @Override // javax.inject.Provider
    public ReturnDeclarationMapper get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}

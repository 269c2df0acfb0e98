/*
 * Builds ReturnProductMapper from a ShippedProductsMapper, a ReturnDetailMapper and a
 * CurrencyFormatter; OrderManagerFactory and LabelMapperFactory both take ReturnProductMapper as a
 * dependency. get() resolves the providers in constructor order (source, state, formatter), and
 * newInstance creates a new mapper on each call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import com.dornero.features.returns.returns.presentation.common.mapper.ShippedProductsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryMapperFactory implements Factory<ReturnProductMapper> {
    /**
     * Fields are listed alphabetically rather than in constructor order. The constructor, create
     * and newInstance all use source, state, formatter.
     */
    public final Provider<CurrencyFormatter> formatterProvider;
    public final Provider<ShippedProductsMapper> sourceProvider;
    /**
     * StateMapperFactory in this package produces ReturnDetailMapper without any dependencies.
     */
    public final Provider<ReturnDetailMapper> stateProvider;

    public SummaryMapperFactory(Provider<ShippedProductsMapper> sourceProvider, Provider<ReturnDetailMapper> stateProvider, Provider<CurrencyFormatter> formatterProvider) {
        this.sourceProvider = sourceProvider;
        this.stateProvider = stateProvider;
        this.formatterProvider = formatterProvider;
    }

    public static SummaryMapperFactory create(Provider<ShippedProductsMapper> sourceProvider, Provider<ReturnDetailMapper> stateProvider, Provider<CurrencyFormatter> formatterProvider) {
        return new SummaryMapperFactory(sourceProvider, stateProvider, formatterProvider);
    }

    public static ReturnProductMapper newInstance(ShippedProductsMapper shippedProductsMapper, ReturnDetailMapper returnDetailMapper, CurrencyFormatter currencyFormatter) {
        return new ReturnProductMapper(shippedProductsMapper, returnDetailMapper, currencyFormatter);
    }

    @Override // javax.inject.Provider
    public ReturnProductMapper get() {
        return newInstance(this.sourceProvider.get(), this.stateProvider.get(), this.formatterProvider.get());
    }
}

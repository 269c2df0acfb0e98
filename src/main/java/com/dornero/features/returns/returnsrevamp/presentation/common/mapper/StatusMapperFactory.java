/*
 * Builds ReturnMethodMapper from an AddressMapper, a DateLabelFormatter and a CurrencyFormatter.
 * get() reads the three providers in that order, and newInstance passes them unchanged to a new
 * mapper on each call.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusMapperFactory implements Factory<ReturnMethodMapper> {
    public final Provider<AddressMapper> sourceProvider;
    /**
     * The three provider types are distinct, so a mistake in argument order fails to compile
     * rather than wiring the wrong object.
     */
    public final Provider<DateLabelFormatter> detailProvider;
    /**
     * CurrencyFormatterFactory2 supplies this type by building it from a Context.
     */
    public final Provider<CurrencyFormatter> formatterProvider;

    public StatusMapperFactory(Provider<AddressMapper> sourceProvider, Provider<DateLabelFormatter> detailProvider, Provider<CurrencyFormatter> formatterProvider) {
        this.sourceProvider = sourceProvider;
        this.detailProvider = detailProvider;
        this.formatterProvider = formatterProvider;
    }

    public static StatusMapperFactory create(Provider<AddressMapper> sourceProvider, Provider<DateLabelFormatter> detailProvider, Provider<CurrencyFormatter> formatterProvider) {
        return new StatusMapperFactory(sourceProvider, detailProvider, formatterProvider);
    }

    public static ReturnMethodMapper newInstance(AddressMapper addressMapper, DateLabelFormatter dateLabelFormatter, CurrencyFormatter currencyFormatter) {
        return new ReturnMethodMapper(addressMapper, dateLabelFormatter, currencyFormatter);
    }

    @Override // javax.inject.Provider
    public ReturnMethodMapper get() {
        return newInstance(this.sourceProvider.get(), this.detailProvider.get(), this.formatterProvider.get());
    }
}

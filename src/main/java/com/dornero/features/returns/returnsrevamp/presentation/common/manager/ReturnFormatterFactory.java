/*
 * Produces ReturnsOrderManagerImpl objects that depend only on a CurrencyFormatter. get() resolves
 * the formatter from formatterProvider, and newInstance constructs a new manager each time, so two
 * injections never share one unless a caller keeps it.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.manager;

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnFormatterFactory implements Factory<ReturnsOrderManagerImpl> {
    public final Provider<CurrencyFormatter> formatterProvider;

    public ReturnFormatterFactory(Provider<CurrencyFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    public static ReturnFormatterFactory create(Provider<CurrencyFormatter> formatterProvider) {
        return new ReturnFormatterFactory(formatterProvider);
    }

    public static ReturnsOrderManagerImpl newInstance(CurrencyFormatter currencyFormatter) {
        return new ReturnsOrderManagerImpl(currencyFormatter);
    }

    @Override // javax.inject.Provider
    public ReturnsOrderManagerImpl get() {
        // The formatter is fetched on each call, so each manager gets whatever instance the
        // provider returns at that time.
        return newInstance(this.formatterProvider.get());
    }
}

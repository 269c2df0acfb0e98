/*
 * Dagger factory that builds a ConfirmationItemMapper around a CurrencyFormatter, which it takes
 * from its provider on each get().
 */
package com.dornero.features.returns.returnsrevamp.presentation.confirmation.mapper;

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationMapperFactory implements Factory<ConfirmationItemMapper> {
    public final Provider<CurrencyFormatter> formatterProvider;

    public ConfirmationMapperFactory(Provider<CurrencyFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    public static ConfirmationMapperFactory create(Provider<CurrencyFormatter> formatterProvider){
        return new ConfirmationMapperFactory(formatterProvider);
    }

    /**
     * The parameter is named formatterProvider, but it is an already resolved CurrencyFormatter,
     * not a Provider.
     */
    public static ConfirmationItemMapper newInstance(CurrencyFormatter formatterProvider) {
        return new ConfirmationItemMapper(formatterProvider);
    }

    @Override
    public ConfirmationItemMapper get() {
        // Resolves the formatter at call time and constructs a new mapper on every call.
        return newInstance(formatterProvider.get());
    }
}

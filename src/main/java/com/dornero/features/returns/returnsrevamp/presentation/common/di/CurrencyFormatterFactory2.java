/*
 * Supplies CurrencyFormatter instances for injection: get() asks contextProvider for a Context on
 * every call and passes it to provideFormatter, which builds the formatter through
 * CurrencyFormatterFactory.createCurrencyFormatter. Because provideFormatter is static, code that
 * already holds a Context can call it without going through the provider.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.di;

import android.content.Context;

import com.dornero.features.returns.returnsrevamp.presentation.common.mapper.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrencyFormatterFactory2 implements Factory<CurrencyFormatter> {
    /**
     * Read once per get() call, so each formatter is built from whatever Context the provider
     * returns at that moment.
     */
    public final Provider<Context> contextProvider;

    public CurrencyFormatterFactory2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static CurrencyFormatterFactory2 create(Provider<Context> contextProvider) {
        return new CurrencyFormatterFactory2(contextProvider);
    }

    public static CurrencyFormatter provideFormatter(Context context) {
        // Preconditions.checkNotNullFromProvides wraps the created formatter, so a null result from
        // createCurrencyFormatter is not handed to callers unchecked.
        return Preconditions.checkNotNullFromProvides(CurrencyFormatterFactory.createCurrencyFormatter(context));
    }

    @Override // javax.inject.Provider
    public CurrencyFormatter get() {
        return provideFormatter(this.contextProvider.get());
    }
}

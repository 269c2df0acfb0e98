/*
 * Provides a ContextHolder for injection by calling createContextHelper on the stored
 * SummaryPurchaseFactory module each time get runs; nothing is cached between calls.
 */
package com.garrinia.marketplace.purchase.summary;

import com.garrinia.marketplace.utils.ContextHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MktUtilsFactory implements Factory<ContextHolder> {
    public final SummaryPurchaseFactory module;

    public MktUtilsFactory(SummaryPurchaseFactory module) {
        this.module = module;
    }

    @Override
    public ContextHolder get() {
        return provideSummaryHelper(module);
    }

    public static MktUtilsFactory create(SummaryPurchaseFactory module) {
        return new MktUtilsFactory(module);
    }

    /**
     * Throws NullPointerException when createContextHelper returns null; otherwise returns the
     * module's ContextHolder unchanged.
     */
    public static ContextHolder provideSummaryHelper(SummaryPurchaseFactory module) {
        // Preconditions.checkNotNullFromProvides wraps the module's result before returning it.
        return Preconditions.checkNotNullFromProvides(module.createContextHelper());
    }
}

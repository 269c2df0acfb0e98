/*
 * Supplies a MktDialogsManager for injection by calling createDialogsManager on the stored
 * SummaryPurchaseFactory module each time get runs; nothing is cached, and a null result is
 * rejected rather than returned.
 */
package com.garrinia.marketplace.purchase.summary;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MktDialogsManagerFactory implements Factory<MktDialogsManager> {
    public final SummaryPurchaseFactory module;

    public MktDialogsManagerFactory(SummaryPurchaseFactory module) {
        this.module = module;
    }

    @Override
    public MktDialogsManager get() {
        return provideDialogsManager(module);
    }

    public static MktDialogsManagerFactory create(SummaryPurchaseFactory module) {
        return new MktDialogsManagerFactory(module);
    }

    /**
     * Throws NullPointerException when createDialogsManager returns null; otherwise returns that
     * same object unchanged.
     */
    public static MktDialogsManager provideDialogsManager(SummaryPurchaseFactory module) {
        // Preconditions.checkNotNullFromProvides wraps the module's result before returning it.
        return Preconditions.checkNotNullFromProvides(module.createDialogsManager());
    }
}

package com.garrinia.marketplace.purchase.summary;

/**
 * Dagger subcomponent that fills the purchase summary fragment's injected fields.
 */
public interface SummarySubComponent {

    void inject(MktSummaryPurchaseFragment fragment);
}

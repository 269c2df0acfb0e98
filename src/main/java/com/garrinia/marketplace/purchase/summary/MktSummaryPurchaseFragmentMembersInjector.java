/*
 * Copies the given presenter into the fragment's public presenter field; nothing else is set.
 */
package com.garrinia.marketplace.purchase.summary;

/**
 * Field injection for MktSummaryPurchaseFragment.
 */
public final class MktSummaryPurchaseFragmentMembersInjector {

    public static void injectPresenter(MktSummaryPurchaseFragment instance, MktSummaryPurchasePresenter presenter) {
        instance.presenter = presenter;
    }
}

package com.garrinia.marketplace.purchase;

import com.garrinia.features.base.BaseFragment;

/**
 * A screen of the marketplace purchase flow, hosted by MktPurchaseActivity.
 */
public abstract class PurchaseStepFragment extends BaseFragment {

    /** Position of the screen in the purchase flow. */
    public abstract int getPurchaseStep();
}

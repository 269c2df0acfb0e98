package com.garrinia.marketplace.purchase;

import androidx.fragment.app.FragmentActivity;

/**
 * A purchase step before the payment, from which the member may still leave the order pipe.
 */
public abstract class OrderPipeAbortingFragment extends PurchaseStepFragment {

    /** The activity hosting the step, null once detached. */
    public FragmentActivity getParentActivity() {
        return getActivity();
    }
}

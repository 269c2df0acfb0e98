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

    /** The cart is gone (emptied, expired or refused): the member leaves the purchase flow. */
    public void showErrorState() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}

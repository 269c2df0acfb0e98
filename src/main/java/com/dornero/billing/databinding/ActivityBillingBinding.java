/*
 * Binds the billing activity layout: inflate builds the view tree from the activity layout, and
 * bind looks up the toolbar, the billing form and the progress bar, wrapping the last two in their
 * own bindings. A missing required view stops binding with a NullPointerException naming that
 * view's resource.
 */
package com.dornero.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.billing.R;
import com.dornero.orderpipe.toolbar.NoSolidToolbar;

public final class ActivityBillingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final NoSolidToolbar billingAddressToolbar;

    public final BillingFormBinding billingForm;

    public final ProgressBarBinding progressBar;

    public ActivityBillingBinding(ConstraintLayout rootView,
            NoSolidToolbar billingAddressToolbar, BillingFormBinding billingForm,
            ProgressBarBinding progressBar) {
        this.rootView = rootView;
        this.billingAddressToolbar = billingAddressToolbar;
        this.billingForm = billingForm;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityBillingBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityBillingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the root itself when asked; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBillingBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break the exception names exactly the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.billing_address_toolbar;
            NoSolidToolbar billingAddressToolbar = ViewBindings.findChildViewById(rootView, id);
            if (billingAddressToolbar == null) {
                break missingId;
            }

            id = R.id.billing_form;
            View billingForm = ViewBindings.findChildViewById(rootView, id);
            if (billingForm == null) {
                break missingId;
            }
            // The nested binding is built at once, so a view missing inside the form throws from
            // BillingFormBinding.bind before the progress bar is looked up.
            BillingFormBinding binding_billingForm = BillingFormBinding.bind(billingForm);

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            // The cast expects the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityBillingBinding((ConstraintLayout) rootView, billingAddressToolbar,
                    binding_billingForm, binding_progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

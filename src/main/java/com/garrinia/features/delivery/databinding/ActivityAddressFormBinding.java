/*
 * View binding for the activity_address_form layout: it inflates the layout, then looks up the
 * toolbar include, the fragment container and the progress-bar include by ID and wraps them in
 * typed fields. The two includes are bound through ToolbarBinding.bind and
 * ProgressBarBinding.bind, so their own required children are checked as well. All views are
 * resolved once at bind time, and a missing one aborts binding with an exception that names its
 * resource ID.
 */
package com.garrinia.features.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.delivery.R;

public final class ActivityAddressFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ToolbarBinding toolbarLayout;

    public final FrameLayout fragmentContainer;

    public final ProgressBarBinding progressBarLayout;

    public ActivityAddressFormBinding(
            ConstraintLayout rootView,
            ToolbarBinding toolbarLayout,
            FrameLayout fragmentContainer,
            ProgressBarBinding progressBarLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.fragmentContainer = fragmentContainer;
        this.progressBarLayout = progressBarLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAddressFormBinding inflate(LayoutInflater inflater) {
        // Convenience overload that inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    public static ActivityAddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards, so parent must be
        // non-null when attachToParent is true and may be null otherwise.
        View root = inflater.inflate(R.layout.activity_address_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddressFormBinding bind(View rootView) {
        int id = R.id.address_form_toolbar;
        View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout != null) {
            ToolbarBinding toolbarLayoutBinding = ToolbarBinding.bind(toolbarLayout);
            id = R.id.fragment_container_address;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = R.id.progress_bar;
                View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
                if (progressBarLayout != null) {
                    ProgressBarBinding progressBarLayoutBinding = ProgressBarBinding.bind(progressBarLayout);
                    return new ActivityAddressFormBinding((ConstraintLayout) rootView, toolbarLayoutBinding, fragmentContainer, progressBarLayoutBinding);
                }
            }
        }
        // id holds the last ID tried, so the message names the first required view that was not
        // found. For example, if the toolbar is present but fragment_container_address is missing,
        // that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Holds typed references to the views of the activity_login layout, so callers avoid repeated
 * lookups. inflate builds the layout and passes its root to bind, which finds each child by id,
 * wraps the container in a nested LoginCredentialsBinding and builds the holder. Only the
 * container and the toolbar are required; the guidelines, the card and the barrier may be absent
 * and then stay null. A missing required view stops binding with a NullPointerException that names
 * its resource.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.userengagement.login.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The nullable fields are null when the layout has no view with that id, so check them before
     * use.
     */
    @Nullable
    public final Guideline bottomGuide;

    @Nullable
    public final CardView cardView;

    @NonNull
    public final LoginCredentialsBinding containerLayout;

    @Nullable
    public final Guideline endGuide;

    /**
     * This is the same object as rootView; bind fills both from the root view cast to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @Nullable
    public final Guideline startGuide;

    @NonNull
    public final Toolbar toolbar;

    @Nullable
    public final Barrier toolbarGuide;

    @Nullable
    public final Guideline topGuide;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline bottomGuide, @Nullable CardView cardView, @NonNull LoginCredentialsBinding containerLayout, @Nullable Guideline endGuide, @NonNull ConstraintLayout constraintLayout, @Nullable Guideline startGuide, @NonNull Toolbar toolbar, @Nullable Barrier toolbarGuide, @Nullable Guideline topGuide) {
        this.rootView = rootView;
        this.bottomGuide = bottomGuide;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.endGuide = endGuide;
        this.constraintLayout = constraintLayout;
        this.startGuide = startGuide;
        this.toolbar = toolbar;
        this.toolbarGuide = toolbarGuide;
        this.topGuide = topGuide;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand below, so that bind receives the
        // inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, R.id.bottom_guide);

            CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);

            // id is set before each required lookup, so the error path after the block reports the
            // view that failed.
            id = R.id.container;
            View containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            // The container's own child views are bound by LoginCredentialsBinding in this same
            // pass.
            LoginCredentialsBinding binding_containerLayout = LoginCredentialsBinding.bind(containerLayout);

            Guideline endGuide = ViewBindings.findChildViewById(rootView, R.id.end_guide);

            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            Guideline startGuide = ViewBindings.findChildViewById(rootView, R.id.start_guide);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            Barrier toolbarGuide = ViewBindings.findChildViewById(rootView, R.id.toolbar_guide);

            Guideline topGuide = ViewBindings.findChildViewById(rootView, R.id.top_guide);

            return new ActivityLoginBinding((ConstraintLayout) rootView, bottomGuide, cardView,
                    binding_containerLayout, endGuide, constraintLayout, startGuide, toolbar,
                    toolbarGuide, topGuide);
        }
        // Reached only through a break; getResourceName turns the int id into its resource name
        // for the message, so a missing toolbar, for example, reports the toolbar id by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_revamp_return_order layout: inflate builds the tree, and bind resolves the
 * notification and the multiline collapsing toolbar by id, then wraps them together with the
 * FrameLayout root. The two final fields are filled once in the constructor; a missing child stops
 * bind with an exception naming its resource, so no binding is ever built with a null view.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.KawaUiMultilineCollapsingToolbar;
import com.dornero.kawaui.atom.notification.KawaUiNotification;

public final class ActivityRevampReturnOrderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KawaUiNotification notification;

    @NonNull
    public final KawaUiMultilineCollapsingToolbar toolbar;

    public ActivityRevampReturnOrderBinding(@NonNull FrameLayout rootView,
                                             @NonNull KawaUiNotification notification,
                                             @NonNull KawaUiMultilineCollapsingToolbar toolbar) {
        this.rootView = rootView;
        this.notification = notification;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRevampReturnOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRevampReturnOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflater from attaching; parent only lends layout params, and the
        // optional addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_revamp_return_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRevampReturnOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in order, notification before toolbar, so if both are missing the error
            // names notification.
            id = R.id.notification;
            KawaUiNotification notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.toolbar;
            KawaUiMultilineCollapsingToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ActivityRevampReturnOrderBinding((FrameLayout) rootView, notification, toolbar);
        }
        // getResourceName turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

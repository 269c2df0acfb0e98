/*
 * Binds the item_past_order_cost_breakdown layout: a FrameLayout root holding two KawaUiTextView
 * children, description and value, and a plain View divider. inflate creates the tree and passes
 * the new root to bind. bind finds the three children in order and either returns the binding or
 * throws with the name of the first missing id.
 */
package com.dornero.features.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.orders.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class PastOrderCostBreakdownBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KawaUiTextView description;

    @NonNull
    public final View divider;

    @NonNull
    public final KawaUiTextView value;

    public PastOrderCostBreakdownBinding(@NonNull FrameLayout rootView, @NonNull KawaUiTextView description, @NonNull View divider, @NonNull KawaUiTextView value) {
        this.rootView = rootView;
        this.description = description;
        this.divider = divider;
        this.value = value;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so that the new root, not the parent, reaches bind. parent must be
     * non-null when attachToParent is true, because addView is then called on it.
     */
    @NonNull
    public static PastOrderCostBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_past_order_cost_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PastOrderCostBreakdownBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run description, divider, then value, so a layout missing both description and
        // value reports description, the first failure.
        missingId: {
            id = R.id.description;
            KawaUiTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.value;
            KawaUiTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // divider is typed as plain View, so any view class declared for it passes the lookup.
            // The root must be a FrameLayout for this cast.
            return new PastOrderCostBreakdownBinding((FrameLayout) rootView, description, divider, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
